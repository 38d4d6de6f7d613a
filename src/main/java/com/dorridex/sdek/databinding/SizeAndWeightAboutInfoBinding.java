/*
 * Binding type for the size_and_weight_about_info layout, with no variables. Its static methods
 * inflate the layout, optionally into a parent, or attach the binding to a view that is already
 * inflated, always with the default DataBindingComponent.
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
 * Only the static factories and the base class's behavior are offered; no bindable values exist.
 */
public abstract class SizeAndWeightAboutInfoBinding extends ViewDataBinding {

    protected SizeAndWeightAboutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SizeAndWeightAboutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<SizeAndWeightAboutInfoBinding>inflateInternal(inflater, R.layout.size_and_weight_about_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SizeAndWeightAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so no parent layout parameters are applied.
        return ViewDataBinding.<SizeAndWeightAboutInfoBinding>inflateInternal(inflater, R.layout.size_and_weight_about_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SizeAndWeightAboutInfoBinding bind(@NonNull View view) {
        // The cast holds only for a view that comes from size_and_weight_about_info.
        return (SizeAndWeightAboutInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.size_and_weight_about_info);
    }
}
