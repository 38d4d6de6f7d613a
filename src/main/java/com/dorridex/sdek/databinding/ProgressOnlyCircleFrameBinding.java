/*
 * Binding type for progress_only_circle_frame. inflate builds the views and this binding from the
 * layout resource, and bind wraps an existing root view. All three methods pass the default
 * binding component.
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

public abstract class ProgressOnlyCircleFrameBinding extends ViewDataBinding {

    protected ProgressOnlyCircleFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root may be null. When attachToRoot is false, root supplies only layout parameters, and the
     * returned root is left unattached.
     */
    @NonNull
    public static ProgressOnlyCircleFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProgressOnlyCircleFrameBinding>inflateInternal(inflater, R.layout.progress_only_circle_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressOnlyCircleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ProgressOnlyCircleFrameBinding>inflateInternal(inflater, R.layout.progress_only_circle_frame, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from progress_only_circle_frame.
     */
    public static ProgressOnlyCircleFrameBinding bind(@NonNull View view) {
        return (ProgressOnlyCircleFrameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.progress_only_circle_frame);
    }
}
