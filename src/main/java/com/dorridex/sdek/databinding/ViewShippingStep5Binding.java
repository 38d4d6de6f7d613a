/*
 * Gives typed entry points to view_shipping_step_5, a step whose fields and behaviour come from
 * ShippingPersonStepBinding. The constructor passes the mapped views array and the binding of the
 * nested short-step view straight to that parent. inflate builds a new tree through the default
 * component, and bind wraps one already inflated.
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

public abstract class ViewShippingStep5Binding extends ShippingPersonStepBinding {

    protected ViewShippingStep5Binding(Object _bindingComponent, View _root, Object[] bindings, ViewDataBinding shortStep) {
        // bindings holds the views mapped from the root, and shortStep is the binding created for
        // the nested short-step view.
        super(_bindingComponent, _root, bindings, shortStep);
    }

    @NonNull
    public static ViewShippingStep5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, if given, supplies layout parameters, and attachToRoot also adds the tree to it.
        return ViewDataBinding.<ViewShippingStep5Binding>inflateInternal(inflater, R.layout.view_shipping_step_5, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShippingStep5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the tree starts detached.
        return ViewDataBinding.<ViewShippingStep5Binding>inflateInternal(inflater, R.layout.view_shipping_step_5, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShippingStep5Binding bind(@NonNull View view) {
        // The layout id picks the binding class, which is then cast to this type.
        return (ViewShippingStep5Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_step_5);
    }
}
