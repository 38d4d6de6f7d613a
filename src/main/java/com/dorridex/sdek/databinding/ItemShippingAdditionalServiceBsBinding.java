/*
 * Abstract binding for item_shipping_additional_service_bs. Each inflate overload and bind passes
 * this layout id and DataBindingUtil's default component to ViewDataBinding, which builds the
 * matching concrete binding.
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

public abstract class ItemShippingAdditionalServiceBsBinding extends ViewDataBinding {

    protected ItemShippingAdditionalServiceBsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShippingAdditionalServiceBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Setting attachToRoot to true adds the view to root. Passing a null root drops parent
        // layout params.
        return ViewDataBinding.<ItemShippingAdditionalServiceBsBinding>inflateInternal(inflater, R.layout.item_shipping_additional_service_bs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShippingAdditionalServiceBsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is returned detached for the caller to insert.
        return ViewDataBinding.<ItemShippingAdditionalServiceBsBinding>inflateInternal(inflater, R.layout.item_shipping_additional_service_bs, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShippingAdditionalServiceBsBinding bind(@NonNull View view) {
        // Binds an inflated view, which must have been inflated from
        // item_shipping_additional_service_bs.
        return (ItemShippingAdditionalServiceBsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_shipping_additional_service_bs);
    }
}
