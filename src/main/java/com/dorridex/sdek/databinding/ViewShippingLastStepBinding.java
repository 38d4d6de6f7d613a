/*
 * Typed handle for the view_shipping_last_step layout: its factories inflate the layout or wrap an
 * existing view of it, each time with the default binding component, casting the library's result
 * to this type.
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

public abstract class ViewShippingLastStepBinding extends ViewDataBinding {

    protected ViewShippingLastStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With a null root no parent resolves the layout parameters, and attachToRoot true adds the
     * tree to root.
     */
    @NonNull
    public static ViewShippingLastStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewShippingLastStepBinding>inflateInternal(inflater, R.layout.view_shipping_last_step, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tree is returned unattached, so the caller must add its root.
     */
    @NonNull
    public static ViewShippingLastStepBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewShippingLastStepBinding>inflateInternal(inflater, R.layout.view_shipping_last_step, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view that resolves to a different binding class makes the cast throw.
     */
    public static ViewShippingLastStepBinding bind(@NonNull View view) {
        return (ViewShippingLastStepBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_last_step);
    }
}
