/*
 * Typed handle for the view_shipping_step_1_short layout: each static factory inflates that layout
 * or wraps an existing view of it with the default binding component, and casts the library's
 * result to this type.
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

public abstract class ViewShippingStep1ShortBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, and the count tells the base class how many observable fields to
     * track.
     */
    protected ViewShippingStep1ShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null root leaves the layout parameters unresolved, and attachToRoot true adds the tree to
     * root.
     */
    @NonNull
    public static ViewShippingStep1ShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewShippingStep1ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_1_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tree is not attached, so the caller must add it.
     */
    @NonNull
    public static ViewShippingStep1ShortBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewShippingStep1ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_1_short, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A ClassCastException follows if the view maps to a different binding type.
     */
    public static ViewShippingStep1ShortBinding bind(@NonNull View view) {
        return (ViewShippingStep1ShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_step_1_short);
    }
}
