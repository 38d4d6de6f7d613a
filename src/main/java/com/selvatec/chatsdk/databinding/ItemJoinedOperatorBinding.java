/*
 * Binds the item_joined_operator layout: a LinearLayout root holding a CircleImageView and two
 * TextViews, operatorName and operatorTitle, each exposed as a final field. inflate creates the
 * tree, attaches it to parent only when asked, and hands it to bind, which resolves the three
 * children in order. A missing child ends binding with an exception, so a returned object never
 * holds a null view.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemJoinedOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView operatorAvatar;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView operatorTitle;

  private ItemJoinedOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView operatorAvatar, @NonNull TextView operatorName,
      @NonNull TextView operatorTitle) {
    this.rootView = rootView;
    this.operatorAvatar = operatorAvatar;
    this.operatorName = operatorName;
    this.operatorTitle = operatorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJoinedOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; adding the root to parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_joined_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJoinedOperatorBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    // Lookups go operator_avatar, operator_name, operator_title and stop at the first miss. If
    // operator_name is absent, id holds R.id.operator_name at the break, so the message names it
    // and operator_title is skipped.
    missingId: {
      id = R.id.operator_avatar;
      CircleImageView operatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (operatorAvatar == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.operator_title;
      TextView operatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (operatorTitle == null) {
        break missingId;
      }

      return new ItemJoinedOperatorBinding((LinearLayout) rootView, operatorAvatar, operatorName,
          operatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
