/*
 * Gives typed, non-null access to the views of the activity_edit layout. Callers either go through
 * inflate, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up every required view by id within the root and wraps the six included sub-layouts in
 * their own binding classes. It then either builds one instance holding all references or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, so an instance never changes which views it points to.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivityEditBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private so callers reach it only through getRoot. It is
   * typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  /**
   * Not a view but the binding of an included sub-layout. Its views are reached through that
   * binding's own fields, and its root is the view found under the addSignatureSeal id.
   */
  @NonNull
  public final LayoutSignatureSealBinding addSignatureSeal;

  @NonNull
  public final ConstraintLayout addSignatureSealCl;

  @NonNull
  public final LinearLayout addSignatureSealLayout;

  @NonNull
  public final ImageViewTouch addWaterImage;

  /**
   * Also a sub-layout binding, built by LayoutAddWatermarkBinding.bind from the view with id
   * addWatermark. addWatermarkLayout is a separate plain LinearLayout with its own id.
   */
  @NonNull
  public final LayoutAddWatermarkBinding addWatermark;

  @NonNull
  public final LinearLayout addWatermarkLayout;

  @NonNull
  public final ImageButton checkLeft;

  @NonNull
  public final ImageButton checkRight;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final LinearLayout defaultBottomLayout;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final ImageView imageSeeNormal;

  /**
   * Binding of the included crop sub-layout, distinct from cropImage and cropLayout, which are
   * plain views found directly by id under the root.
   */
  @NonNull
  public final LayoutCropBinding layoutCrop;

  /**
   * The layoutEditChoice, layoutEditFilter and layoutEditOptimization fields hold sub-layout
   * bindings. Each matching field ending in Ll holds a LinearLayout found by its own separate id.
   */
  @NonNull
  public final LayoutEditChoiceBinding layoutEditChoice;

  @NonNull
  public final LinearLayout layoutEditChoiceLl;

  @NonNull
  public final LayoutEditFilterBinding layoutEditFilter;

  @NonNull
  public final LinearLayout layoutEditFilterLl;

  @NonNull
  public final LayoutEditOptimizationBinding layoutEditOptimization;

  @NonNull
  public final LinearLayout layoutEditOptimizationLl;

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
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvPageTotal;

  /**
   * Private so instances come only from bind, which has already confirmed every argument was
   * found. The constructor itself stores the references without checking them.
   */
  private ActivityEditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionbarBack,
      @NonNull LayoutSignatureSealBinding addSignatureSeal,
      @NonNull ConstraintLayout addSignatureSealCl, @NonNull LinearLayout addSignatureSealLayout,
      @NonNull ImageViewTouch addWaterImage, @NonNull LayoutAddWatermarkBinding addWatermark,
      @NonNull LinearLayout addWatermarkLayout, @NonNull ImageButton checkLeft,
      @NonNull ImageButton checkRight, @NonNull CropImageView cropImage,
      @NonNull LinearLayout cropLayout, @NonNull LinearLayout defaultBottomLayout,
      @NonNull FrameLayout fContainer, @NonNull ImageView imageSeeNormal,
      @NonNull LayoutCropBinding layoutCrop, @NonNull LayoutEditChoiceBinding layoutEditChoice,
      @NonNull LinearLayout layoutEditChoiceLl, @NonNull LayoutEditFilterBinding layoutEditFilter,
      @NonNull LinearLayout layoutEditFilterLl,
      @NonNull LayoutEditOptimizationBinding layoutEditOptimization,
      @NonNull LinearLayout layoutEditOptimizationLl, @NonNull LinearLayout llContainer,
      @NonNull ConstraintLayout pageTotalCl, @NonNull LinearLayout pageTotalLl,
      @NonNull RecyclerView recyclerPicture, @NonNull ImageViewTouch sealbg,
      @NonNull StickerView stickerView, @NonNull TextView tvBackHome,
      @NonNull TextView tvPageTotal) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.addSignatureSeal = addSignatureSeal;
    this.addSignatureSealCl = addSignatureSealCl;
    this.addSignatureSealLayout = addSignatureSealLayout;
    this.addWaterImage = addWaterImage;
    this.addWatermark = addWatermark;
    this.addWatermarkLayout = addWatermarkLayout;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.cropImage = cropImage;
    this.cropLayout = cropLayout;
    this.defaultBottomLayout = defaultBottomLayout;
    this.fContainer = fContainer;
    this.imageSeeNormal = imageSeeNormal;
    this.layoutCrop = layoutCrop;
    this.layoutEditChoice = layoutEditChoice;
    this.layoutEditChoiceLl = layoutEditChoiceLl;
    this.layoutEditFilter = layoutEditFilter;
    this.layoutEditFilterLl = layoutEditFilterLl;
    this.layoutEditOptimization = layoutEditOptimization;
    this.layoutEditOptimizationLl = layoutEditOptimizationLl;
    this.llContainer = llContainer;
    this.pageTotalCl = pageTotalCl;
    this.pageTotalLl = pageTotalLl;
    this.recyclerPicture = recyclerPicture;
    this.sealbg = sealbg;
    this.stickerView = stickerView;
    this.tvBackHome = tvBackHome;
    this.tvPageTotal = tvPageTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so for an inflated binding this is the view
    // to hand to setContentView or add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place it, for example via getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is
    // always refused here and done by hand below, so bind receives the layout's own root rather
    // than the parent the inflater would return.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    // attachToParent set to true requires a non-null parent, since parent.addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as that view is a LinearLayout holding every
   * required id. Otherwise it throws: ClassCastException from the root cast, or
   * NullPointerException for a missing view.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block, and only the final return leaves it
    // normally. Reaching the code after the block therefore means id still holds the id that was
    // not found.
    missingId: {
      // Lookups run in this fixed order, so if both actionbar_back and checkLeft were absent, the
      // message would name only actionbar_back.
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.addSignatureSeal;
      View addSignatureSeal = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureSeal == null) {
        break missingId;
      }
      // Checking the views inside the included sub-layout is left to
      // LayoutSignatureSealBinding.bind; this method only confirms the sub-layout's root exists.
      LayoutSignatureSealBinding binding_addSignatureSeal = LayoutSignatureSealBinding.bind(addSignatureSeal);

      id = R.id.addSignatureSealCl;
      ConstraintLayout addSignatureSealCl = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureSealCl == null) {
        break missingId;
      }

      id = R.id.addSignatureSealLayout;
      LinearLayout addSignatureSealLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSignatureSealLayout == null) {
        break missingId;
      }

      id = R.id.addWaterImage;
      ImageViewTouch addWaterImage = ViewBindings.findChildViewById(rootView, id);
      if (addWaterImage == null) {
        break missingId;
      }

      id = R.id.addWatermark;
      View addWatermark = ViewBindings.findChildViewById(rootView, id);
      if (addWatermark == null) {
        break missingId;
      }
      LayoutAddWatermarkBinding binding_addWatermark = LayoutAddWatermarkBinding.bind(addWatermark);

      id = R.id.addWatermarkLayout;
      LinearLayout addWatermarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (addWatermarkLayout == null) {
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

      id = R.id.cropLayout;
      LinearLayout cropLayout = ViewBindings.findChildViewById(rootView, id);
      if (cropLayout == null) {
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

      // A view of another type under this id is not reported as missing. It would raise
      // ClassCastException at this typed assignment instead.
      id = R.id.image_see_normal;
      ImageView imageSeeNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageSeeNormal == null) {
        break missingId;
      }

      id = R.id.layoutCrop;
      View layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }
      LayoutCropBinding binding_layoutCrop = LayoutCropBinding.bind(layoutCrop);

      id = R.id.layoutEditChoice;
      View layoutEditChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoice == null) {
        break missingId;
      }
      // As with the other includes, the wrapped binding rather than the raw view is what the
      // constructor receives.
      LayoutEditChoiceBinding binding_layoutEditChoice = LayoutEditChoiceBinding.bind(layoutEditChoice);

      id = R.id.layoutEditChoiceLl;
      LinearLayout layoutEditChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoiceLl == null) {
        break missingId;
      }

      id = R.id.layoutEditFilter;
      View layoutEditFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditFilter == null) {
        break missingId;
      }
      LayoutEditFilterBinding binding_layoutEditFilter = LayoutEditFilterBinding.bind(layoutEditFilter);

      id = R.id.layoutEditFilterLl;
      LinearLayout layoutEditFilterLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditFilterLl == null) {
        break missingId;
      }

      id = R.id.layoutEditOptimization;
      View layoutEditOptimization = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOptimization == null) {
        break missingId;
      }
      LayoutEditOptimizationBinding binding_layoutEditOptimization = LayoutEditOptimizationBinding.bind(layoutEditOptimization);

      id = R.id.layoutEditOptimizationLl;
      LinearLayout layoutEditOptimizationLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditOptimizationLl == null) {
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

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast assumes the layout's outermost
      // element is a LinearLayout.
      return new ActivityEditBinding((LinearLayout) rootView, actionbarBack, binding_addSignatureSeal,
          addSignatureSealCl, addSignatureSealLayout, addWaterImage, binding_addWatermark,
          addWatermarkLayout, checkLeft, checkRight, cropImage, cropLayout, defaultBottomLayout,
          fContainer, imageSeeNormal, binding_layoutCrop, binding_layoutEditChoice,
          layoutEditChoiceLl, binding_layoutEditFilter, layoutEditFilterLl,
          binding_layoutEditOptimization, layoutEditOptimizationLl, llContainer, pageTotalCl,
          pageTotalLl, recyclerPicture, sealbg, stickerView, tvBackHome, tvPageTotal);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return; callers that must tolerate a
    // missing view have to catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
