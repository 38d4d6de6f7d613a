/*
 * Binds the send_to_and_from_panel layout to an office-details screen model and a click listener,
 * which sit in protected fields that subclass setters fill and the getters return. The static
 * inflate and bind methods build the binding from the layout or attach it to an existing view,
 * always with the default DataBindingComponent.
 */
package com.dorridex.sdek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.apk.R;

/**
 * Both setters are abstract; the concrete class also routes the variable ids to them through
 * setVariable.
 */
public abstract class SendToAndFromPanelBinding extends ViewDataBinding {

    /**
     * The screen model the panel reads; it is null until it is set.
     */
    @Bindable
    protected com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel mScreenModel;

    /**
     * The receiver of the panel's clicks; it is null until it is set.
     */
    @Bindable
    protected com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener mClickListener;

    protected SendToAndFromPanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setScreenModel(@Nullable com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel screenModel);

    @Nullable
    public com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel getScreenModel() {
        return mScreenModel;
    }

    public abstract void setClickListener(@Nullable com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener clickListener);

    @Nullable
    public com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static SendToAndFromPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root or only takes its layout
        // parameters.
        return ViewDataBinding.<SendToAndFromPanelBinding>inflateInternal(inflater, R.layout.send_to_and_from_panel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SendToAndFromPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the view is not attached and gets no parent layout parameters.
        return ViewDataBinding.<SendToAndFromPanelBinding>inflateInternal(inflater, R.layout.send_to_and_from_panel, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SendToAndFromPanelBinding bind(@NonNull View view) {
        // For a view already inflated from send_to_and_from_panel; the cast fails if the view came
        // from another layout.
        return (SendToAndFromPanelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.send_to_and_from_panel);
    }
}
