/*
 * Typed binding for the rating_layout_rate layout, with no views or variables of its own. Its
 * inflate and bind factories send that layout id and the default component to ViewDataBinding to
 * get the concrete subclass.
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

public abstract class RatingLayoutRateBinding extends ViewDataBinding {

    protected RatingLayoutRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RatingLayoutRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot chooses whether the tree is added to root; root may be null.
        return ViewDataBinding.<RatingLayoutRateBinding>inflateInternal(inflater, R.layout.rating_layout_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingLayoutRateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the result detached.
        return ViewDataBinding.<RatingLayoutRateBinding>inflateInternal(inflater, R.layout.rating_layout_rate, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RatingLayoutRateBinding bind(@NonNull View view) {
        // The view has to be built from rating_layout_rate for this lookup to match.
        return (RatingLayoutRateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rating_layout_rate);
    }
}
