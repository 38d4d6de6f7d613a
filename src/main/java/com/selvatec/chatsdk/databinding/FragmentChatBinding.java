/*
 * View binding for the fragment_chat layout. inflate creates the view tree, and bind resolves nine
 * descendants into final fields: the menu, rate, file and send buttons, the message field, the
 * chat list, the preloader and two containers. The root LinearLayout is kept both as rootView and
 * as linearlayoutContent. bind checks each id in a fixed order and throws on the first one not
 * found, so a binding object holds every required view.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonFileSend;

  @NonNull
  public final ImageView buttonMenu;

  @NonNull
  public final ImageView buttonRate;

  @NonNull
  public final ImageView buttonSend;

  @NonNull
  public final CoordinatorLayout coordinatorlayoutContent;

  @NonNull
  public final EditText edittextMessage;

  @NonNull
  public final LinearLayout linearlayoutActions;

  @NonNull
  public final LinearLayout linearlayoutContent;

  @NonNull
  public final LinearLayout linearlayoutMessagesPreloader;

  @NonNull
  public final RecyclerView recyclerviewChat;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonFileSend,
      @NonNull ImageView buttonMenu, @NonNull ImageView buttonRate, @NonNull ImageView buttonSend,
      @NonNull CoordinatorLayout coordinatorlayoutContent, @NonNull EditText edittextMessage,
      @NonNull LinearLayout linearlayoutActions, @NonNull LinearLayout linearlayoutContent,
      @NonNull LinearLayout linearlayoutMessagesPreloader,
      @NonNull RecyclerView recyclerviewChat) {
    this.rootView = rootView;
    this.buttonFileSend = buttonFileSend;
    this.buttonMenu = buttonMenu;
    this.buttonRate = buttonRate;
    this.buttonSend = buttonSend;
    this.coordinatorlayoutContent = coordinatorlayoutContent;
    this.edittextMessage = edittextMessage;
    this.linearlayoutActions = linearlayoutActions;
    this.linearlayoutContent = linearlayoutContent;
    this.linearlayoutMessagesPreloader = linearlayoutMessagesPreloader;
    this.recyclerviewChat = recyclerviewChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false, so the inflater never attaches; addView below attaches when asked.
    // Parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the view that was missing. For
    // example, if only edittext_message is absent, the first five lookups pass and the exception
    // carries the resource name of R.id.edittext_message.
    missingId: {
      id = R.id.button_file_send;
      ImageView buttonFileSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonFileSend == null) {
        break missingId;
      }

      id = R.id.button_menu;
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.button_rate;
      ImageView buttonRate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRate == null) {
        break missingId;
      }

      id = R.id.button_send;
      ImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.coordinatorlayout_content;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // but of another class throws ClassCastException rather than breaking.
      CoordinatorLayout coordinatorlayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayoutContent == null) {
        break missingId;
      }

      id = R.id.edittext_message;
      EditText edittextMessage = ViewBindings.findChildViewById(rootView, id);
      if (edittextMessage == null) {
        break missingId;
      }

      id = R.id.linearlayout_actions;
      LinearLayout linearlayoutActions = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutActions == null) {
        break missingId;
      }

      // linearlayoutContent is the root view itself. findChildViewById searches only the root's
      // descendants, so the root is cast instead, and a root of another class fails here with
      // ClassCastException.
      LinearLayout linearlayoutContent = (LinearLayout) rootView;
      id = R.id.linearlayout_messages_preloader;
      LinearLayout linearlayoutMessagesPreloader = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMessagesPreloader == null) {
        break missingId;
      }

      id = R.id.recyclerview_chat;
      RecyclerView recyclerviewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChat == null) {
        break missingId;
      }

      // The cast of rootView cannot fail at this point, since the same cast already succeeded
      // above.
      return new FragmentChatBinding((LinearLayout) rootView, buttonFileSend, buttonMenu,
          buttonRate, buttonSend, coordinatorlayoutContent, edittextMessage, linearlayoutActions,
          linearlayoutContent, linearlayoutMessagesPreloader, recyclerviewChat);
    }
    // This NullPointerException reports a layout mismatch, not a null argument: the inflated
    // layout lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
