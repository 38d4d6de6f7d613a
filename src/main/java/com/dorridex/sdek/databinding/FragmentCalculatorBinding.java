/*
 * Exposes R.layout.fragment_calculator as a typed ViewDataBinding. The inflate overloads create a
 * new view tree and its binding, and bind wraps a tree that was already inflated; every path uses
 * the default DataBindingComponent.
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

public abstract class FragmentCalculatorBinding extends ViewDataBinding {

    protected FragmentCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentCalculatorBinding>inflateInternal(inflater, R.layout.fragment_calculator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentCalculatorBinding>inflateInternal(inflater, R.layout.fragment_calculator, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCalculatorBinding bind(@NonNull View view) {
        // The cast expects view to come from fragment_calculator, since the layout id passed here
        // selects which binding is built.
        return (FragmentCalculatorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_calculator);
    }
}
