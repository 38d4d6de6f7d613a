/*
 * Typed entry point for the menu_item layout, which inflates a new tree or wraps an existing root
 * through ViewDataBinding with the default DataBindingComponent.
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

public abstract class MenuItemBinding extends ViewDataBinding {

    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; a non-null root with attachToRoot true becomes the tree's parent.
        return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree that the caller must add itself.
        return ViewDataBinding.<MenuItemBinding>inflateInternal(inflater, R.layout.menu_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MenuItemBinding bind(@NonNull View view) {
        // The cast expects view to be the root of menu_item.
        return (MenuItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_item);
    }
}
