/*
 * Gives typed entry points for the phone-search onboarding layout. Both inflate overloads and bind
 * hand fragment_onboarding_search_by_phone and the default binding component to ViewDataBinding,
 * which builds the concrete binding. No child views or variables are exposed, so callers reach
 * only the root view.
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

public abstract class FragmentOnboardingSearchByPhoneBinding extends ViewDataBinding {

    protected FragmentOnboardingSearchByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingSearchByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOnboardingSearchByPhoneBinding>inflateInternal(inflater, R.layout.fragment_onboarding_search_by_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingSearchByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentOnboardingSearchByPhoneBinding>inflateInternal(inflater, R.layout.fragment_onboarding_search_by_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of this layout, because the layout id passed here selects which
     * binding is created for it.
     */
    public static FragmentOnboardingSearchByPhoneBinding bind(@NonNull View view) {
        return (FragmentOnboardingSearchByPhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_search_by_phone);
    }
}
