/*
 * Gives a typed data-binding handle for the item_callback_adapter layout, by inflating it or by
 * binding a view already inflated from it. All three entry points use DataBindingUtil's default
 * binding component.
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

public abstract class ItemCallbackAdapterBinding extends ViewDataBinding {

    protected ItemCallbackAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemCallbackAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters and the new view is
        // returned unattached.
        return ViewDataBinding.<ItemCallbackAdapterBinding>inflateInternal(inflater, R.layout.item_callback_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCallbackAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters are applied and nothing is
        // attached.
        return ViewDataBinding.<ItemCallbackAdapterBinding>inflateInternal(inflater, R.layout.item_callback_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCallbackAdapterBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from this layout, cast to this type.
        return (ItemCallbackAdapterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_callback_adapter);
    }
}
