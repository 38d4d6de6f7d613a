/*
 * Gives the shopping_order_webview_activity layout a binding with no variables, created by
 * inflating the layout or by attaching to a view that was already inflated. Each static factory
 * passes the default DataBindingComponent to ViewDataBinding.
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

/**
 * No bindable fields are declared; this class only gives typed access to the layout.
 */
public abstract class ShoppingOrderWebviewActivityBinding extends ViewDataBinding {

    protected ShoppingOrderWebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ShoppingOrderWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters.
        return ViewDataBinding.<ShoppingOrderWebviewActivityBinding>inflateInternal(inflater, R.layout.shopping_order_webview_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShoppingOrderWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result stands alone until a caller adds it somewhere.
        return ViewDataBinding.<ShoppingOrderWebviewActivityBinding>inflateInternal(inflater, R.layout.shopping_order_webview_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ShoppingOrderWebviewActivityBinding bind(@NonNull View view) {
        // The view must come from shopping_order_webview_activity for the cast to hold.
        return (ShoppingOrderWebviewActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shopping_order_webview_activity);
    }
}
