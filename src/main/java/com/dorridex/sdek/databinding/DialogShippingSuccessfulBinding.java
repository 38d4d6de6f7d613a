/*
 * Base type for the dialog_shipping_successful binding, which exposes neither views nor variables.
 * The inflate overloads build the layout through the default binding component and return the
 * generated subclass, and bind returns the binding for an already inflated view.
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

public abstract class DialogShippingSuccessfulBinding extends ViewDataBinding {

    protected DialogShippingSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogShippingSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new views are added to root or only take layout params
        // from it.
        return ViewDataBinding.<DialogShippingSuccessfulBinding>inflateInternal(inflater, R.layout.dialog_shipping_successful, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogShippingSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogShippingSuccessfulBinding>inflateInternal(inflater, R.layout.dialog_shipping_successful, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShippingSuccessfulBinding bind(@NonNull View view) {
        // Uses the same layout id as inflate, and the returned binding is cast to this type.
        return (DialogShippingSuccessfulBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_shipping_successful);
    }
}
