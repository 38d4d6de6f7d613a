/*
 * Typed entry points for the activity_calculator layout. The static methods either inflate that
 * layout or attach to a view already inflated from it, going through ViewDataBinding with the
 * default binding component, and they return the concrete binding that the data-binding runtime
 * pairs with that layout.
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

public abstract class ActivityCalculatorBinding extends ViewDataBinding {

    protected ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityCalculatorBinding>inflateInternal(inflater, R.layout.activity_calculator, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCalculatorBinding>inflateInternal(inflater, R.layout.activity_calculator, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from activity_calculator; the cast relies on the runtime
     * returning this layout's binding class.
     */
    public static ActivityCalculatorBinding bind(@NonNull View view) {
        return (ActivityCalculatorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_calculator);
    }
}
