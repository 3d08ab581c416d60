/*
 * Binds the picture-editing layout: a LinearLayout root holding a ConstraintLayout, an ImageView
 * and seven TextViews. The two inflate overloads produce a root view and hand it to bind, which
 * resolves all nine children in a fixed order. A binding is constructed only when every lookup
 * succeeds. Otherwise a NullPointerException names the first missing id, so callers never see a
 * binding with null fields.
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

/**
 * 图片编辑布局
 */
public final class LayoutEditPictureBinding implements ViewBinding {
  /**
   * Private and final, returned by getRoot; it is the LinearLayout cast from the view given to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ConstraintLayout layoutSure;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvRealTake;

  @NonNull
  public final TextView tvRoteLeft;

  @NonNull
  public final TextView tvRoteRight;

  @NonNull
  public final TextView tvToWord;

  /**
   * Only bind calls this. Seven TextView parameters share a type, so argument order in bind is the
   * only thing keeping each field on its intended view.
   */
  private LayoutEditPictureBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView imageVip, @NonNull ConstraintLayout layoutSure, @NonNull TextView tvCopy,
      @NonNull TextView tvCrop, @NonNull TextView tvRealTake, @NonNull TextView tvRoteLeft,
      @NonNull TextView tvRoteRight, @NonNull TextView tvToWord) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imageVip = imageVip;
    this.layoutSure = layoutSure;
    this.tvCopy = tvCopy;
    this.tvCrop = tvCrop;
    this.tvRealTake = tvRealTake;
    this.tvRoteLeft = tvRoteLeft;
    this.tvRoteRight = tvRoteRight;
    this.tvToWord = tvToWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params because attachToRoot is false;
    // actual attaching is the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditPictureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Nine lookups run in field order, and id is reassigned before each one, so after an early
    // exit it identifies the view that was not found. Later views are not checked.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      // layoutSure is looked up like the other children; a nested ConstraintLayout under this id
      // must exist even though the root itself is a LinearLayout.
      id = R.id.layout_sure;
      ConstraintLayout layoutSure = ViewBindings.findChildViewById(rootView, id);
      if (layoutSure == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_real_take;
      TextView tvRealTake = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTake == null) {
        break missingId;
      }

      id = R.id.tv_rote_left;
      TextView tvRoteLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRoteLeft == null) {
        break missingId;
      }

      id = R.id.tv_rote_right;
      TextView tvRoteRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRoteRight == null) {
        break missingId;
      }

      id = R.id.tv_to_word;
      TextView tvToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvToWord == null) {
        break missingId;
      }

      // This cast to LinearLayout makes bind valid only on this layout's root; another root class
      // fails with ClassCastException.
      return new LayoutEditPictureBinding((LinearLayout) rootView, btnSure, imageVip, layoutSure,
          tvCopy, tvCrop, tvRealTake, tvRoteLeft, tvRoteRight, tvToWord);
    }
    // Example: if tv_crop and tv_to_word are both absent, the search stops at tv_crop, the fifth
    // lookup, and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
