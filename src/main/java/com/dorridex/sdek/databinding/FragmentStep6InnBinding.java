/*
 * Abstract binding for the fragment_step_6_inn layout. Its inflate and bind methods pass that
 * layout ID and the default binding component to the data binding library, which supplies the
 * concrete binding returned as this type.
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

public abstract class FragmentStep6InnBinding extends ViewDataBinding {

    protected FragmentStep6InnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStep6InnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent lends the inflated root its layout params, and attachToRoot decides
        // whether the root is also added to that parent.
        return ViewDataBinding.<FragmentStep6InnBinding>inflateInternal(inflater, R.layout.fragment_step_6_inn, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStep6InnBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller has to place the returned root view in a
        // container.
        return ViewDataBinding.<FragmentStep6InnBinding>inflateInternal(inflater, R.layout.fragment_step_6_inn, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStep6InnBinding bind(@NonNull View view) {
        // The view is expected to be the root of fragment_step_6_inn, since the library result is
        // cast to this type.
        return (FragmentStep6InnBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_step_6_inn);
    }
}
