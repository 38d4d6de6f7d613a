/*
 * Abstract binding for item_shipping_additional_service. Its inflate and bind helpers forward that
 * layout id, together with the default binding component, to ViewDataBinding, which supplies the
 * concrete implementation.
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

public abstract class ItemShippingAdditionalServiceBinding extends ViewDataBinding {

    protected ItemShippingAdditionalServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is attached to root. A null root gives no parent layout
        // params.
        return ViewDataBinding.<ItemShippingAdditionalServiceBinding>inflateInternal(inflater, R.layout.item_shipping_additional_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view comes back unattached and the caller places
        // it.
        return ViewDataBinding.<ItemShippingAdditionalServiceBinding>inflateInternal(inflater, R.layout.item_shipping_additional_service, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingAdditionalServiceBinding bind(@NonNull View view) {
        // Creates a binding over an existing view, which has to be inflated from
        // item_shipping_additional_service.
        return (ItemShippingAdditionalServiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_additional_service);
    }
}
