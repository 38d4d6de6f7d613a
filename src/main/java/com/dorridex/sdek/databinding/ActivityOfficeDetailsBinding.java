/*
 * Typed binding for the office details screen. It exposes the app bar, collapsing toolbar,
 * coordinator, scroll view, map container and choose button, and holds the bindings of three
 * included layouts: office card, send-to-and-from panel and toolbar. Four bindable variables feed
 * it, namely the user's location, the screen model, a click listener and the toolbar type, and
 * each has an abstract setter for a subclass to implement. The class defines no getters for these
 * variables and no inflate or bind factory methods.
 */
package com.dorridex.sdek.databinding;

import android.location.Location;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dorridex.sdek.ui.common.view.ToolbarType;
import com.dorridex.sdek.ui.office.details.model.OfficeDetailsScreenModel;
import com.dorridex.sdek.ui.office.details.view.IOfficeDetailsClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityOfficeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Button choose;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final FrameLayout map;

    /**
     * Included layouts are held as their own binding objects rather than as views, so their
     * variables are set through those objects.
     */
    @NonNull
    public final ViewOfficeCardBinding officeCard;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final SendToAndFromPanelBinding sendToAndFromFrame;

    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected Location mUserLocation;

    @Bindable
    protected OfficeDetailsScreenModel mScreenModel;

    @Bindable
    protected IOfficeDetailsClickListener mClickListener;

    @Bindable
    protected ToolbarType mToolbarType;

    /**
     * The views arrive already mapped and cast, and this constructor only stores them in the
     * public final fields.
     */
    protected ActivityOfficeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appbar, Button choose, CollapsingToolbarLayout collapsingToolbar,
        CoordinatorLayout mainContent, FrameLayout map, ViewOfficeCardBinding officeCard,
        NestedScrollView scroll, SendToAndFromPanelBinding sendToAndFromFrame, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.choose = choose;
        this.collapsingToolbar = collapsingToolbar;
        this.mainContent = mainContent;
        this.map = map;
        this.officeCard = officeCard;
        this.scroll = scroll;
        this.sendToAndFromFrame = sendToAndFromFrame;
        this.toolbar = toolbar;
    }

    public abstract void setUserLocation(@Nullable Location userLocation);

    public abstract void setScreenModel(@Nullable OfficeDetailsScreenModel screenModel);

    public abstract void setClickListener(@Nullable IOfficeDetailsClickListener clickListener);

    public abstract void setToolbarType(@Nullable ToolbarType toolbarType);
}
