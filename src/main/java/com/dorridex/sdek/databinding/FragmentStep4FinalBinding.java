/*
 * Abstract binding for the fragment_step_4_final layout. Each static method passes that layout ID
 * and the default binding component to ViewDataBinding, and the data binding library returns the
 * concrete binding for this type.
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

public abstract class FragmentStep4FinalBinding extends ViewDataBinding {

    protected FragmentStep4FinalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStep4FinalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent gives the inflated root its layout params, and attachToRoot decides
        // whether the root is also added to that parent.
        return ViewDataBinding.<FragmentStep4FinalBinding>inflateInternal(inflater, R.layout.fragment_step_4_final, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStep4FinalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the caller must add the returned root view to a
        // container itself.
        return ViewDataBinding.<FragmentStep4FinalBinding>inflateInternal(inflater, R.layout.fragment_step_4_final, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStep4FinalBinding bind(@NonNull View view) {
        // The view should be the root of an inflated fragment_step_4_final, because the library
        // result is cast to this type.
        return (FragmentStep4FinalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_step_4_final);
    }
}
