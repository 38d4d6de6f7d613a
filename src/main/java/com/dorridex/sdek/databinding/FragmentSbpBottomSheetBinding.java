/*
 * Gives typed factory methods for the SBP bottom sheet layout. The two inflate overloads and bind
 * send fragment_sbp_bottom_sheet and the default binding component to the library, which creates
 * the concrete binding. No child views or variables are exposed.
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

public abstract class FragmentSbpBottomSheetBinding extends ViewDataBinding {

    protected FragmentSbpBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSbpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the result is already inside the parent. When it is false,
        // the caller must attach it.
        return ViewDataBinding.<FragmentSbpBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_sbp_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSbpBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentSbpBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_sbp_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSbpBottomSheetBinding bind(@NonNull View view) {
        return (FragmentSbpBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sbp_bottom_sheet);
    }
}
