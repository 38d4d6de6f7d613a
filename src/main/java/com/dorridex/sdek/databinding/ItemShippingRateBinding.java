/*
 * Inflates or attaches the item_shipping_rate layout as an ItemShippingRateBinding. The inflate
 * calls go through ViewDataBinding.inflateInternal and bind goes through the base bind helper.
 * Each uses the layout id and DataBindingUtil's default component.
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

public abstract class ItemShippingRateBinding extends ViewDataBinding {

    /**
     * Hands the component, root and local field count to ViewDataBinding;
     * ItemShippingRateBindingImpl gives zero.
     */
    protected ItemShippingRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the root is added to it.
     */
    @NonNull
    public static ItemShippingRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemShippingRateBinding>inflateInternal(inflater, R.layout.item_shipping_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and false, the root comes back detached.
     */
    @NonNull
    public static ItemShippingRateBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemShippingRateBinding>inflateInternal(inflater, R.layout.item_shipping_rate, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout and casts the base helper's result.
     */
    public static ItemShippingRateBinding bind(@NonNull View view) {
        return (ItemShippingRateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_rate);
    }
}
