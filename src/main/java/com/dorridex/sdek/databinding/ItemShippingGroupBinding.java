/*
 * Abstract binding for item_shipping_group. The static helpers forward this layout id and the
 * default component to ViewDataBinding, which supplies the concrete subclass.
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

public abstract class ItemShippingGroupBinding extends ViewDataBinding {

    protected ItemShippingGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the view is added to root. A null root means no parent layout
        // params.
        return ViewDataBinding.<ItemShippingGroupBinding>inflateInternal(inflater, R.layout.item_shipping_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return ViewDataBinding.<ItemShippingGroupBinding>inflateInternal(inflater, R.layout.item_shipping_group, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingGroupBinding bind(@NonNull View view) {
        // Wraps an existing view, which has to be inflated from item_shipping_group.
        return (ItemShippingGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_group);
    }
}
