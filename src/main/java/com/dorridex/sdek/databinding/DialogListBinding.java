/*
 * Base type for the dialog_list binding, which exposes no views or variables. Its static methods
 * inflate the layout or bind an existing view, and they return the generated subclass through the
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

public abstract class DialogListBinding extends ViewDataBinding {

    protected DialogListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout params and the returned root is
        // not added to it.
        return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogListBinding>inflateInternal(inflater, R.layout.dialog_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogListBinding bind(@NonNull View view) {
        // The binding found for the view is cast to this type.
        return (DialogListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_list);
    }
}
