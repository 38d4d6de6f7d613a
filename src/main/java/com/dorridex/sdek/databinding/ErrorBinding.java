/*
 * Base type for the error layout's binding, with no exposed views or variables. Its static methods
 * inflate that layout or bind an existing view using the default binding component, and they
 * return the generated subclass.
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

public abstract class ErrorBinding extends ViewDataBinding {

    protected ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false lets the layout take its params from the parent
        // without being added to it.
        return ViewDataBinding.<ErrorBinding>inflateInternal(inflater, R.layout.error, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ErrorBinding>inflateInternal(inflater, R.layout.error, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorBinding bind(@NonNull View view) {
        return (ErrorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.error);
    }
}
