/*
 * Typed binding for a gallery layout that holds its RecyclerView, the included toolbar's own
 * binding object and one bindable toolbarType. A subclass implements the setter, and
 * getToolbarType just returns the stored field.
 */
package com.dorridex.sdek.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorridex.sdek.ui.common.view.ToolbarType;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView gallery;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected ToolbarType mToolbarType;

    protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView gallery, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gallery = gallery;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarType(@Nullable ToolbarType toolbarType);

    @Nullable
    public ToolbarType getToolbarType() {
        return mToolbarType;
    }
}
