/*
 * Base binding for the dialog_apps_direction layout, exposing the layout's RecyclerView as the
 * final list field. Callers inflate through either static overload or wrap an existing root with
 * bind. Each route passes the default binding component to the library, which builds the concrete
 * subclass and passes the RecyclerView to this constructor.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorridex.sdek.apk.R;

public abstract class DialogAppsDirectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    /**
     * The list reference is set here once and, being final, never changes.
     */
    protected DialogAppsDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static DialogAppsDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAppsDirectionBinding>inflateInternal(inflater, R.layout.dialog_apps_direction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAppsDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached tree with no parent, so the caller must attach the root itself.
        return ViewDataBinding.<DialogAppsDirectionBinding>inflateInternal(inflater, R.layout.dialog_apps_direction, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAppsDirectionBinding bind(@NonNull View view) {
        // Wraps an existing dialog_apps_direction root, so list points at the RecyclerView already
        // inside that tree.
        return (DialogAppsDirectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_apps_direction);
    }
}
