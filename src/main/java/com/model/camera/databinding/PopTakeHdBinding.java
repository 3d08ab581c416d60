/*
 * Gives typed access to four LinearLayout children of the pop_take_hd layout, whose root is also a
 * LinearLayout. inflate builds the tree and passes it to bind. bind builds an instance only if all
 * four ids are found, and otherwise throws NullPointerException with the first missing id's name.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class PopTakeHdBinding implements ViewBinding {
  /**
   * The root itself. bind casts the supplied view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHigh;

  @NonNull
  public final LinearLayout layoutLargeImage;

  @NonNull
  public final LinearLayout layoutProvincialFlow;

  @NonNull
  public final LinearLayout layoutUltra;

  private PopTakeHdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHigh,
      @NonNull LinearLayout layoutLargeImage, @NonNull LinearLayout layoutProvincialFlow,
      @NonNull LinearLayout layoutUltra) {
    this.rootView = rootView;
    this.layoutHigh = layoutHigh;
    this.layoutLargeImage = layoutLargeImage;
    this.layoutProvincialFlow = layoutProvincialFlow;
    this.layoutUltra = layoutUltra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply LayoutParams.
   */
  @NonNull
  public static PopTakeHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTakeHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_take_hd, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTakeHdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If layout_high is absent, the block exits at the first check with id equal to
    // R.id.layout_high, and the later lookups are never performed.
    missingId: {
      id = R.id.layout_high;
      LinearLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_large_image;
      LinearLayout layoutLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLargeImage == null) {
        break missingId;
      }

      id = R.id.layout_provincial_flow;
      LinearLayout layoutProvincialFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvincialFlow == null) {
        break missingId;
      }

      id = R.id.layout_ultra;
      LinearLayout layoutUltra = ViewBindings.findChildViewById(rootView, id);
      if (layoutUltra == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so the instance has no null fields.
      return new PopTakeHdBinding((LinearLayout) rootView, layoutHigh, layoutLargeImage,
          layoutProvincialFlow, layoutUltra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
