/*
 * Typed handle on the toolbar_back_title_close layout, with no typed views or variables. The
 * inflate overloads and bind pass the default binding component and this layout's id to the data
 * binding library, which constructs the concrete implementation and returns it cast to this type.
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

public abstract class ToolbarBackTitleCloseBinding extends ViewDataBinding {

    protected ToolbarBackTitleCloseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarBackTitleCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ToolbarBackTitleCloseBinding>inflateInternal(inflater, R.layout.toolbar_back_title_close, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBackTitleCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload inflates without a parent and without attaching, so the root gets
        // no parent-derived layout params and the caller must add it to a view group.
        return ViewDataBinding.<ToolbarBackTitleCloseBinding>inflateInternal(inflater, R.layout.toolbar_back_title_close, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBackTitleCloseBinding bind(@NonNull View view) {
        // The cast relies on the library returning the implementation registered for this layout
        // id.
        return (ToolbarBackTitleCloseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_back_title_close);
    }
}
