/*
 * Inflates or attaches the item_shipping_product_short layout and returns it typed as
 * ItemShippingProductShortBinding. The inflate overloads call ViewDataBinding.inflateInternal and
 * bind calls the base bind helper. Each passes the layout id and the default component from
 * DataBindingUtil.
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

public abstract class ItemShippingProductShortBinding extends ViewDataBinding {

    /**
     * Passes the component, root and local field count up to ViewDataBinding; the Impl class in
     * this package supplies zero.
     */
    protected ItemShippingProductShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the given parent for layout params and attaches the root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ItemShippingProductShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemShippingProductShortBinding>inflateInternal(inflater, R.layout.item_shipping_product_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and false.
     */
    @NonNull
    public static ItemShippingProductShortBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemShippingProductShortBinding>inflateInternal(inflater, R.layout.item_shipping_product_short, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view from this layout; the result is cast from ViewDataBinding.
     */
    public static ItemShippingProductShortBinding bind(@NonNull View view) {
        return (ItemShippingProductShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_product_short);
    }
}
