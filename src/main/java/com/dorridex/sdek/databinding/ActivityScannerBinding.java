/*
 * Base binding for the activity_scanner layout, with no child view fields. Its static methods
 * either inflate the layout through inflateInternal with the default binding component or wrap a
 * view already inflated from it. The library supplies the concrete subclass that receives the view
 * tree.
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

public abstract class ActivityScannerBinding extends ViewDataBinding {

    protected ActivityScannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // The short overload inflates with no parent and attachToRoot false, so the caller must
        // add the returned root to a container itself.
        return ViewDataBinding.<ActivityScannerBinding>inflateInternal(inflater, R.layout.activity_scanner, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use this for a view that already holds the activity_scanner layout. The result is cast to
     * this binding type.
     */
    public static ActivityScannerBinding bind(@NonNull View view) {
        return (ActivityScannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scanner);
    }
}
