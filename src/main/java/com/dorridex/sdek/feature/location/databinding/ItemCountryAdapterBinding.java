/*
 * Typed binding for the item_country_adapter layout: the static inflate and bind methods name that
 * layout resource and hand it, with the default binding component, to the ViewDataBinding base,
 * which builds the concrete binding object for the view tree.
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

public abstract class ItemCountryAdapterBinding extends ViewDataBinding {

    protected ItemCountryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCountryAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with root as the parent for layout params; attachToRoot decides whether the new
        // view is also added to root.
        return ViewDataBinding.<ItemCountryAdapterBinding>inflateInternal(inflater, R.layout.item_country_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCountryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root view takes no layout params from a container and is not attached
        // anywhere.
        return ViewDataBinding.<ItemCountryAdapterBinding>inflateInternal(inflater, R.layout.item_country_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCountryAdapterBinding bind(@NonNull View view) {
        // Takes a view already inflated from item_country_adapter and returns the binding for it.
        return (ItemCountryAdapterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_country_adapter);
    }
}
