/*
 * Base binding for the activity_selection layout, exposing no child views as fields. Callers get
 * an instance by inflating the layout, with or without a parent, or by wrapping an existing root
 * with bind. Each path passes the default binding component, so the same component is used by
 * every instance created here.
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

public abstract class ActivitySelectionBinding extends ViewDataBinding {

    protected ActivitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root at once; when it is false,
        // root only supplies layout params.
        return ViewDataBinding.<ActivitySelectionBinding>inflateInternal(inflater, R.layout.activity_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return ViewDataBinding.<ActivitySelectionBinding>inflateInternal(inflater, R.layout.activity_selection, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectionBinding bind(@NonNull View view) {
        return (ActivitySelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_selection);
    }
}
