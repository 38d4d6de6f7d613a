/*
 * Typed entry point for R.layout.item_package_short. The static methods either inflate that layout
 * or bind an already inflated view. The data-binding library supplies the concrete subclass,
 * created with DataBindingUtil's default component.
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

public abstract class ItemPackageShortBinding extends ViewDataBinding {

    /**
     * Forwards all arguments unchanged; the subclass decides how many local fields it observes.
     */
    protected ItemPackageShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPackageShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemPackageShortBinding>inflateInternal(inflater, R.layout.item_package_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPackageShortBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemPackageShortBinding>inflateInternal(inflater, R.layout.item_package_short, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Meant for a view inflated from this layout; the cast relies on the library producing the
     * binding for this layout id.
     */
    public static ItemPackageShortBinding bind(@NonNull View view) {
        return (ItemPackageShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_package_short);
    }
}
