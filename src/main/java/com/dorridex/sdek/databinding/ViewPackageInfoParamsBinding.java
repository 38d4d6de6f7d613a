/*
 * Typed entry point for the view_package_info_params layout: each static factory either inflates
 * that layout or wraps a view already inflated from it, always passing the default binding
 * component, and casts the library's result to this type.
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

public abstract class ViewPackageInfoParamsBinding extends ViewDataBinding {

    protected ViewPackageInfoParamsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With a null root the top view's layout parameters are not resolved against a parent, and
     * attachToRoot true adds the tree to root.
     */
    @NonNull
    public static ViewPackageInfoParamsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewPackageInfoParamsBinding>inflateInternal(inflater, R.layout.view_package_info_params, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tree comes back detached, so the caller must add its root view.
     */
    @NonNull
    public static ViewPackageInfoParamsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewPackageInfoParamsBinding>inflateInternal(inflater, R.layout.view_package_info_params, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails with a ClassCastException if the view resolves to another binding type.
     */
    public static ViewPackageInfoParamsBinding bind(@NonNull View view) {
        return (ViewPackageInfoParamsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_package_info_params);
    }
}
