/*
 * Inflates or attaches the item_shipping_product_info layout as a typed ViewDataBinding. The
 * inflate overloads call ViewDataBinding.inflateInternal with the layout id and DataBindingUtil's
 * default component. bind casts the result of the base class's bind helper to this type.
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

public abstract class ItemShippingProductInfoBinding extends ViewDataBinding {

    /**
     * Forwards the component, root view and local observable field count to ViewDataBinding;
     * ItemShippingProductInfoBindingImpl passes zero for the count.
     */
    protected ItemShippingProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The caller picks the parent used for layout params and whether the root is added to it.
     */
    @NonNull
    public static ItemShippingProductInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemShippingProductInfoBinding>inflateInternal(inflater, R.layout.item_shipping_product_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root has no parent.
     */
    @NonNull
    public static ItemShippingProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemShippingProductInfoBinding>inflateInternal(inflater, R.layout.item_shipping_product_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemShippingProductInfoBinding bind(@NonNull View view) {
        return (ItemShippingProductInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_product_info);
    }
}
