/*
 * Typed binding for the select_country_activity layout: inflate and bind pass that layout resource
 * and the default binding component to the ViewDataBinding base, which returns the concrete
 * binding for the inflated or given view.
 */
package com.dorridex.sdek.feature.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.feature.location.R;

public abstract class SelectCountryActivityBinding extends ViewDataBinding {

    protected SelectCountryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SelectCountryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params to the inflated root, and attachToRoot chooses whether
        // it is added to that parent.
        return ViewDataBinding.<SelectCountryActivityBinding>inflateInternal(inflater, R.layout.select_country_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCountryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate: the root gets no container layout params and stays detached until
        // the caller adds it.
        return ViewDataBinding.<SelectCountryActivityBinding>inflateInternal(inflater, R.layout.select_country_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SelectCountryActivityBinding bind(@NonNull View view) {
        // Binds a view that was inflated from select_country_activity.
        return (SelectCountryActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_country_activity);
    }
}
