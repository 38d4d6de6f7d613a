/*
 * Binding type for progress_panel_circle_30. The inflate overloads create the views and the
 * binding from that layout, while bind attaches a binding to an already inflated root, using the
 * default component each time.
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

public abstract class ProgressPanelCircle30Binding extends ViewDataBinding {

    /**
     * The local field count tells the base class how many observable fields to track.
     */
    protected ProgressPanelCircle30Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ProgressPanelCircle30Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProgressPanelCircle30Binding>inflateInternal(inflater, R.layout.progress_panel_circle_30, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate, with a null parent and no attachment.
     */
    @NonNull
    public static ProgressPanelCircle30Binding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ProgressPanelCircle30Binding>inflateInternal(inflater, R.layout.progress_panel_circle_30, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressPanelCircle30Binding bind(@NonNull View view) {
        return (ProgressPanelCircle30Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.progress_panel_circle_30);
    }
}
