/*
 * Binds the office details layout: a coordinator root with app bar, collapsing toolbar, scroll
 * area, a frame around a choose button, and included toolbar, office card and send-to-and-from
 * panel. Four variables (user location, screen model, click listener, toolbar type) are stored by
 * setters that each set one dirty bit and request a rebind. executeBindings snapshots the bits and
 * pushes each value only to the views and child bindings that use it. It then runs the children's
 * pending bindings, so they see the new values in the same pass.
 */
package com.dorridex.sdek.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOfficeDetailsBindingImpl extends ActivityOfficeDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has ten slots. The root (slot 0) includes the panel at slot 7, the
        // collapsing toolbar (slot 1) includes the toolbar at slot 5, and the scroll view (slot 2)
        // includes the office card at slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"send_to_and_from_panel"},
            new int[] {7},
            new int[] {com.dorridex.sdek.apk.R.layout.send_to_and_from_panel});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.dorridex.sdek.apk.R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"view_office_card"},
            new int[] {6},
            new int[] {com.dorridex.sdek.apk.R.layout.view_office_card});
        // The app bar and map are found by id only and placed in slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorridex.sdek.apk.R.id.appbar, 8);
        sViewsWithIds.put(com.dorridex.sdek.apk.R.id.map, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ActivityOfficeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOfficeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: office card 0, toolbar 1 and panel 2, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (ViewOfficeCardBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (SendToAndFromPanelBinding) bindings[7]
            , (ToolbarBinding) bindings[5]
            );
        this.choose.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.mainContent.setTag(null);
        // Slot 3 is the frame around the choose button (slot 4). It has no public field, but
        // executeBindings sets its visibility.
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.officeCard);
        this.scroll.setTag(null);
        setContainedBinding(this.sendToAndFromFrame);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so a pass after this assignment
                // applies every value, including the one-time button shadow.
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        officeCard.invalidateAll();
        sendToAndFromFrame.invalidateAll();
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
        if (officeCard.hasPendingBindings()) {
            return true;
        }
        if (sendToAndFromFrame.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are routed as follows: 40 to location, 30 to screen model, 9 to click listener, 38
        // to toolbar type. An unmatched id returns false and stores nothing.
        if (40 == variableId) {
            setUserLocation((android.location.Location) variable);
        }
        else if (30 == variableId) {
            setScreenModel((com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel) variable);
        }
        else if (9 == variableId) {
            setClickListener((com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener) variable);
        }
        else if (38 == variableId) {
            setToolbarType((com.dorridex.sdek.ui.common.view.ToolbarType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserLocation(@Nullable android.location.Location UserLocation) {
        this.mUserLocation = UserLocation;
        synchronized(this) {
            // Each setter owns one bit: location 0x8, model 0x10, listener 0x20, toolbar type
            // 0x40. The OR keeps other pending bits.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setScreenModel(@Nullable com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel ScreenModel) {
        this.mScreenModel = ScreenModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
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
        officeCard.setLifecycleOwner(lifecycleOwner);
        sendToAndFromFrame.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change needs a rebind; an unknown local field id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOfficeCard((ViewOfficeCardBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeSendToAndFromFrame((SendToAndFromPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOfficeCard(ViewOfficeCardBinding OfficeCard, int fieldId) {
        // No mask in executeBindings tests 0x1, 0x2 or 0x4. These child bits only make
        // hasPendingBindings true and trigger a pass that runs the children's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSendToAndFromFrame(SendToAndFromPanelBinding SendToAndFromFrame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so setters called during the
            // pass mark the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.location.Location userLocation = mUserLocation;
        com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel screenModel = mScreenModel;
        com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener clickListener = mClickListener;
        com.dorridex.sdek.ui.common.view.ToolbarType toolbarType = mToolbarType;
        boolean screenModelSelectOfficeButtonVisible = false;

        // The model is read only on a model change or full invalidation. A null model leaves the
        // visibility value false.
        if ((dirtyFlags & 0x90L) != 0) {
                if (screenModel != null) {
                    // read screenModel.selectOfficeButtonVisible
                    screenModelSelectOfficeButtonVisible = screenModel.isSelectOfficeButtonVisible();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The shadow's arguments are constants, so it is applied only on full invalidation
            // (0x80), never on later changes.
            com.dorridex.sdek.utils.binding.DataBinder.setShadow(this.choose, com.dorridex.sdek.apk.R.color.colorPrimary);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Example: setScreenModel gives flags 0x10, and 0x10 & 0x90 is nonzero. So the frame
            // visibility, card model and panel model update, while the listener (0xa0 needs 0x20
            // or 0x80) and toolbar blocks are skipped.
            this.mboundView3.setVisibility(com.dorridex.sdek.utils.binding.DataBinder.convertBooleanToVisibility(screenModelSelectOfficeButtonVisible));
            this.officeCard.setScreenModel(screenModel);
            this.sendToAndFromFrame.setScreenModel(screenModel);
        }
        // The same listener goes to both the card and the panel, but the user location goes only
        // to the card.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.officeCard.setClickListener(clickListener);
            this.sendToAndFromFrame.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.officeCard.setUserLocation(userLocation);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbar.setToolbarType(toolbarType);
        }
        // The children run after their inputs were set above, so their views reflect this pass's
        // values.
        executeBindingsOn(toolbar);
        executeBindingsOn(officeCard);
        executeBindingsOn(sendToAndFromFrame);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): officeCard
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): sendToAndFromFrame
        flag 3 (0x8L): userLocation
        flag 4 (0x10L): screenModel
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): toolbarType
        flag 7 (0x80L): null
    flag mapping end*/
}
