/*
 * Typed binding for the view_calculator_rates layout. It either inflates the layout or wraps a
 * view already inflated from it, routing both through ViewDataBinding with the default
 * DataBindingComponent; view fields and dirty tracking live in the subclass.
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

public abstract class ViewCalculatorRatesBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields watched; the subclass passes zero.
     */
    protected ViewCalculatorRatesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCalculatorRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is optional; without one, the root view gets no parent layout parameters.
        return ViewDataBinding.<ViewCalculatorRatesBinding>inflateInternal(inflater, R.layout.view_calculator_rates, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCalculatorRatesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and attachToRoot false.
        return ViewDataBinding.<ViewCalculatorRatesBinding>inflateInternal(inflater, R.layout.view_calculator_rates, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCalculatorRatesBinding bind(@NonNull View view) {
        // The layout id lets the shared mapper choose the matching binding class for the view.
        return (ViewCalculatorRatesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_calculator_rates);
    }
}
