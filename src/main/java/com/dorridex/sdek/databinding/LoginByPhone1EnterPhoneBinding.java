/*
 * Typed entry point for login_by_phone_1_enter_phone: inflate creates the view tree from the
 * layout and bind wraps one already inflated, both through ViewDataBinding and the default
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

public abstract class LoginByPhone1EnterPhoneBinding extends ViewDataBinding {

    protected LoginByPhone1EnterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LoginByPhone1EnterPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing true with a non-null root adds the new tree to root, and the returned binding
        // still points at the layout root.
        return ViewDataBinding.<LoginByPhone1EnterPhoneBinding>inflateInternal(inflater, R.layout.login_by_phone_1_enter_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginByPhone1EnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with a null root and attachToRoot set to
        // false.
        return ViewDataBinding.<LoginByPhone1EnterPhoneBinding>inflateInternal(inflater, R.layout.login_by_phone_1_enter_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LoginByPhone1EnterPhoneBinding bind(@NonNull View view) {
        // Meant for the root view of this layout; the cast assumes the lookup returns this
        // layout's binding.
        return (LoginByPhone1EnterPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_phone_1_enter_phone);
    }
}
