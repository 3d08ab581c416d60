/*
 * Gives typed access to the image, two text inputs and the text view of the activity_feedback
 * layout. inflate builds the view tree and passes its root to bind, which looks up the four ids in
 * a fixed order and throws at the first one not found, so a binding exists only when all four
 * views do. getRoot returns the root LinearLayout.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

/**
 * View binding for activity_feedback. bind() throws if a required view is missing.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView tvReport;

  /**
   * Takes the views bind has already checked; it does no lookups itself.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
      @NonNull EditText editContent, @NonNull EditText editPhone, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.editContent = editContent;
    this.editPhone = editPhone;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When false, the root stays detached and the caller places it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if add_image is found but edit_content is not, id still holds edit_content's id
    // when the break leaves, so the message names edit_content and the last two ids are never
    // looked up.
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; the four views are passed in the order the
      // constructor expects.
      return new ActivityFeedbackBinding((LinearLayout) rootView, addImage, editContent, editPhone,
          tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
