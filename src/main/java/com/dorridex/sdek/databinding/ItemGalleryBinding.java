/*
 * Gives a typed data-binding handle for the item_gallery layout, by inflating it or by binding a
 * view already inflated from it. Each path passes DataBindingUtil's default binding component.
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

public abstract class ItemGalleryBinding extends ViewDataBinding {

    protected ItemGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and the view comes back
        // detached.
        return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so no parent layout parameters apply and the view is not attached.
        return ViewDataBinding.<ItemGalleryBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGalleryBinding bind(@NonNull View view) {
        // Binds an existing view of this layout and casts the result to this type.
        return (ItemGalleryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gallery);
    }
}
