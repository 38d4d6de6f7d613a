/*
 * Gives typed inflate and bind methods for the send-step onboarding layout. Each one forwards
 * fragment_onboarding_send and the default binding component to ViewDataBinding, which produces
 * the concrete binding. There are no exposed child views or variables.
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

public abstract class FragmentOnboardingSendBinding extends ViewDataBinding {

    protected FragmentOnboardingSendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to the given parent. When it is
        // false, the parent only shapes the layout parameters.
        return ViewDataBinding.<FragmentOnboardingSendBinding>inflateInternal(inflater, R.layout.fragment_onboarding_send, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingSendBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentOnboardingSendBinding>inflateInternal(inflater, R.layout.fragment_onboarding_send, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingSendBinding bind(@NonNull View view) {
        return (FragmentOnboardingSendBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_send);
    }
}
