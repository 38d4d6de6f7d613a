/*
 * Pushes five int properties into the confirm dialog's views: an image, a title with its colour, a
 * description and the done button's text. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the lock, notifies property listeners and requests a rebind. executeBindings
 * later takes and clears the flags in one locked step. It then updates only the views whose bit,
 * or the full-rebind bit 0x20, is set. setVariable routes generic variable ids to the same
 * setters.
 */
package com.dorridex.sdek.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the confirm dialog: the icon, title (in its colour), description and button text are
 * resource ids; 0 leaves a view empty.
 */
public class DialogConfirmBindingImpl extends DialogConfirmBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btnDone is found by id and stored at slot 4; the other slots hold views found by their
        // binding tags.
        sViewsWithIds.put(com.dorridex.sdek.apk.R.id.btnDone, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DialogConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the image, 2 the title, 3 the description and
        // 4 btnDone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask in executeBindings includes it, so
                // all five properties are reapplied.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            // The cast unboxes the Object, so a null value throws NullPointerException and a value
            // that is not an Integer throws ClassCastException.
            setIcon((int) variable);
        }
        else if (34 == variableId) {
            setTitle((int) variable);
        }
        else if (35 == variableId) {
            setTitleColor((int) variable);
        }
        else if (12 == variableId) {
            setDescription((int) variable);
        }
        else if (5 == variableId) {
            setButton((int) variable);
        }
        else {
            // An id not listed leaves every property unchanged and is reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x1 matches only the icon check in executeBindings, so the next pass leaves the
            // other views as they were.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners receive the same id that setVariable matches for the icon.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setTitle(int Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setDescription(int Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setButton(int Button) {
        this.mButton = Button;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock means a setter called after this point
            // sets a fresh bit, which a later pass handles.
            mDirtyFlags = 0;
        }
        // Needed only to resolve the title colour resource into a colour value.
        android.content.Context context = getRoot().getContext();
        // Example: after only setTitle the flags are 0x2. 0x21 & 0x2 is 0, so the icon is skipped,
        // while 0x22 & 0x2 is nonzero, so the title is set. A value of 0 is never passed on, so
        // that view keeps what it showed before.
        if ((dirtyFlags & 0x21L) != 0 && mIcon != 0) {
            this.mboundView1.setImageResource(mIcon);
        }
        if ((dirtyFlags & 0x22L) != 0 && mTitle != 0) {
            this.mboundView2.setText(mTitle);
        }
        if ((dirtyFlags & 0x24L) != 0 && mTitleColor != 0) {
            // mTitleColor holds a colour resource id; ContextCompat.getColor turns it into the
            // colour int that setTextColor expects.
            this.mboundView2.setTextColor(androidx.core.content.ContextCompat.getColor(context, mTitleColor));
        }
        if ((dirtyFlags & 0x28L) != 0 && mDescription != 0) {
            this.mboundView3.setText(mDescription);
        }
        if ((dirtyFlags & 0x30L) != 0 && mButton != 0) {
            this.btnDone.setText(mButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): title
        flag 2 (0x4L): titleColor
        flag 3 (0x8L): description
        flag 4 (0x10L): button
        flag 5 (0x20L): null
    flag mapping end*/
}
