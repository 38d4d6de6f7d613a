/*
 * Typed entry point for the pseudo_search_toolbar layout. It declares no views or variables of its
 * own, so it offers only the inflate and bind factories, and these route through ViewDataBinding
 * with the default component to build the concrete subclass.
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

public abstract class PseudoSearchToolbarBinding extends ViewDataBinding {

    protected PseudoSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PseudoSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the new tree joins root or is only measured against it.
        return ViewDataBinding.<PseudoSearchToolbarBinding>inflateInternal(inflater, R.layout.pseudo_search_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PseudoSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no container-based layout params.
        return ViewDataBinding.<PseudoSearchToolbarBinding>inflateInternal(inflater, R.layout.pseudo_search_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PseudoSearchToolbarBinding bind(@NonNull View view) {
        // Expects a view inflated from pseudo_search_toolbar; the layout id picks the binding
        // type.
        return (PseudoSearchToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pseudo_search_toolbar);
    }
}
