/*
 * Gives a typed data-binding handle for the item_error_message layout, by inflating it or by
 * binding a view already inflated from it. All entry points pass DataBindingUtil's default binding
 * component.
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

public abstract class ItemErrorMessageBinding extends ViewDataBinding {

    protected ItemErrorMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemErrorMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root supplies only layout parameters and the returned view
        // is not attached.
        return ViewDataBinding.<ItemErrorMessageBinding>inflateInternal(inflater, R.layout.item_error_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so neither parent layout parameters nor attachment apply.
        return ViewDataBinding.<ItemErrorMessageBinding>inflateInternal(inflater, R.layout.item_error_message, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemErrorMessageBinding bind(@NonNull View view) {
        // Returns the binding for an already inflated view of this layout, cast to this type.
        return (ItemErrorMessageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_error_message);
    }
}
