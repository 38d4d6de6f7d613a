/*
 * Binding type for the menu_item_text layout. The inflate methods build the view tree and its
 * binding in one step, and bind wraps a view that already exists. Both go through the default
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

public abstract class MenuItemTextBinding extends ViewDataBinding {

    protected MenuItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller adds the
     * returned root view itself.
     */
    @NonNull
    public static MenuItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MenuItemTextBinding>inflateInternal(inflater, R.layout.menu_item_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MenuItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<MenuItemTextBinding>inflateInternal(inflater, R.layout.menu_item_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from menu_item_text.
     */
    public static MenuItemTextBinding bind(@NonNull View view) {
        return (MenuItemTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_item_text);
    }
}
