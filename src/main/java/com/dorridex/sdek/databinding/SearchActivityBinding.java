/*
 * Typed binding for the search_activity layout, declaring no views or variables. Its static
 * factories hand that layout id and the default component to ViewDataBinding, which produces the
 * concrete subclass.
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

public abstract class SearchActivityBinding extends ViewDataBinding {

    protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot governs whether the tree is added to it.
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to size the root.
        return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SearchActivityBinding bind(@NonNull View view) {
        // Only a view from search_activity yields this binding, since the layout id selects the
        // type.
        return (SearchActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.search_activity);
    }
}
