/*
 * Typed entry point for R.layout.item_order_type. The static methods either inflate that layout or
 * bind a view already inflated from it. The data-binding library supplies the concrete subclass
 * using DataBindingUtil's default component.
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

public abstract class ItemOrderTypeBinding extends ViewDataBinding {

    /**
     * Hands the component, root and observed-field count to ViewDataBinding unchanged.
     */
    protected ItemOrderTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * As with LayoutInflater, a true attachToRoot with a non-null root adds the view to root;
     * otherwise root only provides layout parameters.
     */
    @NonNull
    public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemOrderTypeBinding>inflateInternal(inflater, R.layout.item_order_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemOrderTypeBinding>inflateInternal(inflater, R.layout.item_order_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderTypeBinding bind(@NonNull View view) {
        return (ItemOrderTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_order_type);
    }
}
