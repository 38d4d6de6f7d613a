/*
 * Inflates or attaches the item_shipping_service_argument layout as an
 * ItemShippingServiceArgumentBinding. The two inflate overloads go through
 * ViewDataBinding.inflateInternal and bind goes through the base bind helper. Each passes the
 * layout id with DataBindingUtil's default component.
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

public abstract class ItemShippingServiceArgumentBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and local field count to ViewDataBinding;
     * ItemShippingServiceArgumentBindingImpl passes zero.
     */
    protected ItemShippingServiceArgumentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent supplies layout params, and attachToRoot chooses whether the root is added to it.
     */
    @NonNull
    public static ItemShippingServiceArgumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemShippingServiceArgumentBinding>inflateInternal(inflater, R.layout.item_shipping_service_argument, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false, so the inflated root has no parent.
     */
    @NonNull
    public static ItemShippingServiceArgumentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemShippingServiceArgumentBinding>inflateInternal(inflater, R.layout.item_shipping_service_argument, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, casting the base helper's ViewDataBinding.
     */
    public static ItemShippingServiceArgumentBinding bind(@NonNull View view) {
        return (ItemShippingServiceArgumentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_service_argument);
    }
}
