/*
 * Abstract binding for the item_calculator_rate layout. Its static inflate and bind methods pass
 * that layout ID and the default binding component to the data binding library, which supplies the
 * concrete binding returned as this type.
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

public abstract class ItemCalculatorRateBinding extends ViewDataBinding {

    protected ItemCalculatorRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCalculatorRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent lends the inflated root its layout params, and attachToRoot decides
        // whether the root is also added to that parent.
        return ViewDataBinding.<ItemCalculatorRateBinding>inflateInternal(inflater, R.layout.item_calculator_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCalculatorRateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must attach the returned root view to a
        // container.
        return ViewDataBinding.<ItemCalculatorRateBinding>inflateInternal(inflater, R.layout.item_calculator_rate, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalculatorRateBinding bind(@NonNull View view) {
        // The view must be the root of an inflated item_calculator_rate, since the library result
        // is cast to this type.
        return (ItemCalculatorRateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calculator_rate);
    }
}
