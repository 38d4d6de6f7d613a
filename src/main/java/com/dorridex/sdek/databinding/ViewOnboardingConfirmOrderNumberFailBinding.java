/*
 * Provides the inflate and bind entry points for
 * R.layout.view_onboarding_confirm_order_number_fail. Each returns an instance typed as this
 * binding and uses the library's default binding component, while the library picks the concrete
 * class.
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

public abstract class ViewOnboardingConfirmOrderNumberFailBinding extends ViewDataBinding {

    /**
     * The local field count tells the base class how many observable fields to track; the
     * implementation passes 0.
     */
    protected ViewOnboardingConfirmOrderNumberFailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewOnboardingConfirmOrderNumberFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, and also attaches the result to root when attachToRoot is true.
        return ViewDataBinding.<ViewOnboardingConfirmOrderNumberFailBinding>inflateInternal(inflater, R.layout.view_onboarding_confirm_order_number_fail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardingConfirmOrderNumberFailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view hierarchy.
        return ViewDataBinding.<ViewOnboardingConfirmOrderNumberFailBinding>inflateInternal(inflater, R.layout.view_onboarding_confirm_order_number_fail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOnboardingConfirmOrderNumberFailBinding bind(@NonNull View view) {
        // Binds an existing view from this layout; the cast turns the general binding into this
        // type.
        return (ViewOnboardingConfirmOrderNumberFailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_onboarding_confirm_order_number_fail);
    }
}
