/*
 * Binding type for test_layout, without variables; the static methods inflate that layout or
 * attach to an existing view of it, using the default DataBindingComponent.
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

/**
 * Gives typed access to test_layout through the factories below; no bindable fields are declared.
 */
public abstract class TestLayoutBinding extends ViewDataBinding {

    protected TestLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root supplies layout parameters but the view is not added to
        // it.
        return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.test_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view is neither attached nor given parent layout parameters.
        return ViewDataBinding.<TestLayoutBinding>inflateInternal(inflater, R.layout.test_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TestLayoutBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view's layout maps to another binding type.
        return (TestLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.test_layout);
    }
}
