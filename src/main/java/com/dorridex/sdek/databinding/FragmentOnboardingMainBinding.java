/*
 * Makes R.layout.fragment_onboarding_main available as a typed ViewDataBinding. Two inflate
 * overloads create a new tree with its binding and bind wraps an existing tree, each passing the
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

public abstract class FragmentOnboardingMainBinding extends ViewDataBinding {

    protected FragmentOnboardingMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root at once or only given
        // root's layout parameters.
        return ViewDataBinding.<FragmentOnboardingMainBinding>inflateInternal(inflater, R.layout.fragment_onboarding_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentOnboardingMainBinding>inflateInternal(inflater, R.layout.fragment_onboarding_main, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingMainBinding bind(@NonNull View view) {
        // The cast is needed because the shared bind returns a general binding, which is chosen
        // here by the fragment_onboarding_main layout id.
        return (FragmentOnboardingMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_main);
    }
}
