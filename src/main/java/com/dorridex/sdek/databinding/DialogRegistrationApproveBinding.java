/*
 * Base type for the dialog_registration_approve binding, which has no exposed views or variables.
 * Both inflate overloads build the layout through the default binding component and return the
 * generated binding, and bind wraps an already inflated view of the same layout.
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

public abstract class DialogRegistrationApproveBinding extends ViewDataBinding {

    protected DialogRegistrationApproveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogRegistrationApproveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogRegistrationApproveBinding>inflateInternal(inflater, R.layout.dialog_registration_approve, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRegistrationApproveBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogRegistrationApproveBinding>inflateInternal(inflater, R.layout.dialog_registration_approve, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRegistrationApproveBinding bind(@NonNull View view) {
        // Looks up the binding for the view using this layout's id and casts it to this type.
        return (DialogRegistrationApproveBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_registration_approve);
    }
}
