/*
 * Gives typed factory methods for the layout shown after a successful phone search. Each method
 * passes fragment_onboarding_search_by_phone_successful with the default component to the library,
 * which creates the matching implementation. The binding holds no child view fields, so callers
 * use only its root.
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

public abstract class FragmentOnboardingSearchByPhoneSuccessfulBinding extends ViewDataBinding {

    protected FragmentOnboardingSearchByPhoneSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentOnboardingSearchByPhoneSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentOnboardingSearchByPhoneSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_onboarding_search_by_phone_successful, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOnboardingSearchByPhoneSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload behaves like the three-argument form with a null parent and attachToRoot
        // false, so the root is created without parent layout parameters.
        return ViewDataBinding.<FragmentOnboardingSearchByPhoneSuccessfulBinding>inflateInternal(inflater, R.layout.fragment_onboarding_search_by_phone_successful, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOnboardingSearchByPhoneSuccessfulBinding bind(@NonNull View view) {
        // The cast relies on the view having been inflated from this same layout.
        return (FragmentOnboardingSearchByPhoneSuccessfulBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_onboarding_search_by_phone_successful);
    }
}
