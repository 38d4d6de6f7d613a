/*
 * Gives typed factory methods for the payment-info layout. Each method passes
 * fragment_payment_info and the default binding component to the library, which returns the
 * matching implementation. The binding exposes no child views, so only the root is reachable.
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

public abstract class FragmentPaymentInfoBinding extends ViewDataBinding {

    protected FragmentPaymentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the root is attached to the parent. When it is false, the
        // parent is used only for layout parameters.
        return ViewDataBinding.<FragmentPaymentInfoBinding>inflateInternal(inflater, R.layout.fragment_payment_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentPaymentInfoBinding>inflateInternal(inflater, R.layout.fragment_payment_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPaymentInfoBinding bind(@NonNull View view) {
        // The view has to be this layout's root, because the id given here picks the binding type.
        return (FragmentPaymentInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_payment_info);
    }
}
