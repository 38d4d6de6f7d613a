/*
 * Binds the search_toolbar layout to two values, a ToolbarType and a visibility flag, which sit in
 * protected fields that subclass setters fill and the getters read back. The static inflate and
 * bind methods create the binding or attach it to a view through ViewDataBinding, always with the
 * default DataBindingComponent.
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

/**
 * Subclasses must implement both setters, and setVariable routes ids to them.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {

    @Bindable
    protected com.dorridex.sdek.ui.common.view.ToolbarType mToolbarType;

    @Bindable
    protected boolean mVisible;

    protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setToolbarType(@Nullable com.dorridex.sdek.ui.common.view.ToolbarType toolbarType);

    @Nullable
    public com.dorridex.sdek.ui.common.view.ToolbarType getToolbarType() {
        return mToolbarType;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return mVisible;
    }

    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<SearchToolbarBinding>inflateInternal(inflater, R.layout.search_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is left unattached and gets no parent layout parameters.
        return ViewDataBinding.<SearchToolbarBinding>inflateInternal(inflater, R.layout.search_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SearchToolbarBinding bind(@NonNull View view) {
        // Wraps a view already inflated from search_toolbar; the cast holds only when the view
        // really comes from that layout.
        return (SearchToolbarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_toolbar);
    }
}
