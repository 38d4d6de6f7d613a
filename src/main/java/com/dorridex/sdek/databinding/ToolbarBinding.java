/*
 * Typed handle on the toolbar layout, exposing the layout's Toolbar as tb and a bindable
 * ToolbarType variable. inflate and bind go through the data binding library, which builds the
 * concrete implementation. That implementation passes the mapped Toolbar to this constructor and
 * defines setToolbarType; getToolbarType reads back the field that the setter writes.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

public abstract class ToolbarBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setToolbarType and is null until a value is set; the
     * annotation marks it as a bindable property for the data binding library.
     */
    @Bindable
    protected com.dorridex.sdek.ui.common.view.ToolbarType mToolbarType;

    /**
     * Final and non-null: the implementation passes in the view found under id tb when the layout
     * is mapped.
     */
    @NonNull
    public final androidx.appcompat.widget.Toolbar tb;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar tb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tb = tb;
    }

    /**
     * setVariable routes its variable id here, so a value set by id or set directly ends up in the
     * same field.
     */
    public abstract void setToolbarType(@Nullable com.dorridex.sdek.ui.common.view.ToolbarType toolbarType);

    @Nullable
    public com.dorridex.sdek.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller is responsible for attaching the
        // returned root.
        return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBinding bind(@NonNull View view) {
        return (ToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar);
    }
}
