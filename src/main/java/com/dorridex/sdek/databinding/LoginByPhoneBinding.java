/*
 * Typed entry point for the login_by_phone layout: either inflate creates a fresh tree or bind
 * wraps an existing root, through ViewDataBinding with the default DataBindingComponent.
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

public abstract class LoginByPhoneBinding extends ViewDataBinding {

    protected LoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated tree becomes a child of
        // root.
        return ViewDataBinding.<LoginByPhoneBinding>inflateInternal(inflater, R.layout.login_by_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is detached, so the caller adds the root view wherever it is needed.
        return ViewDataBinding.<LoginByPhoneBinding>inflateInternal(inflater, R.layout.login_by_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPhoneBinding bind(@NonNull View view) {
        // The cast assumes view is this layout's root.
        return (LoginByPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_phone);
    }
}
