/*
 * Inflates or attaches the login_by_password layout as a LoginByPasswordBinding.
 * ViewDataBinding.inflateInternal backs both inflate overloads and the base bind helper backs
 * bind. Each uses the layout id and DataBindingUtil's default component.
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

public abstract class LoginByPasswordBinding extends ViewDataBinding {

    /**
     * Passes the component, root and local field count to ViewDataBinding;
     * LoginByPasswordBindingImpl passes zero.
     */
    protected LoginByPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Takes a parent for layout params and a flag that decides whether the root is attached to it.
     */
    @NonNull
    public static LoginByPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LoginByPasswordBinding>inflateInternal(inflater, R.layout.login_by_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the longer overload with a null parent and false.
     */
    @NonNull
    public static LoginByPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<LoginByPasswordBinding>inflateInternal(inflater, R.layout.login_by_password, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, casting the base result to this type.
     */
    public static LoginByPasswordBinding bind(@NonNull View view) {
        return (LoginByPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_by_password);
    }
}
