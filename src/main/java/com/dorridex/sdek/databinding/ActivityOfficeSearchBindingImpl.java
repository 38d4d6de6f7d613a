/*
 * Binds the office search layout: a hint label, a frame holding a progress panel, the result list,
 * a no-result label and the search toolbar. Besides the screen model and toolbar type, it observes
 * three ObservableBoolean fields of the model (visibleClear, noResultState, initLoading) as local
 * fields 2 to 4, so setting one marks just its own dirty bit. executeBindings snapshots the bits
 * and re-reads only the affected model parts. It re-registers the observed booleans for the
 * current model, then applies list and no-result visibility, progress visibility, toolbar state
 * and the hint.
 */
package com.dorridex.sdek.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOfficeSearchBindingImpl extends ActivityOfficeSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has seven slots. The root (slot 0) includes the search toolbar at
        // slot 5, and the frame (slot 2) includes the progress panel at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"search_toolbar"},
            new int[] {5},
            new int[] {com.dorridex.sdek.apk.R.layout.search_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"progress_panel_circle_30"},
            new int[] {6},
            new int[] {com.dorridex.sdek.apk.R.layout.progress_panel_circle_30});
        // A null table means no view in this layout is located by id alone; every slot comes from
        // tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityOfficeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOfficeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five observed local fields: toolbar 0, progress panel 1, and the model's three
        // booleans 2 to 4.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ProgressPanelCircle30Binding) bindings[6]
            , (SearchToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.noResult.setTag(null);
        setContainedBinding(this.progressPanelFrame);
        setContainedBinding(this.toolbar);
        this.toolbarHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask below, so this assignment makes the next pass re-read
                // the whole model and reapply every view.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        progressPanelFrame.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (progressPanelFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setScreenModel((com.dorridex.sdek.ui.office.search.model.OfficeSearchScreenModel) variable);
        }
        else if (38 == variableId) {
            setToolbarType((com.dorridex.sdek.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScreenModel(@Nullable com.dorridex.sdek.ui.office.search.model.OfficeSearchScreenModel ScreenModel) {
        this.mScreenModel = ScreenModel;
        synchronized(this) {
            // The screen model bit 0x20 is in masks 0xa4, 0xa8, 0xa0 and 0xb0, so a new model
            // re-reads all four groups and re-registers its booleans.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setToolbarType(@Nullable com.dorridex.sdek.ui.common.view.ToolbarType ToolbarType) {
        this.mToolbarType = ToolbarType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        progressPanelFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 2 to 4 are the booleans registered through updateRegistration in executeBindings.
        // A set() on one of them reaches the matching handler here.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((SearchToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgressPanelFrame((ProgressPanelCircle30Binding) object, fieldId);
            case 2 :
                return onChangeScreenModelVisibleClear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeScreenModelNoResultState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeScreenModelInitLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(SearchToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressPanelFrame(ProgressPanelCircle30Binding ProgressPanelFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each boolean handler sets its own bit (visibleClear 0x4, noResultState 0x8, initLoading
     * 0x10), so only the views tied to that boolean are redone.
     */
    private boolean onChangeScreenModelVisibleClear(androidx.databinding.ObservableBoolean ScreenModelVisibleClear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelNoResultState(androidx.databinding.ObservableBoolean ScreenModelNoResultState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenModelInitLoading(androidx.databinding.ObservableBoolean ScreenModelInitLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so changes arriving mid-pass
            // mark the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorridex.sdek.ui.office.search.model.OfficeSearchScreenModel screenModel = mScreenModel;
        com.dorridex.sdek.ui.common.view.ToolbarType toolbarType = mToolbarType;
        androidx.databinding.ObservableBoolean screenModelVisibleClear = null;
        androidx.databinding.ObservableBoolean screenModelNoResultState = null;
        androidx.databinding.ObservableBoolean screenModelInitLoading = null;
        boolean screenModelVisibleClearGet = false;
        boolean notScreenModelNoResultStateGet = false;
        boolean screenModelNoResultStateGet = false;
        boolean screenModelIsSearchHintVisible = false;
        boolean screenModelInitLoadingGet = false;
        int screenModelGetSearchHint = 0;

        // 0xbc is 0x80, 0x20, 0x10, 0x8 and 0x4 combined, so a toolbar-type-only change (0x40)
        // skips all model reads.
        if ((dirtyFlags & 0xbcL) != 0) {


            if ((dirtyFlags & 0xa4L) != 0) {


                    if (screenModel != null) {
                        // read screenModel.visibleClear
                        screenModelVisibleClear = screenModel.getVisibleClear();
                    }
                    // Registering the current model's boolean moves observation off the previous
                    // model. With a null model, null is passed here and the value stays false.
                    updateRegistration(2, screenModelVisibleClear);


                    if (screenModelVisibleClear != null) {
                        // read screenModel.visibleClear.get()
                        screenModelVisibleClearGet = screenModelVisibleClear.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {


                    if (screenModel != null) {
                        // read screenModel.noResultState
                        screenModelNoResultState = screenModel.getNoResultState();
                    }
                    updateRegistration(3, screenModelNoResultState);


                    if (screenModelNoResultState != null) {
                        // read screenModel.noResultState.get()
                        screenModelNoResultStateGet = screenModelNoResultState.get();
                    }


                    // read !screenModel.noResultState.get()
                    notScreenModelNoResultStateGet = !screenModelNoResultStateGet;
            }
            if ((dirtyFlags & 0xa0L) != 0) {



                    // The hint and its visibility are plain calls, not observed. Later changes
                    // inside the model show only after the model is set again or everything is
                    // invalidated.
                    if (screenModel != null) {
                        // read screenModel.isSearchHintVisible()
                        screenModelIsSearchHintVisible = screenModel.isSearchHintVisible();
                        // read screenModel.getSearchHint()
                        screenModelGetSearchHint = screenModel.getSearchHint();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                    if (screenModel != null) {
                        // read screenModel.initLoading
                        screenModelInitLoading = screenModel.getInitLoading();
                    }
                    updateRegistration(4, screenModelInitLoading);


                    if (screenModelInitLoading != null) {
                        // read screenModel.initLoading.get()
                        screenModelInitLoadingGet = screenModelInitLoading.get();
                    }
            }
        }
        // Example: noResultState.set(true) sets 0x8. That passes 0xbc and 0xa8, so this block runs
        // while the progress, hint and toolbar blocks are skipped.
        if ((dirtyFlags & 0xa8L) != 0) {
            this.list.setVisibility(com.dorridex.sdek.utils.binding.DataBinder.convertBooleanToVisibility(notScreenModelNoResultStateGet));
            com.dorridex.sdek.core.ui.binding.BindingAdapters.showIf(this.noResult, screenModelNoResultStateGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // The progress panel has no variables of its own here, so only its root view's
            // visibility is driven by initLoading.
            com.dorridex.sdek.core.ui.binding.BindingAdapters.visibleIf(this.progressPanelFrame.getRoot(), screenModelInitLoadingGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbar.setToolbarType(toolbarType);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Only a visibleClear change, a new model or full invalidation reaches the toolbar's
            // visible flag.
            this.toolbar.setVisible(screenModelVisibleClearGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The int from getSearchHint goes to TextView.setText(int), which treats it as a
            // string resource id.
            this.toolbarHint.setText(screenModelGetSearchHint);
            com.dorridex.sdek.core.ui.binding.BindingAdapters.showIf(this.toolbarHint, screenModelIsSearchHintVisible);
        }
        // The included bindings run after their inputs were set above, so their views update
        // within this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(progressPanelFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): progressPanelFrame
        flag 2 (0x4L): screenModel.visibleClear
        flag 3 (0x8L): screenModel.noResultState
        flag 4 (0x10L): screenModel.initLoading
        flag 5 (0x20L): screenModel
        flag 6 (0x40L): toolbarType
        flag 7 (0x80L): null
    flag mapping end*/
}
