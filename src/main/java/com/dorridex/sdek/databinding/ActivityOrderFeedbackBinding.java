/*
 * Typed entry points for the activity_order_feedback layout through the data binding library.
 * Having no views or variables, the class contains only factory methods. All of them pass the same
 * layout id and the default binding component, so the returned object is the binding class
 * registered for that layout.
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

public abstract class ActivityOrderFeedbackBinding extends ViewDataBinding {

    protected ActivityOrderFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOrderFeedbackBinding>inflateInternal(inflater, R.layout.activity_order_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach leaves the inflated root without container layout params.
        return ViewDataBinding.<ActivityOrderFeedbackBinding>inflateInternal(inflater, R.layout.activity_order_feedback, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderFeedbackBinding bind(@NonNull View view) {
        return (ActivityOrderFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_feedback);
    }
}
