/*
 * Binding type for the notification_info_bottom_fragment layout. Two inflate methods create the
 * views and the binding together, and a bind method wraps an already inflated view. Each uses the
 * default binding component.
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

public abstract class NotificationInfoBottomFragmentBinding extends ViewDataBinding {

    /**
     * This is protected, so only subclasses construct it. The local field count sets how many
     * observable fields the base class watches.
     */
    protected NotificationInfoBottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NotificationInfoBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NotificationInfoBottomFragmentBinding>inflateInternal(inflater, R.layout.notification_info_bottom_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * It passes no parent and false, so the returned root has no parent layout parameters until it
     * is added somewhere.
     */
    @NonNull
    public static NotificationInfoBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<NotificationInfoBottomFragmentBinding>inflateInternal(inflater, R.layout.notification_info_bottom_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationInfoBottomFragmentBinding bind(@NonNull View view) {
        return (NotificationInfoBottomFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_info_bottom_fragment);
    }
}
