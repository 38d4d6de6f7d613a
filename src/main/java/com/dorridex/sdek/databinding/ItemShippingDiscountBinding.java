/*
 * Abstract binding for item_shipping_discount. Each helper supplies this layout id and the default
 * component to ViewDataBinding, which returns the concrete subclass.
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

public abstract class ItemShippingDiscountBinding extends ViewDataBinding {

    protected ItemShippingDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the view is added to root. A null root yields no parent layout
        // params.
        return ViewDataBinding.<ItemShippingDiscountBinding>inflateInternal(inflater, R.layout.item_shipping_discount, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned view is detached until the caller adds it.
        return ViewDataBinding.<ItemShippingDiscountBinding>inflateInternal(inflater, R.layout.item_shipping_discount, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingDiscountBinding bind(@NonNull View view) {
        // Wraps an existing view, which must be inflated from item_shipping_discount.
        return (ItemShippingDiscountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_discount);
    }
}
