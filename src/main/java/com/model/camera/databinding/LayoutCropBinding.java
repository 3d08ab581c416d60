/*
 * Wraps the inflated crop layout, whose root is a ConstraintLayout, and holds direct references to
 * seven of its descendant views so callers need no id lookups of their own. Both inflate overloads
 * end in bind, which resolves each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The references are final, and instances come only
 * from inflate or bind.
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
 * 图片裁剪布局
 */
public final class LayoutCropBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView sealCancel;

  @NonNull
  public final ImageView sealSave;

  @NonNull
  public final TextView tallScope;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final View view;

  private LayoutCropBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll,
      @NonNull ImageView sealCancel, @NonNull ImageView sealSave, @NonNull TextView tallScope,
      @NonNull TextView tvAuto, @NonNull TextView tvRotate, @NonNull View view) {
    this.rootView = rootView;
    this.ll = ll;
    this.sealCancel = sealCancel;
    this.sealSave = sealSave;
    this.tallScope = tallScope;
    this.tvAuto = tvAuto;
    this.tvRotate = tvRotate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to derive root layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false: the inflater can derive root layout
    // params from parent, while attaching is left to the step below. When attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCropBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.sealCancel;
      ImageView sealCancel = ViewBindings.findChildViewById(rootView, id);
      if (sealCancel == null) {
        break missingId;
      }

      id = R.id.sealSave;
      ImageView sealSave = ViewBindings.findChildViewById(rootView, id);
      if (sealSave == null) {
        break missingId;
      }

      id = R.id.tallScope;
      TextView tallScope = ViewBindings.findChildViewById(rootView, id);
      if (tallScope == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvRotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with
      // ClassCastException after all seven lookups succeeded.
      return new LayoutCropBinding((ConstraintLayout) rootView, ll, sealCancel, sealSave, tallScope,
          tvAuto, tvRotate, view);
    }
    // Example: if only tvAuto is absent, id still holds R.id.tvAuto, and the message ends with
    // that id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
