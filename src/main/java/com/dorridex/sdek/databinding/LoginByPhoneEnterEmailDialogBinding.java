/*
 * Typed entry point for the login_by_phone_enter_email_dialog layout, letting callers inflate a
 * new tree through the two inflate overloads or wrap an inflated root through bind, each using the
 * default DataBindingComponent.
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

public abstract class LoginByPhoneEnterEmailDialogBinding extends ViewDataBinding {

    protected LoginByPhoneEnterEmailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is forwarded; the Impl subclass uses 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPhoneEnterEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root non-null and attachToRoot false, root only supplies layout params and the tree
        // stays detached.
        return ViewDataBinding.<LoginByPhoneEnterEmailDialogBinding>inflateInternal(inflater, R.layout.login_by_phone_enter_email_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPhoneEnterEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the longer overload with a null root and no attaching.
        return ViewDataBinding.<LoginByPhoneEnterEmailDialogBinding>inflateInternal(inflater, R.layout.login_by_phone_enter_email_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPhoneEnterEmailDialogBinding bind(@NonNull View view) {
        // Expects the root of login_by_phone_enter_email_dialog; the cast depends on the lookup
        // for that layout id.
        return (LoginByPhoneEnterEmailDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_phone_enter_email_dialog);
    }
}
