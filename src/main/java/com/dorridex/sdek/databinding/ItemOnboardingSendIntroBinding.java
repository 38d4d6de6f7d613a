/*
 * Typed entry point for R.layout.item_onboarding_send_intro. The static methods either inflate
 * that layout or bind an already inflated view. The data-binding library creates the concrete
 * subclass with DataBindingUtil's default component.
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

public abstract class ItemOnboardingSendIntroBinding extends ViewDataBinding {

    /**
     * Forwards all arguments unchanged; the concrete subclass supplies how many local fields it
     * observes.
     */
    protected ItemOnboardingSendIntroBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses LayoutInflater rules: attachToRoot true with a non-null root adds the view to root;
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemOnboardingSendIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemOnboardingSendIntroBinding>inflateInternal(inflater, R.layout.item_onboarding_send_intro, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnboardingSendIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemOnboardingSendIntroBinding>inflateInternal(inflater, R.layout.item_onboarding_send_intro, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOnboardingSendIntroBinding bind(@NonNull View view) {
        return (ItemOnboardingSendIntroBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_onboarding_send_intro);
    }
}
