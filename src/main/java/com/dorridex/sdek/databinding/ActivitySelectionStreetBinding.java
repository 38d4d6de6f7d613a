/*
 * Base binding for the activity_selection_street layout, with no view fields of its own. Its two
 * inflate overloads differ only in parent handling. Both pass R.layout.activity_selection_street
 * and the default binding component to inflateInternal, and bind does the same lookup for a view
 * that is already inflated.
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

public abstract class ActivitySelectionStreetBinding extends ViewDataBinding {

    protected ActivitySelectionStreetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivitySelectionStreetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is optional. Passing null with attachToRoot false gives the same result as
        // the one-argument overload.
        return ViewDataBinding.<ActivitySelectionStreetBinding>inflateInternal(inflater, R.layout.activity_selection_street, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectionStreetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivitySelectionStreetBinding>inflateInternal(inflater, R.layout.activity_selection_street, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectionStreetBinding bind(@NonNull View view) {
        // The result is cast to this abstract type. The instance behind it is the subclass the
        // library built for this layout.
        return (ActivitySelectionStreetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_selection_street);
    }
}
