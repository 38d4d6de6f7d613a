/*
 * Typed binding for the rating_layout_other layout, exposing no views or variables. Its factories
 * forward that layout id and the default component to ViewDataBinding, which supplies the concrete
 * subclass.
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

public abstract class RatingLayoutOtherBinding extends ViewDataBinding {

    protected RatingLayoutOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RatingLayoutOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the result is added to it.
        return ViewDataBinding.<RatingLayoutOtherBinding>inflateInternal(inflater, R.layout.rating_layout_other, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingLayoutOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's XML layout params are not resolved.
        return ViewDataBinding.<RatingLayoutOtherBinding>inflateInternal(inflater, R.layout.rating_layout_other, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RatingLayoutOtherBinding bind(@NonNull View view) {
        // Only a view inflated from rating_layout_other maps to this binding type.
        return (RatingLayoutOtherBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rating_layout_other);
    }
}
