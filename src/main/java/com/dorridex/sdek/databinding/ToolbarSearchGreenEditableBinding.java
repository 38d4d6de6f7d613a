/*
 * Typed handle on the toolbar_search_green_editable layout, with no typed views or variables. Both
 * inflate overloads and bind delegate to the data binding library with this layout's id and the
 * default binding component. The library creates the matching implementation and returns it
 * through this type, giving callers the root view and the base binding lifecycle.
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

public abstract class ToolbarSearchGreenEditableBinding extends ViewDataBinding {

    protected ToolbarSearchGreenEditableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarSearchGreenEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it provides layout params; attachToRoot decides whether the new
        // view is added to it now.
        return ViewDataBinding.<ToolbarSearchGreenEditableBinding>inflateInternal(inflater, R.layout.toolbar_search_green_editable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarSearchGreenEditableBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the returned root has no parent until the caller adds it.
        return ViewDataBinding.<ToolbarSearchGreenEditableBinding>inflateInternal(inflater, R.layout.toolbar_search_green_editable, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarSearchGreenEditableBinding bind(@NonNull View view) {
        // Builds the implementation around an existing view, which should be the root of this
        // layout.
        return (ToolbarSearchGreenEditableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_search_green_editable);
    }
}
