/*
 * Typed binding for the view_office_card layout, carrying three bindable variables: an office
 * details screen model, a click listener and a Location. Callers set the variables through the
 * abstract setters, which a concrete subclass must implement, and each getter returns its
 * protected field. Inflation and bind go through ViewDataBinding with the default
 * DataBindingComponent, as for the other layouts.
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

public abstract class ViewOfficeCardBinding extends ViewDataBinding {

    @Bindable
    protected com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel mScreenModel;

    @Bindable
    protected com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener mClickListener;

    @Bindable
    protected android.location.Location mUserLocation;

    /**
     * The subclass passes the number of observable local fields it tracks.
     */
    protected ViewOfficeCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract, so how the model is stored and applied is left to the subclass; null is accepted.
     */
    public abstract void setScreenModel(@Nullable com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel screenModel);

    @Nullable
    public com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel getScreenModel() {
        // Returns the field as it stands, so it is null until a setter writes it.
        return mScreenModel;
    }

    /**
     * Takes the listener the layout can call; null is accepted.
     */
    public abstract void setClickListener(@Nullable com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener clickListener);

    @Nullable
    public com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Accepts a null Location.
     */
    public abstract void setUserLocation(@Nullable android.location.Location userLocation);

    @Nullable
    public android.location.Location getUserLocation() {
        return mUserLocation;
    }

    @NonNull
    public static ViewOfficeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules for root and attachToRoot.
        return ViewDataBinding.<ViewOfficeCardBinding>inflateInternal(inflater, R.layout.view_office_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOfficeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewOfficeCardBinding>inflateInternal(inflater, R.layout.view_office_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOfficeCardBinding bind(@NonNull View view) {
        // The layout id selects the concrete binding class, and the cast narrows the result to
        // this type.
        return (ViewOfficeCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_office_card);
    }
}
