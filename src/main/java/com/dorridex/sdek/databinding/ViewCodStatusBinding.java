/*
 * Typed binding for the view_cod_status layout: it inflates the layout, with or without a parent,
 * or binds an existing root view. Each path goes through ViewDataBinding with the default
 * DataBindingComponent.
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

public abstract class ViewCodStatusBinding extends ViewDataBinding {

    /**
     * Forwards the observable-field count, which the subclass sets to zero.
     */
    protected ViewCodStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCodStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Standard LayoutInflater semantics apply to root and attachToRoot.
        return ViewDataBinding.<ViewCodStatusBinding>inflateInternal(inflater, R.layout.view_cod_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCodStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the returned root view is detached.
        return ViewDataBinding.<ViewCodStatusBinding>inflateInternal(inflater, R.layout.view_cod_status, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCodStatusBinding bind(@NonNull View view) {
        // The layout id selects the concrete binding class, and the cast narrows the result.
        return (ViewCodStatusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_cod_status);
    }
}
