/*
 * Binds the crop screen, whose LinearLayout root holds a crop image view, a confirm text, a bottom
 * bar and three action texts. inflate creates the view, and bind resolves the six children in a
 * fixed order into final fields. If a child is missing, bind throws with that child's resource
 * name, so a returned binding always holds every view.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import com.model.crop.CropImageView;

/**
 * Instances come only from bind through the private constructor, so every public field is
 * non-null.
 */
public final class ActivityCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ConstraintLayout saveBottomCl;

  @NonNull
  public final TextView tvAllScope;

  @NonNull
  public final TextView tvRotateLeft;

  @NonNull
  public final TextView tvRotateRight;

  private ActivityCropBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull CropImageView ivCrop, @NonNull ConstraintLayout saveBottomCl,
      @NonNull TextView tvAllScope, @NonNull TextView tvRotateLeft, @NonNull TextView tvRotateRight) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivCrop = ivCrop;
    this.saveBottomCl = saveBottomCl;
    this.tvAllScope = tvAllScope;
    this.tvRotateLeft = tvRotateLeft;
    this.tvRotateRight = tvRotateRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view when asked, keeps parent's layout
    // parameters on the root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, which is read after the block to build the error
    // message.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw. For example, a
    // missing rotate-left view leaves id at R.id.tvRotateLeft.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.save_bottom_cl;
      ConstraintLayout saveBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (saveBottomCl == null) {
        break missingId;
      }

      id = R.id.tv_all_scope;
      TextView tvAllScope = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScope == null) {
        break missingId;
      }

      // The lookups run in field order, so when several views are missing only the first one is
      // reported.
      id = R.id.tvRotateLeft;
      TextView tvRotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateLeft == null) {
        break missingId;
      }

      id = R.id.tvRotateRight;
      TextView tvRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRotateRight == null) {
        break missingId;
      }

      // The root cast requires the layout file's top element to be a LinearLayout.
      return new ActivityCropBinding((LinearLayout) rootView, btnSure, ivCrop, saveBottomCl,
          tvAllScope, tvRotateLeft, tvRotateRight);
    }
    // Runs only after a failed lookup, naming the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
