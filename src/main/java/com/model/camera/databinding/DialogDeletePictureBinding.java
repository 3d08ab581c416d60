/*
 * Holds the views of the dialog_delete_picture layout, which has a RelativeLayout root. Inside are
 * a second RelativeLayout (bkg), three button TextViews, a title and a tip TextView, an ImageView
 * divider and two plain View dividers. The inflate overloads create the tree and pass it to bind.
 * bind checks the eight ids one after another and builds the holder only when every one is
 * present. As in the other layouts, any missing child turns into a NullPointerException whose
 * message carries that child's resource name. The holder itself keeps no other state.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class DialogDeletePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by id, which is a separate view from the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout bkg;

  @NonNull
  public final TextView btnCenter;

  @NonNull
  public final TextView btnSelectNegative;

  @NonNull
  public final TextView btnSelectPositive;

  @NonNull
  public final ImageView splitHorizontal;

  /**
   * Typed as plain View, so the layout may use any view class for these two dividers and the
   * lookup still succeeds.
   */
  @NonNull
  public final View splitVertical1;

  @NonNull
  public final View splitVertical2;

  @NonNull
  public final TextView txtDialogTip;

  @NonNull
  public final TextView txtDialogTitle;

  /**
   * Takes the root plus eight children; only bind calls it, with every child already checked for
   * null.
   */
  private DialogDeletePictureBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bkg,
      @NonNull TextView btnCenter, @NonNull TextView btnSelectNegative,
      @NonNull TextView btnSelectPositive, @NonNull ImageView splitHorizontal,
      @NonNull View splitVertical1, @NonNull View splitVertical2, @NonNull TextView txtDialogTip,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.bkg = bkg;
    this.btnCenter = btnCenter;
    this.btnSelectNegative = btnSelectNegative;
    this.btnSelectPositive = btnSelectPositive;
    this.splitHorizontal = splitHorizontal;
    this.splitVertical1 = splitVertical1;
    this.splitVertical2 = splitVertical2;
    this.txtDialogTip = txtDialogTip;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeletePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeletePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies the layout params for the root. Attaching happens only
    // through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeletePictureBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Eight lookups in declaration order, from bkg to txt_dialog_title. For example, if
    // btn_selectPositive is absent, the three views found before it are discarded and the error
    // names btn_selectPositive.
    missingId: {
      id = R.id.bkg;
      RelativeLayout bkg = ViewBindings.findChildViewById(rootView, id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.btn_center;
      TextView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_selectNegative;
      TextView btnSelectNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNegative == null) {
        break missingId;
      }

      id = R.id.btn_selectPositive;
      TextView btnSelectPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPositive == null) {
        break missingId;
      }

      id = R.id.split_horizontal;
      ImageView splitHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (splitHorizontal == null) {
        break missingId;
      }

      // The two vertical dividers are found with separate ids, so each must exist in the layout
      // even though both are typed as plain View.
      id = R.id.split_vertical_1;
      View splitVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (splitVertical1 == null) {
        break missingId;
      }

      id = R.id.split_vertical_2;
      View splitVertical2 = ViewBindings.findChildViewById(rootView, id);
      if (splitVertical2 == null) {
        break missingId;
      }

      id = R.id.txt_dialog_tip;
      TextView txtDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTip == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed; a root of another
      // type throws ClassCastException.
      return new DialogDeletePictureBinding((RelativeLayout) rootView, bkg, btnCenter,
          btnSelectNegative, btnSelectPositive, splitHorizontal, splitVertical1, splitVertical2,
          txtDialogTip, txtDialogTitle);
    }
    // Converts the id from the first failed lookup into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
