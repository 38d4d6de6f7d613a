/*
 * Typed handle for the view_payment_data layout: the factories inflate it or wrap an existing view
 * of it, each with the default binding component, and cast what the library returns to this type.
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

public abstract class ViewPaymentDataBinding extends ViewDataBinding {

    protected ViewPaymentDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null root leaves the layout parameters unresolved, and attachToRoot true adds the tree to
     * root.
     */
    @NonNull
    public static ViewPaymentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewPaymentDataBinding>inflateInternal(inflater, R.layout.view_payment_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Nothing is attached, so the caller must place the returned root itself.
     */
    @NonNull
    public static ViewPaymentDataBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewPaymentDataBinding>inflateInternal(inflater, R.layout.view_payment_data, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A ClassCastException follows if the view resolves to a different binding class.
     */
    public static ViewPaymentDataBinding bind(@NonNull View view) {
        return (ViewPaymentDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_payment_data);
    }
}
