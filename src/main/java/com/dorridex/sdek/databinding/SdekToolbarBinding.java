/*
 * Typed binding for the sdek_toolbar layout, with no view fields or variables. Its factories pass
 * that layout id and the default component to ViewDataBinding, which returns the concrete
 * subclass.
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

public abstract class SdekToolbarBinding extends ViewDataBinding {

    protected SdekToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SdekToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated tree joins root only when attachToRoot is true.
        return ViewDataBinding.<SdekToolbarBinding>inflateInternal(inflater, R.layout.sdek_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SdekToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps no container-based layout params.
        return ViewDataBinding.<SdekToolbarBinding>inflateInternal(inflater, R.layout.sdek_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SdekToolbarBinding bind(@NonNull View view) {
        // Expects a view inflated from sdek_toolbar; that id selects this binding.
        return (SdekToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sdek_toolbar);
    }
}
