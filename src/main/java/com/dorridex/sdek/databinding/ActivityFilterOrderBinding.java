/*
 * Gives typed access to the activity_filter_order layout through the data binding library. The
 * class declares no views or variables, so it holds only the factory methods. Each one passes the
 * same layout id and the default binding component, so the object returned is the binding class
 * registered for that layout.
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

public abstract class ActivityFilterOrderBinding extends ViewDataBinding {

    protected ActivityFilterOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityFilterOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFilterOrderBinding>inflateInternal(inflater, R.layout.activity_filter_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is inflated without any layout params from a
        // container.
        return ViewDataBinding.<ActivityFilterOrderBinding>inflateInternal(inflater, R.layout.activity_filter_order, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFilterOrderBinding bind(@NonNull View view) {
        return (ActivityFilterOrderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_filter_order);
    }
}
