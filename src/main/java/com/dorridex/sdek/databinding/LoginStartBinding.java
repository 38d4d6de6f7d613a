/*
 * Typed entry point for the login_start layout: both inflate overloads create a new tree and bind
 * wraps one already inflated, all through the default DataBindingComponent.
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

public abstract class LoginStartBinding extends ViewDataBinding {

    protected LoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and root non-null, the inflated tree is added under root.
        return ViewDataBinding.<LoginStartBinding>inflateInternal(inflater, R.layout.login_start, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginStartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the root view itself.
        return ViewDataBinding.<LoginStartBinding>inflateInternal(inflater, R.layout.login_start, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginStartBinding bind(@NonNull View view) {
        // The cast assumes view is the root of login_start.
        return (LoginStartBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_start);
    }
}
