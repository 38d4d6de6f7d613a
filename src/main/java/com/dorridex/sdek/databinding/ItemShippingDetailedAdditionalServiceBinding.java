/*
 * Abstract binding for item_shipping_detailed_additional_service. Both inflate overloads and bind
 * forward this layout id and the default binding component to ViewDataBinding, which returns an
 * instance of the concrete subclass for this layout.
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

public abstract class ItemShippingDetailedAdditionalServiceBinding extends ViewDataBinding {

    protected ItemShippingDetailedAdditionalServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingDetailedAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added under root. With a null root, no parent layout
        // params apply.
        return ViewDataBinding.<ItemShippingDetailedAdditionalServiceBinding>inflateInternal(inflater, R.layout.item_shipping_detailed_additional_service, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingDetailedAdditionalServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller places the returned view.
        return ViewDataBinding.<ItemShippingDetailedAdditionalServiceBinding>inflateInternal(inflater, R.layout.item_shipping_detailed_additional_service, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingDetailedAdditionalServiceBinding bind(@NonNull View view) {
        // Binds an already inflated view, which must be from
        // item_shipping_detailed_additional_service.
        return (ItemShippingDetailedAdditionalServiceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_detailed_additional_service);
    }
}
