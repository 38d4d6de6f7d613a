/*
 * Typed access to the view_calculator_initial_params layout: one path inflates it fresh,
 * optionally under a parent, and the other wraps a view already inflated from it. Both go through
 * ViewDataBinding with the default DataBindingComponent, and the subclass supplies the concrete
 * view fields.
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

public abstract class ViewCalculatorInitialParamsBinding extends ViewDataBinding {

    /**
     * Passes through the count of observable local fields, which the concrete subclass sets to
     * zero.
     */
    protected ViewCalculatorInitialParamsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCalculatorInitialParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Standard LayoutInflater rule: a null root yields views without parent layout parameters,
        // and attachToRoot true adds the view to root at once.
        return ViewDataBinding.<ViewCalculatorInitialParamsBinding>inflateInternal(inflater, R.layout.view_calculator_initial_params, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCalculatorInitialParamsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return ViewDataBinding.<ViewCalculatorInitialParamsBinding>inflateInternal(inflater, R.layout.view_calculator_initial_params, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCalculatorInitialParamsBinding bind(@NonNull View view) {
        // The resource id tells the shared mapper which binding class to create for this view.
        return (ViewCalculatorInitialParamsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_calculator_initial_params);
    }
}
