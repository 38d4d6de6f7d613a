/*
 * Typed entry point for R.layout.item_office. Its static methods inflate that layout or bind an
 * already inflated view. The library builds the concrete subclass with DataBindingUtil's default
 * component.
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

public abstract class ItemOfficeBinding extends ViewDataBinding {

    /**
     * Passes the component, root and observed-field count straight to ViewDataBinding; the
     * subclass chooses the count.
     */
    protected ItemOfficeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemOfficeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemOfficeBinding>inflateInternal(inflater, R.layout.item_office, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is not yet in any view
     * hierarchy.
     */
    @NonNull
    public static ItemOfficeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemOfficeBinding>inflateInternal(inflater, R.layout.item_office, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOfficeBinding bind(@NonNull View view) {
        return (ItemOfficeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_office);
    }
}
