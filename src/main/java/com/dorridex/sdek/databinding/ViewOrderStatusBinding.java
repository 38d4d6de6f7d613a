/*
 * Inflate and bind entry points for R.layout.view_order_status. Each uses the default binding
 * component and returns an instance typed as this binding.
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

public abstract class ViewOrderStatusBinding extends ViewDataBinding {

    /**
     * Passes the observable field count through; the implementation gives 0.
     */
    protected ViewOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewOrderStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the result to root only when attachToRoot is true.
        return ViewDataBinding.<ViewOrderStatusBinding>inflateInternal(inflater, R.layout.view_order_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned hierarchy stays detached.
        return ViewDataBinding.<ViewOrderStatusBinding>inflateInternal(inflater, R.layout.view_order_status, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOrderStatusBinding bind(@NonNull View view) {
        // Expects a view from this layout and casts the library's binding to this type.
        return (ViewOrderStatusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_order_status);
    }
}
