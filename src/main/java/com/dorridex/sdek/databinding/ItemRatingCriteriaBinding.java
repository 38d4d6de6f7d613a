/*
 * Abstract binding for the item_rating_criteria layout. Each static helper passes that layout id
 * and the default binding component to ViewDataBinding, which returns the matching concrete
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

public abstract class ItemRatingCriteriaBinding extends ViewDataBinding {

    protected ItemRatingCriteriaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemRatingCriteriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When root is null, no
        // parent layout params are applied.
        return ViewDataBinding.<ItemRatingCriteriaBinding>inflateInternal(inflater, R.layout.item_rating_criteria, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRatingCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the returned root view is detached and the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<ItemRatingCriteriaBinding>inflateInternal(inflater, R.layout.item_rating_criteria, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRatingCriteriaBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, and that view has to come from this layout.
        return (ItemRatingCriteriaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_rating_criteria);
    }
}
