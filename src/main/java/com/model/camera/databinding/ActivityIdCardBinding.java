/*
 * Wraps the activity_id_card layout as a ViewBinding. inflate builds the tree and bind resolves
 * twelve required views in a fixed order. These include a CropImageView from com.model.crop and an
 * included layout, which bind wraps in a LayoutCropBinding. bind either fills every final field
 * through the private constructor or throws naming the first ID it could not resolve. getRoot
 * exposes the bound root.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import com.model.crop.CropImageView;

/**
 * The constructor is private, so only bind creates instances, and each one holds every view in the
 * layout's list.
 */
public final class ActivityIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnSure;

  /**
   * This field is typed as the library view class, so the layout must declare this ID on a
   * CropImageView or a subclass. Otherwise the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final LinearLayout defaultBottomLayout;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView itemImage;

  /**
   * This is a nested binding built from the included layout's root, so its children are reached
   * through this object rather than through this class.
   */
  @NonNull
  public final LayoutCropBinding layoutCrop;

  @NonNull
  public final TextView tvAddWatermark;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvPageAdjustment;

  private ActivityIdCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView btnSure, @NonNull CropImageView cropImage,
      @NonNull LinearLayout cropLayout, @NonNull LinearLayout defaultBottomLayout,
      @NonNull FrameLayout fContainer, @NonNull ImageView imageVip, @NonNull ImageView itemImage,
      @NonNull LayoutCropBinding layoutCrop, @NonNull TextView tvAddWatermark,
      @NonNull TextView tvNormal, @NonNull TextView tvPageAdjustment) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnSure = btnSure;
    this.cropImage = cropImage;
    this.cropLayout = cropLayout;
    this.defaultBottomLayout = defaultBottomLayout;
    this.fContainer = fContainer;
    this.imageVip = imageVip;
    this.itemImage = itemImage;
    this.layoutCrop = layoutCrop;
    this.tvAddWatermark = tvAddWatermark;
    this.tvNormal = tvNormal;
    this.tvPageAdjustment = tvPageAdjustment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root. A non-null parent only
    // contributes layout params at this step.
    View root = inflater.inflate(R.layout.activity_id_card, parent, false);
    if (attachToParent) {
      // The attach happens before bind runs. If attachToParent is true but parent is null, this
      // throws NullPointerException and no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block, with id left at that view's
    // ID for the error below. For example, if both backIv and tvNormal are missing, only backIv is
    // reported.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btnSure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cropImage;
      // The generic lookup infers CropImageView from this assignment.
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

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layoutCrop;
      View layoutCrop = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrop == null) {
        break missingId;
      }
      // Binding the included view may throw for the nested layout's own missing children. That
      // would happen before tvAddWatermark and the later IDs are checked.
      LayoutCropBinding binding_layoutCrop = LayoutCropBinding.bind(layoutCrop);

      id = R.id.tvAddWatermark;
      TextView tvAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWatermark == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvPageAdjustment;
      TextView tvPageAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvPageAdjustment == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and runs only after all twelve lookups have passed.
      return new ActivityIdCardBinding((LinearLayout) rootView, backIv, btnSure, cropImage,
          cropLayout, defaultBottomLayout, fContainer, imageVip, itemImage, binding_layoutCrop,
          tvAddWatermark, tvNormal, tvPageAdjustment);
    }
    // This is only reachable through break. The resource name gives the NullPointerException
    // message a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
