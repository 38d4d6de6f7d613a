/*
 * Abstract binding for the fragment_tinkoff_web_view_bottom_sheet layout. The static inflate and
 * bind methods hand that layout ID and the default binding component to ViewDataBinding, and the
 * data binding library produces the concrete binding, which is returned as this type.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

public abstract class FragmentTinkoffWebViewBottomSheetBinding extends ViewDataBinding {

    protected FragmentTinkoffWebViewBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentTinkoffWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent gives the inflated root layout params from it, and attachToRoot alone
        // decides whether the root is added to that parent.
        return ViewDataBinding.<FragmentTinkoffWebViewBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_tinkoff_web_view_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTinkoffWebViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root view has no container layout params until the
        // caller adds it somewhere.
        return ViewDataBinding.<FragmentTinkoffWebViewBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_tinkoff_web_view_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTinkoffWebViewBottomSheetBinding bind(@NonNull View view) {
        // The view should be the root of an inflated fragment_tinkoff_web_view_bottom_sheet, since
        // the returned binding is cast to this type.
        return (FragmentTinkoffWebViewBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tinkoff_web_view_bottom_sheet);
    }
}
