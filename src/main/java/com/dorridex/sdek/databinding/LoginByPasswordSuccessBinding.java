/*
 * Typed entry point for the login_by_password_success layout, creating a new view tree through the
 * two inflate overloads or wrapping an existing root through bind, each using the default
 * DataBindingComponent.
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

public abstract class LoginByPasswordSuccessBinding extends ViewDataBinding {

    /**
     * _localFieldCount is forwarded unchanged; the Impl subclass passes 0 because it observes no
     * fields.
     */
    protected LoginByPasswordSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is false, root still provides layout params but the tree is not added to
        // it.
        return ViewDataBinding.<LoginByPasswordSuccessBinding>inflateInternal(inflater, R.layout.login_by_password_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LoginByPasswordSuccessBinding>inflateInternal(inflater, R.layout.login_by_password_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPasswordSuccessBinding bind(@NonNull View view) {
        // Expects the root view of login_by_password_success; the cast relies on the lookup for
        // that layout id.
        return (LoginByPasswordSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_password_success);
    }
}
