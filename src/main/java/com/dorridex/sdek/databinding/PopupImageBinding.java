/*
 * Binding type for popup_image. inflate builds the views and the binding in one step, and bind
 * wraps an existing root view, each through the default binding component.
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

public abstract class PopupImageBinding extends ViewDataBinding {

    protected PopupImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true, the views are added to root. Otherwise root, which may be null,
     * lends only layout parameters.
     */
    @NonNull
    public static PopupImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PopupImageBinding>inflateInternal(inflater, R.layout.popup_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<PopupImageBinding>inflateInternal(inflater, R.layout.popup_image, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast expects the view to be the root of popup_image.
     */
    public static PopupImageBinding bind(@NonNull View view) {
        return (PopupImageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_image);
    }
}
