/*
 * Binds the item_choose_document layout, whose ConstraintLayout root is also exposed as
 * itemContent. The other fields are two ImageViews (idImgSelect and img) and three TextViews
 * (tv_name, tv_size and tv_time). The inflate overloads create the tree and pass it to bind. bind
 * walks the ids in field order and takes itemContent from the root in the middle of that walk. The
 * result is a holder with six final child references plus the root.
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

public final class ItemChooseDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idImgSelect;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the root ConstraintLayout itself, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only by bind, which passes the root twice: as rootView and as itemContent.
   */
  private ItemChooseDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idImgSelect, @NonNull ImageView img,
      @NonNull ConstraintLayout itemContent, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.idImgSelect = idImgSelect;
    this.img = img;
    this.itemContent = itemContent;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; when attachToParent is true it is also the target of addView
    // and must be non-null.
    View root = inflater.inflate(R.layout.item_choose_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseDocumentBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Lookups run in the order idImgSelect, img, tv_name, tv_size, tv_time. If idImgSelect is
    // found and img is missing, the message names img.
    missingId: {
      id = R.id.idImgSelect;
      ImageView idImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (idImgSelect == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root doubles as itemContent, so there is no lookup or null check here. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException only after idImgSelect and img
      // were found.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The same root reference is passed for rootView and itemContent, so the two fields always
      // point at one view.
      return new ItemChooseDocumentBinding((ConstraintLayout) rootView, idImgSelect, img,
          itemContent, tvName, tvSize, tvTime);
    }
    // itemContent can never be the reported view, because it is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
