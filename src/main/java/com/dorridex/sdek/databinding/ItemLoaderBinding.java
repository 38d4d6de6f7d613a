/*
 * Gives a typed data-binding handle for the item_loader layout, by inflating it or by binding a
 * view already inflated from it. Every path uses DataBindingUtil's default binding component.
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

public abstract class ItemLoaderBinding extends ViewDataBinding {

    protected ItemLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<ItemLoaderBinding>inflateInternal(inflater, R.layout.item_loader, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
        return ViewDataBinding.<ItemLoaderBinding>inflateInternal(inflater, R.layout.item_loader, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLoaderBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from this layout, cast to this type.
        return (ItemLoaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_loader);
    }
}
