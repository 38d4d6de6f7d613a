/*
 * Base binding for the activity_shipping_create layout, exposing no child views. Callers obtain an
 * instance either by inflating the layout or by wrapping an existing root. Each path passes the
 * layout id and the default binding component to the library, which builds the concrete subclass.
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

public abstract class ActivityShippingCreateBinding extends ViewDataBinding {

    protected ActivityShippingCreateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityShippingCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is not null, the new tree is added to root before
        // this returns.
        return ViewDataBinding.<ActivityShippingCreateBinding>inflateInternal(inflater, R.layout.activity_shipping_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShippingCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from XML are not resolved against a
        // container.
        return ViewDataBinding.<ActivityShippingCreateBinding>inflateInternal(inflater, R.layout.activity_shipping_create, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShippingCreateBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_shipping_create root and returns it as this type.
        return (ActivityShippingCreateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_shipping_create);
    }
}
