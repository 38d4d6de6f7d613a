/*
 * Gives typed access to the item_file layout: a LinearLayout root holding a frame with a progress
 * bar, an image view and three text views. inflate creates the tree and always finishes in bind,
 * which looks up each child by ID in a fixed order and stores it in a final field. Any absent
 * child stops the lookup with an exception, so a constructed object never has a null view. The
 * root is exposed twice, through getRoot and through linearFile.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFileProgress;

  @NonNull
  public final ImageView imageviewImage;

  /**
   * Same object as rootView, taken from the root cast rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout linearFile;

  @NonNull
  public final ProgressBar progressFile;

  @NonNull
  public final TextView textviewFilename;

  @NonNull
  public final TextView textviewFilesize;

  @NonNull
  public final TextView textviewMessage;

  private ItemFileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFileProgress, @NonNull ImageView imageviewImage,
      @NonNull LinearLayout linearFile, @NonNull ProgressBar progressFile,
      @NonNull TextView textviewFilename, @NonNull TextView textviewFilesize,
      @NonNull TextView textviewMessage) {
    this.rootView = rootView;
    this.frameFileProgress = frameFileProgress;
    this.imageviewImage = imageviewImage;
    this.linearFile = linearFile;
    this.progressFile = progressFile;
    this.textviewFilename = textviewFilename;
    this.textviewFilesize = textviewFilesize;
    this.textviewMessage = textviewMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from that
    // parent but leaves attachment to the step below.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the ID of the missing view.
    int id;
    // Lookups run in field order and stop at the first failure. If textview_filename is absent, id
    // was last set to R.id.textview_filename, so the message names it, and textview_filesize and
    // textview_message are never checked.
    missingId: {
      id = R.id.frame_file_progress;
      FrameLayout frameFileProgress = ViewBindings.findChildViewById(rootView, id);
      if (frameFileProgress == null) {
        break missingId;
      }

      id = R.id.imageview_image;
      ImageView imageviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewImage == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      LinearLayout linearFile = (LinearLayout) rootView;

      id = R.id.progressFile;
      ProgressBar progressFile = ViewBindings.findChildViewById(rootView, id);
      if (progressFile == null) {
        break missingId;
      }

      id = R.id.textview_filename;
      TextView textviewFilename = ViewBindings.findChildViewById(rootView, id);
      if (textviewFilename == null) {
        break missingId;
      }

      id = R.id.textview_filesize;
      TextView textviewFilesize = ViewBindings.findChildViewById(rootView, id);
      if (textviewFilesize == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      return new ItemFileBinding((LinearLayout) rootView, frameFileProgress, imageviewImage,
          linearFile, progressFile, textviewFilename, textviewFilesize, textviewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
