/*
 * Exposes R.layout.fragment_container as a typed ViewDataBinding with two public handles: the
 * FrameLayout fragmentContainer and the binding of an included toolbar layout. The inflate
 * overloads and bind create or wrap the tree through the default DataBindingComponent, and the
 * concrete subclass passes both handles to this constructor.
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

public abstract class FragmentContainerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * A binding object for the included toolbar layout rather than a view; the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout fragmentContainer, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentContainerBinding>inflateInternal(inflater, R.layout.fragment_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentContainerBinding>inflateInternal(inflater, R.layout.fragment_container, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBinding bind(@NonNull View view) {
        return (FragmentContainerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_container);
    }
}
