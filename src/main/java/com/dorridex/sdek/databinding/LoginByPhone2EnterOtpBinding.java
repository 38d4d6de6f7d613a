/*
 * Typed entry point for the login_by_phone_2_enter_otp layout, offering inflation into a new view
 * tree and binding to an existing root, both routed through ViewDataBinding with the default
 * component.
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

public abstract class LoginByPhone2EnterOtpBinding extends ViewDataBinding {

    protected LoginByPhone2EnterOtpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count goes straight to ViewDataBinding; the Impl subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPhone2EnterOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot then has no parent to add the tree to.
        return ViewDataBinding.<LoginByPhone2EnterOtpBinding>inflateInternal(inflater, R.layout.login_by_phone_2_enter_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPhone2EnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LoginByPhone2EnterOtpBinding>inflateInternal(inflater, R.layout.login_by_phone_2_enter_otp, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPhone2EnterOtpBinding bind(@NonNull View view) {
        // view must be the root of login_by_phone_2_enter_otp for the cast to succeed.
        return (LoginByPhone2EnterOtpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_phone_2_enter_otp);
    }
}
