/*
 * Provides a typed binding for the view_cities_chooser layout, created either by inflating that
 * layout or by binding an existing root view. Each path goes through ViewDataBinding with the
 * default DataBindingComponent.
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

public abstract class ViewCitiesChooserBinding extends ViewDataBinding {

    /**
     * The last argument is the count of observable local fields; the subclass gives zero.
     */
    protected ViewCitiesChooserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewCitiesChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ViewDataBinding.<ViewCitiesChooserBinding>inflateInternal(inflater, R.layout.view_cities_chooser, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewCitiesChooserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller is responsible for adding the view.
        return ViewDataBinding.<ViewCitiesChooserBinding>inflateInternal(inflater, R.layout.view_cities_chooser, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewCitiesChooserBinding bind(@NonNull View view) {
        // Narrows the base binding returned for this layout id to this type.
        return (ViewCitiesChooserBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_cities_chooser);
    }
}
