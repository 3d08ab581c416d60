/*
 * Gives typed access to a layout with two ImageViews and a TextView under a ConstraintLayout root.
 * Inflating routes through bind, which finds each child by ID in a fixed order and stops at the
 * first one missing, throwing an exception that names it. Otherwise all three views are stored in
 * final fields.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class ItemSeekRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBeauty;

  @NonNull
  public final ImageView imageBeautySel;

  @NonNull
  public final TextView nameBeauty;

  private ItemSeekRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBeauty, @NonNull ImageView imageBeautySel,
      @NonNull TextView nameBeauty) {
    this.rootView = rootView;
    this.imageBeauty = imageBeauty;
    this.imageBeautySel = imageBeautySel;
    this.nameBeauty = nameBeauty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeekRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeekRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root only takes parent's layout
    // parameters and is added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seek_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeekRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_beauty;
      ImageView imageBeauty = ViewBindings.findChildViewById(rootView, id);
      if (imageBeauty == null) {
        break missingId;
      }

      // id is set before each lookup so that, after a break, it still holds the ID that failed;
      // with image_beauty found and image_beauty_sel absent, the message names image_beauty_sel
      // and name_beauty is never looked up.
      id = R.id.image_beauty_sel;
      ImageView imageBeautySel = ViewBindings.findChildViewById(rootView, id);
      if (imageBeautySel == null) {
        break missingId;
      }

      id = R.id.name_beauty;
      TextView nameBeauty = ViewBindings.findChildViewById(rootView, id);
      if (nameBeauty == null) {
        break missingId;
      }

      return new ItemSeekRecyclerBinding((ConstraintLayout) rootView, imageBeauty, imageBeautySel,
          nameBeauty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
