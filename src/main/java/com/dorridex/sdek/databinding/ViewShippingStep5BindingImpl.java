/*
 * Maps view_shipping_step_5 into VIEW_COUNT + 1 slots, binds the view in slot 1 as a
 * ViewShippingStep5ShortBinding and hands both to the parent.
 */
package com.dorridex.sdek.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** view_shipping_step_5: the views of {@link ShippingPersonStepBinding}, found by their ids. */
public class ViewShippingStep5BindingImpl extends ViewShippingStep5Binding  {

    public ViewShippingStep5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, VIEW_COUNT + 1, null, sViewsWithIds));
    }
    private ViewShippingStep5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The short binding must exist before super runs because it is a constructor argument.
        super(bindingComponent, root, bindings, ViewShippingStep5ShortBinding.bind((View) bindings[1]));
        // Sets the dirty state only after the parent has stored the views.
        invalidateAll();
    }
}
