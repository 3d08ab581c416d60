/*
 * Keeps typed references to fifteen child views of the layout_id_photo tree, so callers read
 * fields instead of repeating lookups. Both inflate overloads build the tree from
 * R.layout.layout_id_photo and hand it to bind, which is the only place references are resolved;
 * bind also works on a tree inflated elsewhere. Every lookup must succeed before the private
 * constructor runs, so a returned binding has no null field. A layout lacking any listed id fails
 * in bind with an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class LayoutIdPhotoBinding implements ViewBinding {
  /**
   * Root view of the whole layout. bind casts the view it receives to LinearLayout, so a tree with
   * a different root type throws ClassCastException there instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idMakeNow;

  @NonNull
  public final RecyclerView idPhotoRv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView sizeHeight;

  @NonNull
  public final TextView sizeWidth;

  @NonNull
  public final ConstraintLayout tipIv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View vl1;

  @NonNull
  public final View vl2;

  @NonNull
  public final View vl3;

  @NonNull
  public final View vl4;

  private LayoutIdPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView idMakeNow,
      @NonNull RecyclerView idPhotoRv, @NonNull ImageView iv1, @NonNull TextView sizeHeight,
      @NonNull TextView sizeWidth, @NonNull ConstraintLayout tipIv, @NonNull TextView tipTv,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View vl1,
      @NonNull View vl2, @NonNull View vl3, @NonNull View vl4) {
    this.rootView = rootView;
    this.idMakeNow = idMakeNow;
    this.idPhotoRv = idPhotoRv;
    this.iv1 = iv1;
    this.sizeHeight = sizeHeight;
    this.sizeWidth = sizeWidth;
    this.tipIv = tipIv;
    this.tipTv = tipTv;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.vl1 = vl1;
    this.vl2 = vl2;
    this.vl3 = vl3;
    this.vl4 = vl4;
  }

  /**
   * Returns the exact root passed to bind, typed as LinearLayout so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has nothing to build
   * LayoutParams from, so the root's layout_ attributes are dropped until it is added somewhere.
   */
  @NonNull
  public static LayoutIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams. attachToRoot is
    // always false here, and any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_id_photo, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, so when several are absent the exception names the earliest.
    // With both tip_iv and tip_tv missing, id holds R.id.tip_iv at the break and the message
    // reports tip_iv.
    missingId: {
      id = R.id.idMakeNow;
      TextView idMakeNow = ViewBindings.findChildViewById(rootView, id);
      if (idMakeNow == null) {
        break missingId;
      }

      id = R.id.idPhotoRv;
      RecyclerView idPhotoRv = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoRv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.sizeHeight;
      TextView sizeHeight = ViewBindings.findChildViewById(rootView, id);
      if (sizeHeight == null) {
        break missingId;
      }

      id = R.id.sizeWidth;
      TextView sizeWidth = ViewBindings.findChildViewById(rootView, id);
      if (sizeWidth == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ConstraintLayout tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.vl1;
      View vl1 = ViewBindings.findChildViewById(rootView, id);
      if (vl1 == null) {
        break missingId;
      }

      id = R.id.vl2;
      View vl2 = ViewBindings.findChildViewById(rootView, id);
      if (vl2 == null) {
        break missingId;
      }

      id = R.id.vl3;
      View vl3 = ViewBindings.findChildViewById(rootView, id);
      if (vl3 == null) {
        break missingId;
      }

      id = R.id.vl4;
      View vl4 = ViewBindings.findChildViewById(rootView, id);
      if (vl4 == null) {
        break missingId;
      }

      return new LayoutIdPhotoBinding((LinearLayout) rootView, idMakeNow, idPhotoRv, iv1, sizeHeight,
          sizeWidth, tipIv, tipTv, v1, v2, v3, v4, vl1, vl2, vl3, vl4);
    }
    // getResourceName gives the full resource name, so a missing vl4 produces a message ending in
    // :id/vl4 after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
