/*
 * Declares the views and bindable variables of the office search layout: the result list, a
 * no-result label, a hint label, and included progress panel and search toolbar bindings. The
 * concrete subclass fills the final fields once through this constructor from its bindings array
 * and implements the screen model setter.
 */
package com.dorridex.sdek.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.sdek.ui.common.view.ToolbarType;
import com.dorridex.sdek.ui.office.search.model.OfficeSearchScreenModel;

public abstract class ActivityOfficeSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final ProgressPanelCircle30Binding progressPanelFrame;

  @NonNull
  public final SearchToolbarBinding toolbar;

  @NonNull
  public final TextView toolbarHint;

  /**
   * This field is protected so that the subclass setters can store values here and its rebind pass
   * can read them.
   */
  @Bindable
  protected ToolbarType mToolbarType;

  @Bindable
  protected OfficeSearchScreenModel mScreenModel;

  protected ActivityOfficeSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, TextView noResult,
      ProgressPanelCircle30Binding progressPanelFrame, SearchToolbarBinding toolbar,
      TextView toolbarHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.noResult = noResult;
    this.progressPanelFrame = progressPanelFrame;
    this.toolbar = toolbar;
    this.toolbarHint = toolbarHint;
  }

  public abstract void setScreenModel(@Nullable OfficeSearchScreenModel screenModel);
}
