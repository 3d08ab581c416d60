/*
 * Wraps the dialog_compare_word layout: a ConstraintLayout root holding the layoutImage and
 * layoutText LinearLayouts, the popup_image ImageView and the popupText TextView. The inflate
 * overloads create the tree and hand it to bind. bind resolves the four ids against the root and
 * fails on the first one it cannot find. The ids mix camelCase and snake_case, so each lookup must
 * use exactly the name declared in R.id. The public fields are final and only set in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class DialogCompareWordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final TextView popupText;

  /**
   * Only reached from bind, after all four children have been found.
   */
  private DialogCompareWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutImage, @NonNull LinearLayout layoutText,
      @NonNull ImageView popupImage, @NonNull TextView popupText) {
    this.rootView = rootView;
    this.layoutImage = layoutImage;
    this.layoutText = layoutText;
    this.popupImage = popupImage;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompareWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the returned root is detached and has
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompareWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false on purpose; when it is true the root is added
    // to parent afterwards, and parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_compare_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompareWordBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Fixed lookup order layoutImage, layoutText, popup_image, popupText. If both popup_image and
    // popupText are missing, only popup_image is reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.layoutImage;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.popup_image;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.popupText;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; this cast is
      // reached only after all four lookups succeed.
      return new DialogCompareWordBinding((ConstraintLayout) rootView, layoutImage, layoutText,
          popupImage, popupText);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
