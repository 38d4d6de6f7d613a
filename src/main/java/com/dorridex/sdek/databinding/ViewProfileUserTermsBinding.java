/*
 * Typed handle for the view_profile_user_terms layout: the static methods inflate that layout or
 * bind a view already made from it, always using the default binding component, and cast the
 * result to this type.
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

public abstract class ViewProfileUserTermsBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, and the count tells the base class how many observable fields it
     * tracks.
     */
    protected ViewProfileUserTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot true adds the tree to root, while a null root leaves the layout parameters of
     * the top view unresolved.
     */
    @NonNull
    public static ViewProfileUserTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewProfileUserTermsBinding>inflateInternal(inflater, R.layout.view_profile_user_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The caller must add the detached root view itself.
     */
    @NonNull
    public static ViewProfileUserTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewProfileUserTermsBinding>inflateInternal(inflater, R.layout.view_profile_user_terms, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws if the library maps the view to another binding type.
     */
    public static ViewProfileUserTermsBinding bind(@NonNull View view) {
        return (ViewProfileUserTermsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_profile_user_terms);
    }
}
