/*
 * Binding type for pdf_viewer_activity. inflate turns the layout resource into views plus this
 * binding, and bind attaches the binding to an already inflated root view.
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

public abstract class PdfViewerActivityBinding extends ViewDataBinding {

    protected PdfViewerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Uses the default binding component. attachToRoot decides whether the new views join root or
     * whether root only supplies layout parameters.
     */
    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PdfViewerActivityBinding>inflateInternal(inflater, R.layout.pdf_viewer_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PdfViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<PdfViewerActivityBinding>inflateInternal(inflater, R.layout.pdf_viewer_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Unlike inflate, this creates no new views; the cast assumes the view is a
     * pdf_viewer_activity root.
     */
    public static PdfViewerActivityBinding bind(@NonNull View view) {
        return (PdfViewerActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pdf_viewer_activity);
    }
}
