/*
 * Binds the image_view ImageView and the share_word TextView of the activity_watch_image layout to
 * typed fields under a LinearLayout root. Both inflate methods end in bind, which checks
 * image_view before share_word and throws a NullPointerException naming the first missing id.
 */
package com.model.camera.databinding;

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

import com.model.camera.R;

public final class ActivityWatchImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView shareWord;

  private ActivityWatchImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView shareWord) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shareWord = shareWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. Attaching waits for attachToParent,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // id is updated before each lookup, so if both views are missing the message names image_view,
    // the one checked first.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.share_word;
      TextView shareWord = ViewBindings.findChildViewById(rootView, id);
      if (shareWord == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the root to be a LinearLayout.
      return new ActivityWatchImageBinding((LinearLayout) rootView, imageView, shareWord);
    }
    // Resolves the int id left by the failed lookup to a name such as package:id/share_word for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
