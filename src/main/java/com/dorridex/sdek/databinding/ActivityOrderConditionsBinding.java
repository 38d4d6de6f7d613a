/*
 * Typed entry points for the activity_order_conditions layout, built on the data binding library.
 * No views or variables are declared here, so only the factories remain. Each factory hands the
 * same layout id and the default binding component to ViewDataBinding, which returns the binding
 * class registered for that layout.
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

public abstract class ActivityOrderConditionsBinding extends ViewDataBinding {

    protected ActivityOrderConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOrderConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOrderConditionsBinding>inflateInternal(inflater, R.layout.activity_order_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and is not attached, so no container layout params
        // are applied.
        return ViewDataBinding.<ActivityOrderConditionsBinding>inflateInternal(inflater, R.layout.activity_order_conditions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderConditionsBinding bind(@NonNull View view) {
        return (ActivityOrderConditionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_conditions);
    }
}
