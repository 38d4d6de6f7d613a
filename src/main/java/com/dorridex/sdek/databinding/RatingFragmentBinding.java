/*
 * Typed binding for the rating_fragment layout, with no view fields or variables. Its factories
 * pass that layout id and the default component to ViewDataBinding, which returns the matching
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

public abstract class RatingFragmentBinding extends ViewDataBinding {

    protected RatingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the tree is added to root depends on attachToRoot; root may be null.
        return ViewDataBinding.<RatingFragmentBinding>inflateInternal(inflater, R.layout.rating_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RatingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the result is never attached anywhere.
        return ViewDataBinding.<RatingFragmentBinding>inflateInternal(inflater, R.layout.rating_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RatingFragmentBinding bind(@NonNull View view) {
        // Works only for a view built from rating_fragment, since that id selects the binding
        // class.
        return (RatingFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rating_fragment);
    }
}
