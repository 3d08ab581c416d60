/*
 * Binds the views of the activity_to_word_end layout, whose root is a LinearLayout, to final typed
 * fields. Both inflate methods create the view tree and pass it to bind, which searches for each
 * of the 22 required ids in a fixed order. It constructs the object only after all of them are
 * found. The first id that cannot be found ends the search and is reported by resource name in a
 * NullPointerException, so a returned binding never has a null field.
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

public final class ActivityToWordEndBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addSignatureSealCl;

  @NonNull
  public final ImageViewTouch addWaterImage;

  @NonNull
  public final ImageButton backHome;

  @NonNull
  public final ImageButton checkLeft;

  @NonNull
  public final ImageButton checkRight;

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

  @NonNull
  public final ImageViewTouch sealbg;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvAddPicture;

  @NonNull
  public final TextView tvAddSignature;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGetWord;

  @NonNull
  public final TextView tvPageTotal;

  @NonNull
  public final TextView tvRemoveHanding;

  @NonNull
  public final TextView tvToPDF;

  @NonNull
  public final TextView tvToWord;

  /**
   * Only bind calls this private constructor. Many parameters share the TextView or LinearLayout
   * type, so their order must match the call in bind exactly, or fields would silently point at
   * the wrong views.
   */
  private ActivityToWordEndBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addSignatureSealCl, @NonNull ImageViewTouch addWaterImage,
      @NonNull ImageButton backHome, @NonNull ImageButton checkLeft,
      @NonNull ImageButton checkRight, @NonNull CropImageView cropImage,
      @NonNull LinearLayout defaultBottomLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout pageTotalCl,
      @NonNull LinearLayout pageTotalLl, @NonNull RecyclerView recyclerPicture,
      @NonNull ImageViewTouch sealbg, @NonNull StickerView stickerView,
      @NonNull TextView tvAddPicture, @NonNull TextView tvAddSignature, @NonNull TextView tvFileName,
      @NonNull TextView tvGetWord, @NonNull TextView tvPageTotal,
      @NonNull TextView tvRemoveHanding, @NonNull TextView tvToPDF, @NonNull TextView tvToWord) {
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
    this.tvAddPicture = tvAddPicture;
    this.tvAddSignature = tvAddSignature;
    this.tvFileName = tvFileName;
    this.tvGetWord = tvGetWord;
    this.tvPageTotal = tvPageTotal;
    this.tvRemoveHanding = tvRemoveHanding;
    this.tvToPDF = tvToPDF;
    this.tvToWord = tvToWord;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is built without container layout
   * params and left detached.
   */
  @NonNull
  public static ActivityToWordEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToWordEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout params for the root. Attaching is
    // done separately below, so it depends on attachToParent alone.
    View root = inflater.inflate(R.layout.activity_to_word_end, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. If the root is not a LinearLayout, the cast fails
   * with ClassCastException; if an id is missing, the method throws instead of returning.
   */
  @NonNull
  public static ActivityToWordEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // id is assigned before each search, so a break leaves it on the view that was not found. With
    // checkLeft and tvToPDF both absent, checkLeft is reported because it is looked up first.
    missingId: {
      id = R.id.addSignatureSealCl;
      ConstraintLayout addSignatureSealCl = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureSealCl == null) {
        break missingId;
      }

      id = R.id.addWaterImage;
      // findChildViewById is generic, so the declared type is only an unchecked cast. A view with
      // this id but another class would fail with ClassCastException at the assignment instead of
      // breaking out.
      ImageViewTouch addWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (addWaterImage == null) {
        break missingId;
      }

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

      id = R.id.tv_add_picture;
      TextView tvAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPicture == null) {
        break missingId;
      }

      id = R.id.tvAddSignature;
      TextView tvAddSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSignature == null) {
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

      id = R.id.tvRemoveHanding;
      TextView tvRemoveHanding = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveHanding == null) {
        break missingId;
      }

      id = R.id.tvToPDF;
      TextView tvToPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvToPDF == null) {
        break missingId;
      }

      id = R.id.tv_to_word;
      TextView tvToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvToWord == null) {
        break missingId;
      }

      // Reached only after all 22 lookups return non-null; rootView itself is not searched for,
      // only cast.
      return new ActivityToWordEndBinding((LinearLayout) rootView, addSignatureSealCl, addWaterImage,
          backHome, checkLeft, checkRight, cropImage, defaultBottomLayout, fContainer, llContainer,
          pageTotalCl, pageTotalLl, recyclerPicture, sealbg, stickerView, tvAddPicture,
          tvAddSignature, tvFileName, tvGetWord, tvPageTotal, tvRemoveHanding, tvToPDF, tvToWord);
    }
    // getResourceName converts the int id kept from the failed lookup into a name of the form
    // package:id/entry. For example, it gives package:id/back_home if backHome was not found, and
    // that name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException whichever id failed, so callers cannot tell from
    // the type alone which view was absent; the message carries that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
