/*
 * Binding type for the timer_retry_panel layout, with no bindable variables. Its static methods
 * inflate the layout or attach the binding to a view built from it, and each passes the default
 * DataBindingComponent to ViewDataBinding.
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

/**
 * The class adds no fields; it wraps the layout for typed inflation and binding.
 */
public abstract class TimerRetryPanelBinding extends ViewDataBinding {

    protected TimerRetryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TimerRetryPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot controls whether the view is added to root or only takes root's layout
        // parameters.
        return ViewDataBinding.<TimerRetryPanelBinding>inflateInternal(inflater, R.layout.timer_retry_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimerRetryPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached.
        return ViewDataBinding.<TimerRetryPanelBinding>inflateInternal(inflater, R.layout.timer_retry_panel, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TimerRetryPanelBinding bind(@NonNull View view) {
        // The view must have been inflated from timer_retry_panel, or the cast fails.
        return (TimerRetryPanelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timer_retry_panel);
    }
}
