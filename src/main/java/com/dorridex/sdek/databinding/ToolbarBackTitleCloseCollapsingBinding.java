/*
 * Typed handle on the toolbar_back_title_close_collapsing layout, with no typed views or
 * variables. Both inflate overloads call into the data binding library with this layout's id and
 * the default binding component; bind attaches to an already inflated view. In each case the
 * library supplies the concrete implementation and it is returned as this type.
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

public abstract class ToolbarBackTitleCloseCollapsingBinding extends ViewDataBinding {

    protected ToolbarBackTitleCloseCollapsingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarBackTitleCloseCollapsingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout params come from root when it is non-null; attachToRoot decides whether the
        // view is also added to it.
        return ViewDataBinding.<ToolbarBackTitleCloseCollapsingBinding>inflateInternal(inflater, R.layout.toolbar_back_title_close_collapsing, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBackTitleCloseCollapsingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument overload with a null parent and attachToRoot false, so
        // the returned root is detached.
        return ViewDataBinding.<ToolbarBackTitleCloseCollapsingBinding>inflateInternal(inflater, R.layout.toolbar_back_title_close_collapsing, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBackTitleCloseCollapsingBinding bind(@NonNull View view) {
        // The layout id passed here tells the library which implementation to build around the
        // given view.
        return (ToolbarBackTitleCloseCollapsingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_back_title_close_collapsing);
    }
}
