/*
 * Typed entry point for the login_by_password_enter_data layout: both inflate overloads build a
 * new view tree and bind wraps one that already exists, all through ViewDataBinding with the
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

public abstract class LoginByPasswordEnterDataBinding extends ViewDataBinding {

    protected LoginByPasswordEnterDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPasswordEnterDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root;
        // otherwise root only supplies layout params.
        return ViewDataBinding.<LoginByPasswordEnterDataBinding>inflateInternal(inflater, R.layout.login_by_password_enter_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPasswordEnterDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add the returned root view to a hierarchy itself.
        return ViewDataBinding.<LoginByPasswordEnterDataBinding>inflateInternal(inflater, R.layout.login_by_password_enter_data, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPasswordEnterDataBinding bind(@NonNull View view) {
        // view should be the root of this layout, since the cast assumes the lookup yields this
        // layout's binding.
        return (LoginByPasswordEnterDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_password_enter_data);
    }
}
