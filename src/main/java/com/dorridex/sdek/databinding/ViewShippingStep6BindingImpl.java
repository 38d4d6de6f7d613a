/*
 * Maps view_shipping_step_6 into VIEW_COUNT + 1 slots, binds the view in slot 1 as a
 * ViewShippingStep6ShortBinding and passes both to the parent.
 */
package com.dorridex.sdek.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** view_shipping_step_6: the views of {@link ShippingPersonStepBinding}, found by their ids. */
public class ViewShippingStep6BindingImpl extends ViewShippingStep6Binding  {

    public ViewShippingStep6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, VIEW_COUNT + 1, null, sViewsWithIds));
    }
    private ViewShippingStep6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The short binding is built first because the super call needs it as an argument.
        super(bindingComponent, root, bindings, ViewShippingStep6ShortBinding.bind((View) bindings[1]));
        // Marks the binding dirty only once the parent has stored the views.
        invalidateAll();
    }
}
