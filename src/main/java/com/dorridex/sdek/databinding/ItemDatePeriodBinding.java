/*
 * Gives a typed data-binding handle for the item_date_period layout, by inflating it or by binding
 * a view already inflated from it. Every path uses DataBindingUtil's default binding component.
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

public abstract class ItemDatePeriodBinding extends ViewDataBinding {

    protected ItemDatePeriodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root lends only layout parameters and the new view is returned
        // detached.
        return ViewDataBinding.<ItemDatePeriodBinding>inflateInternal(inflater, R.layout.item_date_period, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
        return ViewDataBinding.<ItemDatePeriodBinding>inflateInternal(inflater, R.layout.item_date_period, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDatePeriodBinding bind(@NonNull View view) {
        // Binds a view inflated from this layout; the result is cast to this type.
        return (ItemDatePeriodBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_date_period);
    }
}
