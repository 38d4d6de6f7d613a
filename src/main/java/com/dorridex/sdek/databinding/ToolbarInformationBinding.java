/*
 * Typed handle on the toolbar_information layout, with no typed views or variables. The two
 * inflate overloads differ only in parent handling. Both, like bind, hand this layout's id and the
 * default binding component to the data binding library, which returns the concrete implementation
 * as this type.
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

public abstract class ToolbarInformationBinding extends ViewDataBinding {

    protected ToolbarInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; if attachToRoot is true, the view is also added
        // to root.
        return ViewDataBinding.<ToolbarInformationBinding>inflateInternal(inflater, R.layout.toolbar_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() in the
        // view hierarchy.
        return ViewDataBinding.<ToolbarInformationBinding>inflateInternal(inflater, R.layout.toolbar_information, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarInformationBinding bind(@NonNull View view) {
        // The view must be the root of a toolbar_information layout for the library to build the
        // right implementation.
        return (ToolbarInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_information);
    }
}
