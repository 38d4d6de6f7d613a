/*
 * Abstract binding for item_shipping_divider. Its inflate and bind helpers pass this layout id and
 * the default component to ViewDataBinding, which creates the concrete subclass.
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

public abstract class ItemShippingDividerBinding extends ViewDataBinding {

    protected ItemShippingDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view is attached to root. When root is null, no parent
        // layout params are applied.
        return ViewDataBinding.<ItemShippingDividerBinding>inflateInternal(inflater, R.layout.item_shipping_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned view.
        return ViewDataBinding.<ItemShippingDividerBinding>inflateInternal(inflater, R.layout.item_shipping_divider, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingDividerBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, and it must come from item_shipping_divider.
        return (ItemShippingDividerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_divider);
    }
}
