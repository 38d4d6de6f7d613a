/*
 * Offers the factory methods for R.layout.view_onboarding_confirm_phone: two inflate overloads and
 * bind for an already inflated view. Each uses the default binding component and returns the
 * binding typed as this class.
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

public abstract class ViewOnboardingConfirmPhoneBinding extends ViewDataBinding {

    /**
     * Passes the subclass's observable field count through to ViewDataBinding; the implementation
     * uses 0.
     */
    protected ViewOnboardingConfirmPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewOnboardingConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new hierarchy is also added to root.
        return ViewDataBinding.<ViewOnboardingConfirmPhoneBinding>inflateInternal(inflater, R.layout.view_onboarding_confirm_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardingConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and no attaching.
        return ViewDataBinding.<ViewOnboardingConfirmPhoneBinding>inflateInternal(inflater, R.layout.view_onboarding_confirm_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOnboardingConfirmPhoneBinding bind(@NonNull View view) {
        // Expects a view inflated from this layout, and casts the library's result to this type.
        return (ViewOnboardingConfirmPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_onboarding_confirm_phone);
    }
}
