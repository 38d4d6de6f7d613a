/*
 * Factory methods for R.layout.view_order_additional_info. Two overloads inflate it and bind wraps
 * an existing view, each with the default binding component and each returning this binding type.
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

public abstract class ViewOrderAdditionalInfoBinding extends ViewDataBinding {

    /**
     * Passes the number of observable fields to track; the implementation supplies 0.
     */
    protected ViewOrderAdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewOrderAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is attached to root only if attachToRoot is true.
        return ViewDataBinding.<ViewOrderAdditionalInfoBinding>inflateInternal(inflater, R.layout.view_order_additional_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, a detached hierarchy is returned.
        return ViewDataBinding.<ViewOrderAdditionalInfoBinding>inflateInternal(inflater, R.layout.view_order_additional_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOrderAdditionalInfoBinding bind(@NonNull View view) {
        // The view must come from this layout; the cast narrows the library's result.
        return (ViewOrderAdditionalInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_order_additional_info);
    }
}
