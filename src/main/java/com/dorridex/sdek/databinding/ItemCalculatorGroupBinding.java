/*
 * Abstract binding for the item_calculator_group layout. The static inflate and bind methods hand
 * that layout ID and the default binding component to ViewDataBinding, and the data binding
 * library returns the concrete binding as this type.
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

public abstract class ItemCalculatorGroupBinding extends ViewDataBinding {

    protected ItemCalculatorGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCalculatorGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent gives the inflated root layout params, and attachToRoot decides
        // whether the root is also added to that parent.
        return ViewDataBinding.<ItemCalculatorGroupBinding>inflateInternal(inflater, R.layout.item_calculator_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCalculatorGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller has to place the returned root view in a
        // container.
        return ViewDataBinding.<ItemCalculatorGroupBinding>inflateInternal(inflater, R.layout.item_calculator_group, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCalculatorGroupBinding bind(@NonNull View view) {
        // The view is expected to be the root of an inflated item_calculator_group, because the
        // result is cast to this type.
        return (ItemCalculatorGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_calculator_group);
    }
}
