/*
 * Provides typed access to R.layout.fragment_onboarding_confirm_order_number through
 * ViewDataBinding. Both inflate overloads inflate a new tree and return its binding, while bind
 * attaches to a tree that was already inflated; the default DataBindingComponent is passed on
 * every path.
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

public abstract class FragmentOnboardingConfirmOrderNumberBinding extends ViewDataBinding {

    protected FragmentOnboardingConfirmOrderNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingConfirmOrderNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root immediately; with false, root just
        // supplies layout parameters.
        return ViewDataBinding.<FragmentOnboardingConfirmOrderNumberBinding>inflateInternal(inflater, R.layout.fragment_onboarding_confirm_order_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingConfirmOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentOnboardingConfirmOrderNumberBinding>inflateInternal(inflater, R.layout.fragment_onboarding_confirm_order_number, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingConfirmOrderNumberBinding bind(@NonNull View view) {
        // The layout id given here selects the binding class, so the cast expects view to come
        // from this layout.
        return (FragmentOnboardingConfirmOrderNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_confirm_order_number);
    }
}
