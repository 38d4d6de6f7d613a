/*
 * Binds the progress_panel_layout resource to a typed object that exposes its progressPanel view.
 * The static inflate and bind methods hand the layout id to ViewDataBinding together with the
 * default binding component, which picks the concrete subclass for that layout. Callers either
 * inflate the layout fresh or attach to a view already inflated from it.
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

public abstract class ProgressPanelLayoutBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the view-tree scan, so it holds the view carrying
     * the progressPanel id inside this layout.
     */
    @NonNull
    public final View progressPanel;

    protected ProgressPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View progressPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressPanel = progressPanel;
    }

    @NonNull
    public static ProgressPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only sized against
        // it.
        return ViewDataBinding.<ProgressPanelLayoutBinding>inflateInternal(inflater, R.layout.progress_panel_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<ProgressPanelLayoutBinding>inflateInternal(inflater, R.layout.progress_panel_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressPanelLayoutBinding bind(@NonNull View view) {
        // The view must come from progress_panel_layout, because the layout id passed here selects
        // the binding class.
        return (ProgressPanelLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.progress_panel_layout);
    }
}
