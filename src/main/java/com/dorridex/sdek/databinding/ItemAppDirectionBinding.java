/*
 * Abstract binding for the item_app_direction layout. Its inflate and bind methods pass that
 * layout ID and the default binding component to the data binding library, which returns the
 * concrete binding, cast to this type.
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

public abstract class ItemAppDirectionBinding extends ViewDataBinding {

    protected ItemAppDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemAppDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent supplies layout params for the inflated root, and attachToRoot
        // decides whether the root is also added to that parent.
        return ViewDataBinding.<ItemAppDirectionBinding>inflateInternal(inflater, R.layout.item_app_direction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<ItemAppDirectionBinding>inflateInternal(inflater, R.layout.item_app_direction, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemAppDirectionBinding bind(@NonNull View view) {
        // The view should be the root of an inflated item_app_direction, since the returned
        // binding is cast to this type.
        return (ItemAppDirectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_app_direction);
    }
}
