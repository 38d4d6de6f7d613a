/*
 * Base binding for the activity_root layout, holding typed references to the frame that hosts
 * fragments and to the bottom navigation bar. Both inflate overloads call inflateInternal with the
 * default binding component. The library builds the concrete subclass for this layout, and that
 * subclass fills these fields once, in its constructor.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityRootBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final BottomNavigationView navigationView;

    /**
     * Both view fields are final and are assigned only here. _localFieldCount is the number of
     * observable fields the subclass tracks, and the subclass for this layout passes zero.
     */
    protected ActivityRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer, BottomNavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.navigationView = navigationView;
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityRootBinding>inflateInternal(inflater, R.layout.activity_root, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRootBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root gets no layout params from a
        // container and stays detached until the caller adds it somewhere.
        return ViewDataBinding.<ActivityRootBinding>inflateInternal(inflater, R.layout.activity_root, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_root instead of inflating a new tree, and casts
     * the result to this type.
     */
    public static ActivityRootBinding bind(@NonNull View view) {
        return (ActivityRootBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_root);
    }
}
