/*
 * Wraps the view_calculator_package_type layout in a typed binding. Callers obtain it either by
 * inflating the layout, with or without a parent, or by binding an existing root view. All three
 * paths use the default DataBindingComponent.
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

public abstract class ViewCalculatorPackageTypeBinding extends ViewDataBinding {

    /**
     * The protected constructor takes the count of observable local fields; the concrete subclass
     * supplies zero.
     */
    protected ViewCalculatorPackageTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCalculatorPackageTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view is added to root; when it is false, root only
        // provides layout parameters.
        return ViewDataBinding.<ViewCalculatorPackageTypeBinding>inflateInternal(inflater, R.layout.view_calculator_package_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCalculatorPackageTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must place the returned root view itself.
        return ViewDataBinding.<ViewCalculatorPackageTypeBinding>inflateInternal(inflater, R.layout.view_calculator_package_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCalculatorPackageTypeBinding bind(@NonNull View view) {
        // The cast narrows the base ViewDataBinding result to this layout's type.
        return (ViewCalculatorPackageTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_calculator_package_type);
    }
}
