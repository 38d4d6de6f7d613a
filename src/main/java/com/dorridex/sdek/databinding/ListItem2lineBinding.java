/*
 * Inflates or attaches the list_item_2line layout typed as ListItem2lineBinding. The inflate
 * overloads go through ViewDataBinding.inflateInternal and bind goes through the base bind helper.
 * All pass the layout id and the default component from DataBindingUtil.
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

public abstract class ListItem2lineBinding extends ViewDataBinding {

    /**
     * Forwards the component, root and local field count; ListItem2lineBindingImpl supplies zero.
     */
    protected ListItem2lineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parent sets layout params, and attachToRoot decides whether the root is added to it.
     */
    @NonNull
    public static ListItem2lineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListItem2lineBinding>inflateInternal(inflater, R.layout.list_item_2line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and false, so the root stays unattached.
     */
    @NonNull
    public static ListItem2lineBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ListItem2lineBinding>inflateInternal(inflater, R.layout.list_item_2line, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout and casts the base helper's result.
     */
    public static ListItem2lineBinding bind(@NonNull View view) {
        return (ListItem2lineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_2line);
    }
}
