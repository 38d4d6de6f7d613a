/*
 * Inflates or attaches the item_shipping_step layout typed as ItemShippingStepBinding.
 * inflateInternal backs both inflate overloads and the base bind helper backs bind. All use the
 * layout id and the default component from DataBindingUtil.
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

public abstract class ItemShippingStepBinding extends ViewDataBinding {

    /**
     * Passes the component, root and local field count up; ItemShippingStepBindingImpl passes
     * zero.
     */
    protected ItemShippingStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Lets the caller give the parent for layout params and choose whether the root is attached.
     */
    @NonNull
    public static ItemShippingStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemShippingStepBinding>inflateInternal(inflater, R.layout.item_shipping_step, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equals the longer overload with a null parent and false.
     */
    @NonNull
    public static ItemShippingStepBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemShippingStepBinding>inflateInternal(inflater, R.layout.item_shipping_step, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout and casts the base result.
     */
    public static ItemShippingStepBinding bind(@NonNull View view) {
        return (ItemShippingStepBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_step);
    }
}
