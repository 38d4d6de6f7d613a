/*
 * Typed entry point for R.layout.item_package. The static methods inflate that layout or bind an
 * already inflated view, and the data-binding library builds the concrete subclass with
 * DataBindingUtil's default component.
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

public abstract class ItemPackageBinding extends ViewDataBinding {

    protected ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPackageBinding>inflateInternal(inflater, R.layout.item_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view.
     */
    @NonNull
    public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemPackageBinding>inflateInternal(inflater, R.layout.item_package, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this layout; the cast assumes the library returns this layout's
     * binding.
     */
    public static ItemPackageBinding bind(@NonNull View view) {
        return (ItemPackageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_package);
    }
}
