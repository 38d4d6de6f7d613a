/*
 * Typed ViewDataBinding for R.layout.fragment_onboarding_main_search. Callers get a fresh tree and
 * binding from either inflate overload, or a binding for an already-inflated tree from bind; the
 * default DataBindingComponent goes along on each path.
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

public abstract class FragmentOnboardingMainSearchBinding extends ViewDataBinding {

    protected FragmentOnboardingMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingMainSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only lends layout parameters; the caller
        // attaches the view later.
        return ViewDataBinding.<FragmentOnboardingMainSearchBinding>inflateInternal(inflater, R.layout.fragment_onboarding_main_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingMainSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are left unresolved until it is
        // added to one.
        return ViewDataBinding.<FragmentOnboardingMainSearchBinding>inflateInternal(inflater, R.layout.fragment_onboarding_main_search, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingMainSearchBinding bind(@NonNull View view) {
        return (FragmentOnboardingMainSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_main_search);
    }
}
