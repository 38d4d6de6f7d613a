/*
 * Gives a typed data-binding handle for the item_calculator_recommended_rate layout, either by
 * inflating it or by binding a view already inflated from it. Each entry point passes
 * DataBindingUtil's default component, so one set through setDefaultComponent applies here too.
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

public abstract class ItemCalculatorRecommendedRateBinding extends ViewDataBinding {

    protected ItemCalculatorRecommendedRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCalculatorRecommendedRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // stays detached.
        return ViewDataBinding.<ItemCalculatorRecommendedRateBinding>inflateInternal(inflater, R.layout.item_calculator_recommended_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCalculatorRecommendedRateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no parent layout parameters and is not
        // attached.
        return ViewDataBinding.<ItemCalculatorRecommendedRateBinding>inflateInternal(inflater, R.layout.item_calculator_recommended_rate, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalculatorRecommendedRateBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout; the result is cast to this type.
        return (ItemCalculatorRecommendedRateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calculator_recommended_rate);
    }
}
