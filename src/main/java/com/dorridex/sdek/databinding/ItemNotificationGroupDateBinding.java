/*
 * Typed entry point for R.layout.item_notification_group_date. The static methods either inflate
 * that layout or bind a view already inflated from it. The data-binding library creates the
 * concrete subclass, using DataBindingUtil's default component.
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

public abstract class ItemNotificationGroupDateBinding extends ViewDataBinding {

    /**
     * Forwards every argument unchanged; the concrete subclass decides how many local fields it
     * observes.
     */
    protected ItemNotificationGroupDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemNotificationGroupDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemNotificationGroupDateBinding>inflateInternal(inflater, R.layout.item_notification_group_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNotificationGroupDateBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemNotificationGroupDateBinding>inflateInternal(inflater, R.layout.item_notification_group_date, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Meant for a view inflated from this layout; the cast relies on the library building the
     * concrete binding for this layout id.
     */
    public static ItemNotificationGroupDateBinding bind(@NonNull View view) {
        return (ItemNotificationGroupDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notification_group_date);
    }
}
