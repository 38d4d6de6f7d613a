/*
 * Base binding for the activity_single_fragment layout, with no view fields of its own. The two
 * inflate overloads build a new tree from R.layout.activity_single_fragment, and bind wraps a tree
 * that already exists. All three pass the default binding component, and the library chooses the
 * concrete subclass.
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

public abstract class ActivitySingleFragmentBinding extends ViewDataBinding {

    protected ActivitySingleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent may be null. Without a parent, attachToRoot true has no container to attach
        // to.
        return ViewDataBinding.<ActivitySingleFragmentBinding>inflateInternal(inflater, R.layout.activity_single_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree. The caller is responsible for placing the root view.
        return ViewDataBinding.<ActivitySingleFragmentBinding>inflateInternal(inflater, R.layout.activity_single_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySingleFragmentBinding bind(@NonNull View view) {
        return (ActivitySingleFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_single_fragment);
    }
}
