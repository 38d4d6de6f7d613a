/*
 * Typed entry points for the activity_contacts layout. The static methods either inflate that
 * layout or attach to a view already inflated from it, through ViewDataBinding with the default
 * binding component, and they return the concrete binding the runtime pairs with the layout.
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

public abstract class ActivityContactsBinding extends ViewDataBinding {

    protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityContactsBinding>inflateInternal(inflater, R.layout.activity_contacts, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_contacts; the cast relies on the runtime returning
     * this layout's binding class.
     */
    public static ActivityContactsBinding bind(@NonNull View view) {
        return (ActivityContactsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contacts);
    }
}
