/*
 * Typed binding for the rating_layout_loading layout, with no fields beyond its base. The inflate
 * and bind factories send that layout id and the default component to ViewDataBinding to obtain
 * the concrete subclass.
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

public abstract class RatingLayoutLoadingBinding extends ViewDataBinding {

    protected RatingLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RatingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.<RatingLayoutLoadingBinding>inflateInternal(inflater, R.layout.rating_layout_loading, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, with no parent to resolve the root's layout params.
        return ViewDataBinding.<RatingLayoutLoadingBinding>inflateInternal(inflater, R.layout.rating_layout_loading, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RatingLayoutLoadingBinding bind(@NonNull View view) {
        // Requires a view from rating_layout_loading, because the layout id selects the binding.
        return (RatingLayoutLoadingBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rating_layout_loading);
    }
}
