/*
 * Binds one row of the item_file_document layout, holding eight child views looked up by id plus
 * the root itself, exposed as itemContent. bind checks each child in order and builds the object
 * only when all are present. Both inflate methods create the row from R.layout.item_file_document
 * and feed its root to bind.
 */
package com.symerel.ocrsm.databinding;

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

import com.symerel.ocrsm.R;

public final class ItemFileDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRename;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView img;

  /**
   * Refers to the same object as the private root, so callers get it typed as ConstraintLayout
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  /**
   * Plain View because bind asks for no narrower type, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private ItemFileDocumentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRename, @NonNull TextView btnShare, @NonNull ImageView img,
      @NonNull ConstraintLayout itemContent, @NonNull View line, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.img = img;
    this.itemContent = itemContent;
    this.line = line;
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
  public static ItemFileDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets LayoutInflater give the root matching LayoutParams; attaching
    // happens solely through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileDocumentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in declaration order, so a row missing both btn_share and tv_time reports
    // btn_share.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      TextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // No lookup here: itemContent is the root, which ViewBindings.findChildViewById does not
      // return because it searches only the root's children, so the root is cast directly and
      // needs no null check.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      // Same cast as for itemContent, so rootView and itemContent end up as one object; a root
      // that is not a ConstraintLayout already threw at that earlier cast, before line and the
      // text views were checked.
      return new ItemFileDocumentBinding((ConstraintLayout) rootView, btnDelete, btnRename,
          btnShare, img, itemContent, line, tvName, tvSize, tvTime);
    }
    // id names the first missing child, e.g. R.id.tv_size when tv_name was found but tv_size was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
