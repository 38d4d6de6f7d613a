/*
 * Gives a typed data-binding handle for the item_manager layout, by inflating it or by binding a
 * view already inflated from it. All entry points pass DataBindingUtil's default binding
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

public abstract class ItemManagerBinding extends ViewDataBinding {

    protected ItemManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root lends only layout parameters and the new view stays
        // detached.
        return ViewDataBinding.<ItemManagerBinding>inflateInternal(inflater, R.layout.item_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout parameters apply and the view is not attached.
        return ViewDataBinding.<ItemManagerBinding>inflateInternal(inflater, R.layout.item_manager, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemManagerBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ItemManagerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_manager);
    }
}
