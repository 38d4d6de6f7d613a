/*
 * View binding for the activity_image layout. It inflates the layout, finds the image view,
 * progress bar and toolbar below the root, and keeps them in final fields. The constructor is
 * private, so a binding exists only once bind has found every required view.
 */
package com.selvatec.chatsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvatec.chatsdk.R;
import com.selvatec.chatsdk.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageviewImage;

  @NonNull
  public final ProgressBar progressbarImage;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageviewImage,
      @NonNull ProgressBar progressbarImage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageviewImage = imageviewImage;
    this.progressbarImage = progressbarImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is not attached, and its layout_ attributes have no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does that. Parent must therefore be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // with no progressbar_image the message ends in the resource name of R.id.progressbar_image.
    missingId: {
      id = R.id.imageview_image;
      ImageView imageviewImage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewImage == null) {
        break missingId;
      }

      id = R.id.progressbar_image;
      ProgressBar progressbarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressbarImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImageBinding((FrameLayout) rootView, imageviewImage, progressbarImage,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
