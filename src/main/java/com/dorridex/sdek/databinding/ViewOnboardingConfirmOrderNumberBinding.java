/*
 * Static entry points that either inflate R.layout.view_onboarding_confirm_order_number or bind a
 * view already inflated from it, and return the result typed as this binding. Every path uses the
 * library's default binding component, and the library supplies the concrete instance.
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

public abstract class ViewOnboardingConfirmOrderNumberBinding extends ViewDataBinding {

    /**
     * Forwards the count of observable fields the subclass tracks; the implementation passes 0.
     */
    protected ViewOnboardingConfirmOrderNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewOnboardingConfirmOrderNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root as well as returned.
        return ViewDataBinding.<ViewOnboardingConfirmOrderNumberBinding>inflateInternal(inflater, R.layout.view_onboarding_confirm_order_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOnboardingConfirmOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return ViewDataBinding.<ViewOnboardingConfirmOrderNumberBinding>inflateInternal(inflater, R.layout.view_onboarding_confirm_order_number, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOnboardingConfirmOrderNumberBinding bind(@NonNull View view) {
        // The view must come from this layout; the cast narrows the library's general binding
        // type.
        return (ViewOnboardingConfirmOrderNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_onboarding_confirm_order_number);
    }
}
