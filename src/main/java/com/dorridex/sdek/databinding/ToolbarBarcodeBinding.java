/*
 * Typed handle on the toolbar_barcode layout, with no typed views or variables. Both inflate
 * overloads and bind delegate to the data binding library with this layout's id and the default
 * binding component. The library creates the matching implementation and returns it through this
 * abstract type.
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

public abstract class ToolbarBarcodeBinding extends ViewDataBinding {

    protected ToolbarBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ToolbarBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout params; attachToRoot controls whether the view
        // is also added to root.
        return ViewDataBinding.<ToolbarBarcodeBinding>inflateInternal(inflater, R.layout.toolbar_barcode, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment leaves the root unattached, so the caller adds
        // getRoot() to the hierarchy.
        return ViewDataBinding.<ToolbarBarcodeBinding>inflateInternal(inflater, R.layout.toolbar_barcode, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarBarcodeBinding bind(@NonNull View view) {
        // The supplied view should be this layout's root, because the implementation is chosen
        // from the layout id.
        return (ToolbarBarcodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_barcode);
    }
}
