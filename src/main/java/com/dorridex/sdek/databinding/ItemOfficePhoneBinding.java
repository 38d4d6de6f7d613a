/*
 * Typed entry point for R.layout.item_office_phone. The static methods inflate that layout or bind
 * a view already inflated from it, and the data-binding library supplies the concrete subclass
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

public abstract class ItemOfficePhoneBinding extends ViewDataBinding {

    protected ItemOfficePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true and root is non-null the view is added to root; otherwise root
     * only lends layout parameters, as LayoutInflater does.
     */
    @NonNull
    public static ItemOfficePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemOfficePhoneBinding>inflateInternal(inflater, R.layout.item_office_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOfficePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemOfficePhoneBinding>inflateInternal(inflater, R.layout.item_office_phone, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this layout; the cast assumes the library returns the binding
     * registered for this layout id.
     */
    public static ItemOfficePhoneBinding bind(@NonNull View view) {
        return (ItemOfficePhoneBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_office_phone);
    }
}
