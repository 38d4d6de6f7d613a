/*
 * Typed handle on the toolbar_back_title_close_big_fixed_title layout, with no typed views or
 * variables. The two inflate overloads differ only in the parent and attach arguments. Both, like
 * bind, pass the default binding component to the data binding library, which creates the concrete
 * implementation and returns it through this type.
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

public abstract class ToolbarBackTitleCloseBigFixedTitleBinding extends ViewDataBinding {

    protected ToolbarBackTitleCloseBigFixedTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarBackTitleCloseBigFixedTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view is added to root immediately; either way the
        // layout params are taken from root when it is non-null.
        return ViewDataBinding.<ToolbarBackTitleCloseBigFixedTitleBinding>inflateInternal(inflater, R.layout.toolbar_back_title_close_big_fixed_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBackTitleCloseBigFixedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ToolbarBackTitleCloseBigFixedTitleBinding>inflateInternal(inflater, R.layout.toolbar_back_title_close_big_fixed_title, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBackTitleCloseBigFixedTitleBinding bind(@NonNull View view) {
        // The view is expected to be the root of this layout, since the library picks the
        // implementation from the layout id given here.
        return (ToolbarBackTitleCloseBigFixedTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_back_title_close_big_fixed_title);
    }
}
