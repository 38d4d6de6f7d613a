/*
 * Binding type for the notifications_activity layout. inflate creates the views and this binding
 * from the layout resource, and bind attaches the binding to an existing root view.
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

public abstract class NotificationsActivityBinding extends ViewDataBinding {

    protected NotificationsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true, the new views are added to root. When it is false, root, which
     * may be null, only supplies layout parameters.
     */
    @NonNull
    public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NotificationsActivityBinding>inflateInternal(inflater, R.layout.notifications_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<NotificationsActivityBinding>inflateInternal(inflater, R.layout.notifications_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind looks up this layout id, and the cast assumes the view came from
     * notifications_activity.
     */
    public static NotificationsActivityBinding bind(@NonNull View view) {
        return (NotificationsActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notifications_activity);
    }
}
