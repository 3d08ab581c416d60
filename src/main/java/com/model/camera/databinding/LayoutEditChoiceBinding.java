/*
 * Binds the effect-choice layout, a LinearLayout root holding one ImageView and thirteen
 * TextViews, to typed final fields. inflate builds the view tree with the platform LayoutInflater
 * and hands the root to bind. bind looks up every child by id in declaration order before
 * constructing anything, so a binding exists only when all fourteen views were found. A missing
 * view ends in a NullPointerException carrying the resource name of the first id that failed,
 * never a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * 图片效果选择
 */
public final class LayoutEditChoiceBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; typed as LinearLayout because bind casts the root it receives
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final TextView tvAddWatermark;

  @NonNull
  public final TextView tvCopyAll;

  @NonNull
  public final TextView tvDeleteWatermark;

  @NonNull
  public final TextView tvExtractText;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGetLine;

  @NonNull
  public final TextView tvGoHandwriting;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvOptimization;

  @NonNull
  public final TextView tvPageAdjustment;

  @NonNull
  public final TextView tvPictureEdit;

  @NonNull
  public final TextView tvToWord;

  /**
   * Private, and reached only from bind. Parameter order must match the argument order in the bind
   * call, since thirteen of the fourteen children share the TextView type and a swap would still
   * compile.
   */
  private LayoutEditChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView imageVip, @NonNull TextView tvAddWatermark, @NonNull TextView tvCopyAll,
      @NonNull TextView tvDeleteWatermark, @NonNull TextView tvExtractText,
      @NonNull TextView tvFilter, @NonNull TextView tvGetLine, @NonNull TextView tvGoHandwriting,
      @NonNull TextView tvNormal, @NonNull TextView tvOptimization,
      @NonNull TextView tvPageAdjustment, @NonNull TextView tvPictureEdit,
      @NonNull TextView tvToWord) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.imageVip = imageVip;
    this.tvAddWatermark = tvAddWatermark;
    this.tvCopyAll = tvCopyAll;
    this.tvDeleteWatermark = tvDeleteWatermark;
    this.tvExtractText = tvExtractText;
    this.tvFilter = tvFilter;
    this.tvGetLine = tvGetLine;
    this.tvGoHandwriting = tvGoHandwriting;
    this.tvNormal = tvNormal;
    this.tvOptimization = tvOptimization;
    this.tvPageAdjustment = tvPageAdjustment;
    this.tvPictureEdit = tvPictureEdit;
    this.tvToWord = tvToWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: with a null parent the root gets no layout params from
    // a container, and the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so that parent only supplies
    // layout params here and the explicit addView below does the attaching. A null parent with
    // attachToParent true would fail at that addView.
    View root = inflater.inflate(R.layout.layout_edit_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Every lookup assigns id before searching, so when the block is left early, id holds exactly
    // the id that came back null. Lookups after it are skipped, so a layout missing several views
    // reports only the earliest one in this order.
    missingId: {
      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // The resource id uses the underscore spelling image_vip while the field is imageVip; a
      // rename in the layout must change this reference, not the field name.
      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.tvAddWatermark;
      TextView tvAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      id = R.id.tvCopyAll;
      TextView tvCopyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAll == null) {
        break missingId;
      }

      id = R.id.tvDeleteWatermark;
      TextView tvDeleteWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWatermark == null) {
        break missingId;
      }

      id = R.id.tvExtractText;
      TextView tvExtractText = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractText == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvGetLine;
      TextView tvGetLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLine == null) {
        break missingId;
      }

      id = R.id.tvGoHandwriting;
      TextView tvGoHandwriting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHandwriting == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvOptimization;
      TextView tvOptimization = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimization == null) {
        break missingId;
      }

      id = R.id.tvPageAdjustment;
      TextView tvPageAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvPageAdjustment == null) {
        break missingId;
      }

      id = R.id.tvPictureEdit;
      TextView tvPictureEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPictureEdit == null) {
        break missingId;
      }

      id = R.id.tvToWord;
      TextView tvToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvToWord == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException, even though
      // all fourteen children were found.
      return new LayoutEditChoiceBinding((LinearLayout) rootView, btnSure, imageVip, tvAddWatermark,
          tvCopyAll, tvDeleteWatermark, tvExtractText, tvFilter, tvGetLine, tvGoHandwriting,
          tvNormal, tvOptimization, tvPageAdjustment, tvPictureEdit, tvToWord);
    }
    // Example: a layout that lacks tvFilter and tvToWord stops at tvFilter, the seventh lookup, so
    // the message names only that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
