/*
 * Exposes the errors layout, R.layout.errors, as a typed ViewDataBinding: both inflate overloads
 * create a fresh view tree together with its binding, while bind wraps a tree that was already
 * inflated. Each path goes through the default DataBindingComponent, which is null unless the app
 * sets one.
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

public abstract class ErrorsBinding extends ViewDataBinding {

    protected ErrorsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ErrorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout parameters; the
        // caller must add the returned root view itself.
        return ViewDataBinding.<ErrorsBinding>inflateInternal(inflater, R.layout.errors, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ErrorsBinding>inflateInternal(inflater, R.layout.errors, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorsBinding bind(@NonNull View view) {
        return (ErrorsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.errors);
    }
}
