/*
 * Gives a typed data-binding handle for the item_notification_detail layout, by inflating it or by
 * binding a view already inflated from it. Each entry point passes DataBindingUtil's default
 * binding component, so one set through setDefaultComponent applies.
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

public abstract class ItemNotificationDetailBinding extends ViewDataBinding {

    protected ItemNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not attached.
        return ViewDataBinding.<ItemNotificationDetailBinding>inflateInternal(inflater, R.layout.item_notification_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout parameters apply and nothing is attached.
        return ViewDataBinding.<ItemNotificationDetailBinding>inflateInternal(inflater, R.layout.item_notification_detail, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationDetailBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from this layout, cast to this type.
        return (ItemNotificationDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_detail);
    }
}
