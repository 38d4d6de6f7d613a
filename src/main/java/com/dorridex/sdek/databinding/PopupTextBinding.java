/*
 * Binding type for popup_text. The inflate overloads create the views and the binding from that
 * layout, and bind wraps a root view that already exists, all with the default component.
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

public abstract class PopupTextBinding extends ViewDataBinding {

    /**
     * Subclasses pass the number of observable fields for the base class to watch.
     */
    protected PopupTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopupTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PopupTextBinding>inflateInternal(inflater, R.layout.popup_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and no attachment, so the caller adds the returned root itself.
     */
    @NonNull
    public static PopupTextBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<PopupTextBinding>inflateInternal(inflater, R.layout.popup_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PopupTextBinding bind(@NonNull View view) {
        return (PopupTextBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_text);
    }
}
