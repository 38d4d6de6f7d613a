/*
 * Gives typed access to the item_incoming_message layout: a ConstraintLayout root holding an
 * avatar image inside its own LinearLayout, three further LinearLayout containers and a date
 * TextView. inflate creates the tree and always ends in bind, which resolves six child IDs one
 * after another into final fields and takes the root itself for itemIncomingMessage. Any absent
 * child ends binding with an exception naming that ID, so a returned object has no null view.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imageviewAvatar;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout itemIncomingMessage;

  @NonNull
  public final LinearLayout linearlayoutAvatar;

  @NonNull
  public final LinearLayout linearlayoutButtonsContainer;

  @NonNull
  public final LinearLayout linearlayoutContainer;

  @NonNull
  public final LinearLayout pressedButtonsContainer;

  @NonNull
  public final TextView textviewDate;

  private ItemIncomingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imageviewAvatar, @NonNull ConstraintLayout itemIncomingMessage,
      @NonNull LinearLayout linearlayoutAvatar,
      @NonNull LinearLayout linearlayoutButtonsContainer,
      @NonNull LinearLayout linearlayoutContainer,
      @NonNull LinearLayout pressedButtonsContainer, @NonNull TextView textviewDate) {
    this.rootView = rootView;
    this.imageviewAvatar = imageviewAvatar;
    this.itemIncomingMessage = itemIncomingMessage;
    this.linearlayoutAvatar = linearlayoutAvatar;
    this.linearlayoutButtonsContainer = linearlayoutButtonsContainer;
    this.linearlayoutContainer = linearlayoutContainer;
    this.pressedButtonsContainer = pressedButtonsContainer;
    this.textviewDate = textviewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root while attachToRoot stays false;
    // attachment only happens through the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_incoming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingMessageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    // Six lookups run in field order: imageview_avatar, linearlayout_avatar,
    // linearlayout_buttons_container, linearlayout_container, pressed_buttons_container,
    // textview_date. If the layout lacks pressed_buttons_container, id holds
    // R.id.pressed_buttons_container at the break, the message names it, and textview_date is
    // never looked up.
    missingId: {
      id = R.id.imageview_avatar;
      CircleImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, with no null check; a root that is not
      // a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout itemIncomingMessage = (ConstraintLayout) rootView;

      id = R.id.linearlayout_avatar;
      LinearLayout linearlayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutAvatar == null) {
        break missingId;
      }

      id = R.id.linearlayout_buttons_container;
      LinearLayout linearlayoutButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutButtonsContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_container;
      LinearLayout linearlayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutContainer == null) {
        break missingId;
      }

      id = R.id.pressed_buttons_container;
      LinearLayout pressedButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pressedButtonsContainer == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      return new ItemIncomingMessageBinding((ConstraintLayout) rootView, imageviewAvatar,
          itemIncomingMessage, linearlayoutAvatar, linearlayoutButtonsContainer,
          linearlayoutContainer, pressedButtonsContainer, textviewDate);
    }
    // getResourceName resolves the stored ID into its full package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
