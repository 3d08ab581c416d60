/*
 * Gives typed access to a layout whose ConstraintLayout root holds 21 child views: a RecyclerView,
 * two AppCompatSeekBars and a mix of TextViews, ImageViews, nested containers and one plain View.
 * Callers get an instance only from inflate or bind. bind looks every child up by ID and either
 * fills all the final public fields or throws, so code holding a binding can use any field without
 * null checks. The fields refer to the views found in the tree, so changes made through them, such
 * as seek bar progress or text, act on that layout.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class LayoutAddWatermarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are final and set only by the constructor from the views bind found;
   * each declared type matches the cast bind applies to that lookup.
   */
  @NonNull
  public final RecyclerView addWateRv;

  @NonNull
  public final TextView alphaTv;

  @NonNull
  public final ConstraintLayout clAlpha;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ConstraintLayout idTop;

  @NonNull
  public final AppCompatSeekBar seekAlpha;

  @NonNull
  public final AppCompatSeekBar seekSize;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  /**
   * Declared as plain View, so the lookup for R.id.view accepts a widget of any class.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView waterCancel;

  @NonNull
  public final TextView waterClean;

  @NonNull
  public final TextView waterColor;

  @NonNull
  public final ImageView waterSave;

  @NonNull
  public final TextView waterStyle;

  @NonNull
  public final ConstraintLayout waterStyleCl;

  @NonNull
  public final TextView waterTxt;

  /**
   * Typed LinearLayout, unlike the ConstraintLayout containers around it; if the layout changes
   * this view's class, the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout waterTxtCl;

  @NonNull
  public final TextView waterTxtModifyTv;

  @NonNull
  public final TextView waterTxtTv;

  /**
   * Private: the only caller is bind, after every argument has passed its null check; arguments
   * arrive in the same order as the fields.
   */
  private LayoutAddWatermarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addWateRv, @NonNull TextView alphaTv, @NonNull ConstraintLayout clAlpha,
      @NonNull ConstraintLayout clSize, @NonNull ConstraintLayout idTop,
      @NonNull AppCompatSeekBar seekAlpha, @NonNull AppCompatSeekBar seekSize,
      @NonNull TextView sizeTv, @NonNull TextView tv1, @NonNull TextView tv3, @NonNull View view,
      @NonNull ImageView waterCancel, @NonNull TextView waterClean, @NonNull TextView waterColor,
      @NonNull ImageView waterSave, @NonNull TextView waterStyle,
      @NonNull ConstraintLayout waterStyleCl, @NonNull TextView waterTxt,
      @NonNull LinearLayout waterTxtCl, @NonNull TextView waterTxtModifyTv,
      @NonNull TextView waterTxtTv) {
    this.rootView = rootView;
    this.addWateRv = addWateRv;
    this.alphaTv = alphaTv;
    this.clAlpha = clAlpha;
    this.clSize = clSize;
    this.idTop = idTop;
    this.seekAlpha = seekAlpha;
    this.seekSize = seekSize;
    this.sizeTv = sizeTv;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.view = view;
    this.waterCancel = waterCancel;
    this.waterClean = waterClean;
    this.waterColor = waterColor;
    this.waterSave = waterSave;
    this.waterStyle = waterStyle;
    this.waterStyleCl = waterStyleCl;
    this.waterTxt = waterTxt;
    this.waterTxtCl = waterTxtCl;
    this.waterTxtModifyTv = waterTxtModifyTv;
    this.waterTxtTv = waterTxtTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is the layout's own
    // root, which bind needs; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_add_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, each first storing its ID in id so a break leaves id at the
      // failing view; if the first twelve are found and waterClean is absent, the message names
      // waterClean and the remaining eight are never checked.
      id = R.id.addWateRv;
      RecyclerView addWateRv = ViewBindings.findChildViewById(rootView, id);
      if (addWateRv == null) {
        break missingId;
      }

      id = R.id.alpha_tv;
      TextView alphaTv = ViewBindings.findChildViewById(rootView, id);
      if (alphaTv == null) {
        break missingId;
      }

      id = R.id.cl_alpha;
      ConstraintLayout clAlpha = ViewBindings.findChildViewById(rootView, id);
      if (clAlpha == null) {
        break missingId;
      }

      id = R.id.cl_size;
      ConstraintLayout clSize = ViewBindings.findChildViewById(rootView, id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.idTop;
      ConstraintLayout idTop = ViewBindings.findChildViewById(rootView, id);
      if (idTop == null) {
        break missingId;
      }

      id = R.id.seek_alpha;
      // Assigning to a typed local casts the generic result, so a view with this ID that is not an
      // AppCompatSeekBar throws ClassCastException instead of reaching the missing-view message.
      AppCompatSeekBar seekAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekAlpha == null) {
        break missingId;
      }

      id = R.id.seek_size;
      AppCompatSeekBar seekSize = ViewBindings.findChildViewById(rootView, id);
      if (seekSize == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.waterCancel;
      ImageView waterCancel = ViewBindings.findChildViewById(rootView, id);
      if (waterCancel == null) {
        break missingId;
      }

      id = R.id.waterClean;
      TextView waterClean = ViewBindings.findChildViewById(rootView, id);
      if (waterClean == null) {
        break missingId;
      }

      id = R.id.waterColor;
      TextView waterColor = ViewBindings.findChildViewById(rootView, id);
      if (waterColor == null) {
        break missingId;
      }

      id = R.id.waterSave;
      ImageView waterSave = ViewBindings.findChildViewById(rootView, id);
      if (waterSave == null) {
        break missingId;
      }

      id = R.id.waterStyle;
      TextView waterStyle = ViewBindings.findChildViewById(rootView, id);
      if (waterStyle == null) {
        break missingId;
      }

      id = R.id.waterStyleCl;
      ConstraintLayout waterStyleCl = ViewBindings.findChildViewById(rootView, id);
      if (waterStyleCl == null) {
        break missingId;
      }

      id = R.id.waterTxt;
      TextView waterTxt = ViewBindings.findChildViewById(rootView, id);
      if (waterTxt == null) {
        break missingId;
      }

      id = R.id.waterTxtCl;
      LinearLayout waterTxtCl = ViewBindings.findChildViewById(rootView, id);
      if (waterTxtCl == null) {
        break missingId;
      }

      id = R.id.waterTxtModifyTv;
      TextView waterTxtModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTxtModifyTv == null) {
        break missingId;
      }

      id = R.id.waterTxtTv;
      TextView waterTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (waterTxtTv == null) {
        break missingId;
      }

      // The root cast has no check before it, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all 21 lookups have succeeded.
      return new LayoutAddWatermarkBinding((ConstraintLayout) rootView, addWateRv, alphaTv, clAlpha,
          clSize, idTop, seekAlpha, seekSize, sizeTv, tv1, tv3, view, waterCancel, waterClean,
          waterColor, waterSave, waterStyle, waterStyleCl, waterTxt, waterTxtCl, waterTxtModifyTv,
          waterTxtTv);
    }
    // Only a break reaches this point; the ID is turned back into its resource name, such as one
    // ending in id/waterClean, and reported in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
