/*
 * Typed binding for the rating_layout_expired layout, without view fields or variables. Its static
 * factories hand that layout id and the default component to ViewDataBinding, which returns the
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

public abstract class RatingLayoutExpiredBinding extends ViewDataBinding {

    protected RatingLayoutExpiredBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RatingLayoutExpiredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot then has nothing to attach to.
        return ViewDataBinding.<RatingLayoutExpiredBinding>inflateInternal(inflater, R.layout.rating_layout_expired, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingLayoutExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is returned detached and unsized by any container.
        return ViewDataBinding.<RatingLayoutExpiredBinding>inflateInternal(inflater, R.layout.rating_layout_expired, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RatingLayoutExpiredBinding bind(@NonNull View view) {
        // The view must have been inflated from rating_layout_expired for the matching binding to
        // be found.
        return (RatingLayoutExpiredBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rating_layout_expired);
    }
}
