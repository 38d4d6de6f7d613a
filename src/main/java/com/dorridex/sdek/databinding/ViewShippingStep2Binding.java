/*
 * Typed handle for the view_shipping_step_2 layout: its factories inflate the layout or wrap a
 * view already built from it, always with the default binding component, and cast the result to
 * this type.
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

public abstract class ViewShippingStep2Binding extends ViewDataBinding {

    protected ViewShippingStep2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the tree is added to root, and a null root leaves the layout
     * parameters unresolved.
     */
    @NonNull
    public static ViewShippingStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewShippingStep2Binding>inflateInternal(inflater, R.layout.view_shipping_step_2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The caller must add the returned detached root.
     */
    @NonNull
    public static ViewShippingStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewShippingStep2Binding>inflateInternal(inflater, R.layout.view_shipping_step_2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws if the view resolves to another binding class.
     */
    public static ViewShippingStep2Binding bind(@NonNull View view) {
        return (ViewShippingStep2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_step_2);
    }
}
