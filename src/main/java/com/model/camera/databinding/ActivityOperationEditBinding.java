/*
 * Binds twenty-one child views of the activity_operation_edit layout to typed public fields; these
 * mix platform widgets with the crop and sticker modules' custom views. The two inflate overloads
 * create the tree and defer to bind. bind resolves each ID in field order and returns a binding
 * once all are present, and otherwise throws naming the first missing ID. Because the fields are
 * final and set once, a binding stays tied to the one view tree it was made from, and a
 * re-inflated layout needs a new binding.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import com.model.crop.CropImageView;
import com.model.sticker.ImageViewTouch;
import com.model.sticker.StickerView;

/**
 * 操作后编辑页
 */
public final class ActivityOperationEditBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root view to that type; getRoot() is its only
   * accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addSignatureSealCl;

  /**
   * Typed as the sticker module's ImageViewTouch; since the lookup is generic, a view of another
   * class at R.id.addWaterImage fails with a ClassCastException at the assignment in bind rather
   * than with the missing-view error.
   */
  @NonNull
  public final ImageViewTouch addWaterImage;

  @NonNull
  public final ImageButton backHome;

  @NonNull
  public final ImageButton checkLeft;

  @NonNull
  public final ImageButton checkRight;

  /**
   * Typed as CropImageView from the crop module, so the layout must declare that class, or a
   * subclass, under R.id.cropImage.
   */
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout defaultBottomLayout;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout pageTotalCl;

  @NonNull
  public final LinearLayout pageTotalLl;

  @NonNull
  public final RecyclerView recyclerPicture;

  /**
   * Shares the ImageViewTouch type with addWaterImage but comes from its own ID, R.id.sealbg, so
   * the two fields refer to different views.
   */
  @NonNull
  public final ImageViewTouch sealbg;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGetWord;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvToExcel;

  @NonNull
  public final TextView tvToWord;

  /**
   * Private so that only bind, after checking all twenty-one lookups, can create a binding; many
   * parameters share a type, so a swapped argument would still compile.
   */
  private ActivityOperationEditBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addSignatureSealCl, @NonNull ImageViewTouch addWaterImage,
      @NonNull ImageButton backHome, @NonNull ImageButton checkLeft,
      @NonNull ImageButton checkRight, @NonNull CropImageView cropImage,
      @NonNull LinearLayout defaultBottomLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout pageTotalCl,
      @NonNull LinearLayout pageTotalLl, @NonNull RecyclerView recyclerPicture,
      @NonNull ImageViewTouch sealbg, @NonNull StickerView stickerView,
      @NonNull TextView tvFileName, @NonNull TextView tvGetWord, @NonNull TextView tvPageTotal,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvToExcel,
      @NonNull TextView tvToWord) {
    this.rootView = rootView;
    this.addSignatureSealCl = addSignatureSealCl;
    this.addWaterImage = addWaterImage;
    this.backHome = backHome;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.cropImage = cropImage;
    this.defaultBottomLayout = defaultBottomLayout;
    this.fContainer = fContainer;
    this.llContainer = llContainer;
    this.pageTotalCl = pageTotalCl;
    this.pageTotalLl = pageTotalLl;
    this.recyclerPicture = recyclerPicture;
    this.sealbg = sealbg;
    this.stickerView = stickerView;
    this.tvFileName = tvFileName;
    this.tvGetWord = tvGetWord;
    this.tvPageTotal = tvPageTotal;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvToExcel = tvToExcel;
    this.tvToWord = tvToWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the next lines so that
    // bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_operation_edit, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationEditBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup, so breaking out leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.addSignatureSealCl;
      ConstraintLayout addSignatureSealCl = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureSealCl == null) {
        break missingId;
      }

      id = R.id.addWaterImage;
      ImageViewTouch addWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (addWaterImage == null) {
        break missingId;
      }

      // Field names follow the ID in camel case, so back_home becomes backHome, while IDs already
      // in camel case, like checkLeft, keep their spelling.
      id = R.id.back_home;
      ImageButton backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.checkLeft;
      ImageButton checkLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkLeft == null) {
        break missingId;
      }

      id = R.id.checkRight;
      ImageButton checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.defaultBottomLayout;
      LinearLayout defaultBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomLayout == null) {
        break missingId;
      }

      id = R.id.fContainer;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pageTotalCl;
      ConstraintLayout pageTotalCl = ViewBindings.findChildViewById(rootView, id);
      if (pageTotalCl == null) {
        break missingId;
      }

      id = R.id.pageTotalLl;
      LinearLayout pageTotalLl = ViewBindings.findChildViewById(rootView, id);
      if (pageTotalLl == null) {
        break missingId;
      }

      id = R.id.recyclerPicture;
      RecyclerView recyclerPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPicture == null) {
        break missingId;
      }

      id = R.id.sealbg;
      ImageViewTouch sealbg = ViewBindings.findChildViewById(rootView, id);
      if (sealbg == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_get_word;
      TextView tvGetWord = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWord == null) {
        break missingId;
      }

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_to_excel;
      TextView tvToExcel = ViewBindings.findChildViewById(rootView, id);
      if (tvToExcel == null) {
        break missingId;
      }

      id = R.id.tv_to_word;
      TextView tvToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvToWord == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; adjacent TextViews such as tvSave and
      // tvShare are told apart only by position here.
      return new ActivityOperationEditBinding((LinearLayout) rootView, addSignatureSealCl,
          addWaterImage, backHome, checkLeft, checkRight, cropImage, defaultBottomLayout, fContainer,
          llContainer, pageTotalCl, pageTotalLl, recyclerPicture, sealbg, stickerView, tvFileName,
          tvGetWord, tvPageTotal, tvSave, tvShare, tvToExcel, tvToWord);
    }
    // With, say, tv_save missing, every earlier lookup succeeded, id holds R.id.tv_save, and the
    // exception message ends in that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
