/*
 * Typed handle on the tips_activity layout, with no views or variables of its own. Both inflate
 * overloads and bind go through the data binding library, which builds the concrete implementation
 * for this layout and returns it as this type, so callers get only the root view and the base
 * ViewDataBinding behaviour.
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

public abstract class TipsActivityBinding extends ViewDataBinding {

    protected TipsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TipsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TipsActivityBinding>inflateInternal(inflater, R.layout.tips_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added to any view
        // group, so the caller must add getRoot() itself.
        return ViewDataBinding.<TipsActivityBinding>inflateInternal(inflater, R.layout.tips_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TipsActivityBinding bind(@NonNull View view) {
        return (TipsActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tips_activity);
    }
}
