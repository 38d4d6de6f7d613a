/*
 * Factory methods that inflate R.layout.view_package_info or bind an existing view from it. Each
 * returns this binding type and uses the library's default binding component.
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

public abstract class ViewPackageInfoBinding extends ViewDataBinding {

    /**
     * Forwards the observable field count, which the implementation sets to 0.
     */
    protected ViewPackageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewPackageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The hierarchy is attached to root only when attachToRoot is true.
        return ViewDataBinding.<ViewPackageInfoBinding>inflateInternal(inflater, R.layout.view_package_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPackageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached.
        return ViewDataBinding.<ViewPackageInfoBinding>inflateInternal(inflater, R.layout.view_package_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPackageInfoBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ViewPackageInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_package_info);
    }
}
