/*
 * Gives typed entry points for the user_city_select_activity layout. The static methods either
 * inflate the layout or attach to a view that is already inflated, always through ViewDataBinding
 * with the app-wide default DataBindingComponent, and the concrete subclass holds the views and
 * the rebinding state.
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

public abstract class UserCitySelectActivityBinding extends ViewDataBinding {

    /**
     * The last argument is how many observable local fields the subclass tracks; the subclass
     * below passes zero.
     */
    protected UserCitySelectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UserCitySelectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return ViewDataBinding.<UserCitySelectActivityBinding>inflateInternal(inflater, R.layout.user_city_select_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCitySelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<UserCitySelectActivityBinding>inflateInternal(inflater, R.layout.user_city_select_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static UserCitySelectActivityBinding bind(@NonNull View view) {
        // The cast is needed because bind returns the base ViewDataBinding type; the layout id
        // selects which binding class is built for the view.
        return (UserCitySelectActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_city_select_activity);
    }
}
