/*
 * Typed entry point for R.layout.item_notification_type. The static methods either inflate that
 * layout or bind an already inflated view. The data-binding library supplies the concrete
 * subclass, built with DataBindingUtil's default component.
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

public abstract class ItemNotificationTypeBinding extends ViewDataBinding {

    protected ItemNotificationTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Follows LayoutInflater rules: when attachToRoot is true and root is non-null the new view is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNotificationTypeBinding>inflateInternal(inflater, R.layout.item_notification_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent and no attachment, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemNotificationTypeBinding>inflateInternal(inflater, R.layout.item_notification_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNotificationTypeBinding bind(@NonNull View view) {
        return (ItemNotificationTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_type);
    }
}
