/*
 * Gives typed access to R.layout.fragment_onboarding_search_by_order_number through
 * ViewDataBinding. A new tree and binding come from one of the inflate overloads, and bind builds
 * the binding for a tree inflated elsewhere. Both routes use the default DataBindingComponent,
 * which stays null unless the app sets one.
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

public abstract class FragmentOnboardingSearchByOrderNumberBinding extends ViewDataBinding {

    protected FragmentOnboardingSearchByOrderNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingSearchByOrderNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOnboardingSearchByOrderNumberBinding>inflateInternal(inflater, R.layout.fragment_onboarding_search_by_order_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingSearchByOrderNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentOnboardingSearchByOrderNumberBinding>inflateInternal(inflater, R.layout.fragment_onboarding_search_by_order_number, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingSearchByOrderNumberBinding bind(@NonNull View view) {
        // The layout id picks the binding created, so view must be the root of this layout for the
        // cast to hold.
        return (FragmentOnboardingSearchByOrderNumberBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_search_by_order_number);
    }
}
