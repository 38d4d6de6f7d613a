/*
 * Abstract binding tied to item_shipping_additional_info. Every inflate and bind helper supplies
 * that layout id and the default component to ViewDataBinding, which creates the concrete
 * subclass.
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

public abstract class ItemShippingAdditionalInfoBinding extends ViewDataBinding {

    protected ItemShippingAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the new view becomes a child of root. A null root means no
        // layout params come from a parent.
        return ViewDataBinding.<ItemShippingAdditionalInfoBinding>inflateInternal(inflater, R.layout.item_shipping_additional_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and no attaching, so the caller decides where the view
        // goes.
        return ViewDataBinding.<ItemShippingAdditionalInfoBinding>inflateInternal(inflater, R.layout.item_shipping_additional_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingAdditionalInfoBinding bind(@NonNull View view) {
        // Binds a view inflated earlier, which must come from item_shipping_additional_info.
        return (ItemShippingAdditionalInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_additional_info);
    }
}
