/*
 * Gives a typed data-binding handle for the item_city_adapter layout, by inflating it or by
 * binding a view already inflated from it. Each path passes DataBindingUtil's default binding
 * component.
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

public abstract class ItemCityAdapterBinding extends ViewDataBinding {

    protected ItemCityAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCityAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the returned view
        // stays detached.
        return ViewDataBinding.<ItemCityAdapterBinding>inflateInternal(inflater, R.layout.item_city_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so no parent layout parameters are applied and the view is not attached.
        return ViewDataBinding.<ItemCityAdapterBinding>inflateInternal(inflater, R.layout.item_city_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCityAdapterBinding bind(@NonNull View view) {
        // Binds an existing view inflated from this layout and casts the result to this type.
        return (ItemCityAdapterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_city_adapter);
    }
}
