/*
 * Gives typed entry points to view_shipping_step_6_short. inflate builds a new tree with its
 * binding through the default component, and bind wraps an inflated view;
 * ViewShippingStep6BindingImpl calls bind on the view in its slot 1.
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

public abstract class ViewShippingStep6ShortBinding extends ViewDataBinding {

    protected ViewShippingStep6ShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewShippingStep6ShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, provides layout parameters, and attachToRoot true adds the tree to it
        // as a child.
        return ViewDataBinding.<ViewShippingStep6ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_6_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShippingStep6ShortBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the tree comes back detached.
        return ViewDataBinding.<ViewShippingStep6ShortBinding>inflateInternal(inflater, R.layout.view_shipping_step_6_short, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShippingStep6ShortBinding bind(@NonNull View view) {
        // The layout id selects the binding class for the view, and the result is cast to this
        // type.
        return (ViewShippingStep6ShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_shipping_step_6_short);
    }
}
