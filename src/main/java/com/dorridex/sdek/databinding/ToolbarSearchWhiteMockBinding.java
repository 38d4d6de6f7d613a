/*
 * Typed handle on the toolbar_search_white_mock layout, with no typed views or variables. The
 * inflate overloads and bind pass this layout's id and the default binding component to the data
 * binding library. The library constructs the concrete implementation and returns it through this
 * abstract type.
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

public abstract class ToolbarSearchWhiteMockBinding extends ViewDataBinding {

    protected ToolbarSearchWhiteMockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarSearchWhiteMockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is given, it supplies layout params; attachToRoot additionally adds the new view
        // to root.
        return ViewDataBinding.<ToolbarSearchWhiteMockBinding>inflateInternal(inflater, R.layout.toolbar_search_white_mock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarSearchWhiteMockBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the returned
        // root is detached.
        return ViewDataBinding.<ToolbarSearchWhiteMockBinding>inflateInternal(inflater, R.layout.toolbar_search_white_mock, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarSearchWhiteMockBinding bind(@NonNull View view) {
        // The library picks the implementation by this layout id, so the view should be this
        // layout's root.
        return (ToolbarSearchWhiteMockBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_search_white_mock);
    }
}
