/*
 * Typed entry points for the activity_restore layout using the data binding library. With no views
 * or variables declared, the class holds only factories. Each one passes the same layout id and
 * the default binding component, returning the binding class registered for that layout.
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

public abstract class ActivityRestoreBinding extends ViewDataBinding {

    protected ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and not attached, so no container layout params
        // apply.
        return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRestoreBinding bind(@NonNull View view) {
        return (ActivityRestoreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_restore);
    }
}
