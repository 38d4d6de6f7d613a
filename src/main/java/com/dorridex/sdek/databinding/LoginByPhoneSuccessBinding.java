/*
 * Typed entry point for the login_by_phone_success layout: inflate builds a new tree and bind
 * wraps an existing root, both using ViewDataBinding with the default DataBindingComponent.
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

public abstract class LoginByPhoneSuccessBinding extends ViewDataBinding {

    protected LoginByPhoneSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when it is non-null and attachToRoot is true, the tree is added to
        // root.
        return ViewDataBinding.<LoginByPhoneSuccessBinding>inflateInternal(inflater, R.layout.login_by_phone_success, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPhoneSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned binding's root has no parent until the caller attaches it.
        return ViewDataBinding.<LoginByPhoneSuccessBinding>inflateInternal(inflater, R.layout.login_by_phone_success, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPhoneSuccessBinding bind(@NonNull View view) {
        // view must be the root of login_by_phone_success, or the cast here fails.
        return (LoginByPhoneSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_phone_success);
    }
}
