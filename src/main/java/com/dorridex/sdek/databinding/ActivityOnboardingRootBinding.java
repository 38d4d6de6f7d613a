/*
 * Typed entry points for the activity_onboarding_root layout on top of the data binding library.
 * The class has no views or variables of its own, only factories, and every factory uses the same
 * layout id with the default binding component. The result is whatever binding class the library
 * registers for that layout.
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

public abstract class ActivityOnboardingRootBinding extends ViewDataBinding {

    protected ActivityOnboardingRootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOnboardingRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOnboardingRootBinding>inflateInternal(inflater, R.layout.activity_onboarding_root, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOnboardingRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and no attach means the root gets no layout params from a
        // container.
        return ViewDataBinding.<ActivityOnboardingRootBinding>inflateInternal(inflater, R.layout.activity_onboarding_root, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOnboardingRootBinding bind(@NonNull View view) {
        return (ActivityOnboardingRootBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_onboarding_root);
    }
}
