/*
 * Holds the views of the item_edit_pic layout: a RelativeLayout root with a continueLL
 * LinearLayout and two ImageViews, item_delete and item_image. The inflate overloads create the
 * tree and hand its root to bind. bind requires all three children by id and throws, naming the
 * first id it cannot find, if any is missing.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class ItemEditPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout continueLL;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemImage;

  /**
   * Private; holders are only built by bind after the three children are found.
   */
  private ItemEditPicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout continueLL,
      @NonNull ImageView itemDelete, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.continueLL = continueLL;
    this.itemDelete = itemDelete;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditPicBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Checked in order continueLL, item_delete, item_image. If item_delete and item_image are both
    // absent, the error names item_delete.
    missingId: {
      id = R.id.continueLL;
      LinearLayout continueLL = ViewBindings.findChildViewById(rootView, id);
      if (continueLL == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // succeeded.
      return new ItemEditPicBinding((RelativeLayout) rootView, continueLL, itemDelete, itemImage);
    }
    // Converts the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
