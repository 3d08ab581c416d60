/*
 * Gives typed, non-null access to the views of the activity_edit_new layout through the same
 * inflate-then-bind path as ActivityEditBinding. bind checks 20 required ids within the root and
 * wraps the one included sub-layout in LayoutEditPictureBinding. It then either returns a single
 * instance with final fields or throws, naming the first id it could not find.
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

public final class ActivityEditNewBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot and typed LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final ConstraintLayout addSignatureSealCl;

  @NonNull
  public final ImageViewTouch addWaterImage;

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

  /**
   * Typed TextView here, while ActivityEditBinding types its image_see_normal view as ImageView,
   * so code shared between the two bindings cannot treat this field as the same type.
   */
  @NonNull
  public final TextView imageSeeNormal;

  /**
   * Named after the layoutEditChoice id but holding a LayoutEditPictureBinding, so the included
   * views are those declared by that binding, not by LayoutEditChoiceBinding.
   */
  @NonNull
  public final LayoutEditPictureBinding layoutEditChoice;

  @NonNull
  public final LinearLayout layoutEditChoiceLl;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout pageTotalCl;

  @NonNull
  public final LinearLayout pageTotalLl;

  /**
   * A second list beside recyclerPicture, found under recycler_edit. Each is looked up separately,
   * so both must be present.
   */
  @NonNull
  public final RecyclerView recyclerEdit;

  @NonNull
  public final RecyclerView recyclerPicture;

  @NonNull
  public final ImageViewTouch sealbg;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPageTotal;

  /**
   * Private so only bind creates instances, after every reference has been found non-null.
   */
  private ActivityEditNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull ConstraintLayout addSignatureSealCl,
      @NonNull ImageViewTouch addWaterImage, @NonNull ImageButton checkLeft,
      @NonNull ImageButton checkRight, @NonNull CropImageView cropImage,
      @NonNull LinearLayout defaultBottomLayout, @NonNull FrameLayout fContainer,
      @NonNull TextView imageSeeNormal, @NonNull LayoutEditPictureBinding layoutEditChoice,
      @NonNull LinearLayout layoutEditChoiceLl, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout pageTotalCl, @NonNull LinearLayout pageTotalLl,
      @NonNull RecyclerView recyclerEdit, @NonNull RecyclerView recyclerPicture,
      @NonNull ImageViewTouch sealbg, @NonNull StickerView stickerView,
      @NonNull TextView tvFileName, @NonNull TextView tvPageTotal) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.addSignatureSealCl = addSignatureSealCl;
    this.addWaterImage = addWaterImage;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.cropImage = cropImage;
    this.defaultBottomLayout = defaultBottomLayout;
    this.fContainer = fContainer;
    this.imageSeeNormal = imageSeeNormal;
    this.layoutEditChoice = layoutEditChoice;
    this.layoutEditChoiceLl = layoutEditChoiceLl;
    this.llContainer = llContainer;
    this.pageTotalCl = pageTotalCl;
    this.pageTotalLl = pageTotalLl;
    this.recyclerEdit = recyclerEdit;
    this.recyclerPicture = recyclerPicture;
    this.sealbg = sealbg;
    this.stickerView = stickerView;
    this.tvFileName = tvFileName;
    this.tvPageTotal = tvPageTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, the one to attach or pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityEditNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned root is always this layout's
    // own root. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_edit_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Leaving this block by break means id holds the lookup that failed; the normal exit is the
    // return at its end.
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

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

      // A view of another type under this id would fail with ClassCastException at this assignment
      // rather than being reported as missing.
      id = R.id.image_see_normal;
      TextView imageSeeNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageSeeNormal == null) {
        break missingId;
      }

      id = R.id.layoutEditChoice;
      View layoutEditChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoice == null) {
        break missingId;
      }
      // Only the sub-layout's root is checked here; finding its inner views is up to
      // LayoutEditPictureBinding.bind.
      LayoutEditPictureBinding binding_layoutEditChoice = LayoutEditPictureBinding.bind(layoutEditChoice);

      id = R.id.layoutEditChoiceLl;
      LinearLayout layoutEditChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoiceLl == null) {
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

      id = R.id.recycler_edit;
      RecyclerView recyclerEdit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEdit == null) {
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

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      // Built only after every lookup above succeeded, in the same order as the constructor's
      // parameters.
      return new ActivityEditNewBinding((LinearLayout) rootView, actionbarBack, addSignatureSealCl,
          addWaterImage, checkLeft, checkRight, cropImage, defaultBottomLayout, fContainer,
          imageSeeNormal, binding_layoutEditChoice, layoutEditChoiceLl, llContainer, pageTotalCl,
          pageTotalLl, recyclerEdit, recyclerPicture, sealbg, stickerView, tvFileName, tvPageTotal);
    }
    // Resolves the failing int id to its resource name so the message names the view, for example
    // the tv_file_name id if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers that can live without a view must catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
