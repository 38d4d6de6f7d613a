/*
 * Entry points that inflate R.layout.view_order_conditions or bind a view built from it. Each
 * returns the result typed as this binding, through the library's default binding component.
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

public abstract class ViewOrderConditionsBinding extends ViewDataBinding {

    /**
     * Forwards the observable field count to ViewDataBinding; the implementation uses 0.
     */
    protected ViewOrderConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewOrderConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated hierarchy is also added to root.
        return ViewDataBinding.<ViewOrderConditionsBinding>inflateInternal(inflater, R.layout.view_order_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and returns an unattached root.
        return ViewDataBinding.<ViewOrderConditionsBinding>inflateInternal(inflater, R.layout.view_order_conditions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOrderConditionsBinding bind(@NonNull View view) {
        // Casts the library's binding for an already inflated view of this layout.
        return (ViewOrderConditionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_order_conditions);
    }
}
