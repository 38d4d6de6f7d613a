/*
 * Binds the item_image layout: a LinearLayout root with an ImageView and a TextView, each held in
 * a final field. Callers inflate it, optionally adding the root to a parent, and inflate hands the
 * tree to bind. bind finds both children in turn, so a successful return always holds both views.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewImage;

  @NonNull
  public final TextView textviewMessage;

  private ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageviewImage,
      @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.imageviewImage = imageviewImage;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    // imageview_image is looked up before textview_message, so when both are absent the exception
    // names imageview_image, because id still holds that value at the break.
    missingId: {
      id = R.id.imageview_image;
      ImageView imageviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewImage == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      // Only the root is cast; a root of another type throws ClassCastException here.
      return new ItemImageBinding((LinearLayout) rootView, imageviewImage, textviewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
