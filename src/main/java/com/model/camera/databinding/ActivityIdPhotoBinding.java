/*
 * Wraps the activity_id_photo layout as a ViewBinding. inflate creates the tree and bind resolves
 * fifteen required views by ID, three of them included layouts. Those three are wrapped in
 * LayoutBackgroundBinding, LayoutBeautyBinding and LayoutSkincareBinding by calling each nested
 * bind as soon as its root is found. If every lookup succeeds, the private constructor stores all
 * views in final fields. Otherwise bind throws naming the first missing ID in lookup order, or the
 * nested bind throws for its own children.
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

/**
 * bind is the only way to get an instance, and every field is non-null once bind returns. getRoot
 * hands back the root view that bind cast to LinearLayout.
 */
public final class ActivityIdPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final LinearLayout beautyAndSkincareLayout;

  @NonNull
  public final LinearLayout beautyLayout;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final ImageView imageSeeNormal;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView itemImage;

  /**
   * This field and the two nested bindings after it are typed as binding classes rather than
   * views. Their children are reached through them, and each is built by its own bind call in the
   * method below.
   */
  @NonNull
  public final LayoutBackgroundBinding layoutBackground;

  @NonNull
  public final LayoutBeautyBinding layoutBeauty;

  @NonNull
  public final LayoutSkincareBinding layoutSkincare;

  @NonNull
  public final LinearLayout skincareLayout;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvSkincare;

  private ActivityIdPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull LinearLayout beautyAndSkincareLayout,
      @NonNull LinearLayout beautyLayout, @NonNull TextView btnSure,
      @NonNull FrameLayout fContainer, @NonNull ImageView imageSeeNormal,
      @NonNull ImageView imageVip, @NonNull ImageView itemImage,
      @NonNull LayoutBackgroundBinding layoutBackground, @NonNull LayoutBeautyBinding layoutBeauty,
      @NonNull LayoutSkincareBinding layoutSkincare, @NonNull LinearLayout skincareLayout,
      @NonNull TextView tvBackground, @NonNull TextView tvBeauty, @NonNull TextView tvSkincare) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.beautyAndSkincareLayout = beautyAndSkincareLayout;
    this.beautyLayout = beautyLayout;
    this.btnSure = btnSure;
    this.fContainer = fContainer;
    this.imageSeeNormal = imageSeeNormal;
    this.imageVip = imageVip;
    this.itemImage = itemImage;
    this.layoutBackground = layoutBackground;
    this.layoutBeauty = layoutBeauty;
    this.layoutSkincare = layoutSkincare;
    this.skincareLayout = skincareLayout;
    this.tvBackground = tvBackground;
    this.tvBeauty = tvBeauty;
    this.tvSkincare = tvSkincare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root, which is what bind
    // expects. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_id_photo, parent, false);
    if (attachToParent) {
      // The manual attach runs before bind. Passing a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block while id still names the view that failed.
    // For example, if both beautyLayout and tv_skincare are missing, the exception names
    // beautyLayout, because it is looked up first.
    missingId: {
      id = R.id.backgroundLayout;
      // The generic lookup takes its type from the assignment. A view with this ID that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.beautyAndSkincareLayout;
      LinearLayout beautyAndSkincareLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyAndSkincareLayout == null) {
        break missingId;
      }

      id = R.id.beautyLayout;
      LinearLayout beautyLayout = ViewBindings.findChildViewById(rootView, id);
      if (beautyLayout == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fContainer;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      id = R.id.image_see_normal;
      ImageView imageSeeNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageSeeNormal == null) {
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

      id = R.id.layoutBackground;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found. A missing child inside the included
      // background layout throws from here before layoutBeauty and the later IDs are checked.
      LayoutBackgroundBinding binding_layoutBackground = LayoutBackgroundBinding.bind(layoutBackground);

      id = R.id.layoutBeauty;
      View layoutBeauty = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeauty == null) {
        break missingId;
      }
      // Like the background layout above, this nested bind can fail for its own children before
      // the remaining lookups run.
      LayoutBeautyBinding binding_layoutBeauty = LayoutBeautyBinding.bind(layoutBeauty);

      id = R.id.layoutSkincare;
      View layoutSkincare = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkincare == null) {
        break missingId;
      }
      // This is the last of the three nested bindings. It is resolved here before skincareLayout
      // and the three text views are checked.
      LayoutSkincareBinding binding_layoutSkincare = LayoutSkincareBinding.bind(layoutSkincare);

      id = R.id.skincareLayout;
      LinearLayout skincareLayout = ViewBindings.findChildViewById(rootView, id);
      if (skincareLayout == null) {
        break missingId;
      }

      id = R.id.tv_background;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_skincare;
      TextView tvSkincare = ViewBindings.findChildViewById(rootView, id);
      if (tvSkincare == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. It runs only after all fifteen lookups and
      // the three nested binds have succeeded.
      return new ActivityIdPhotoBinding((LinearLayout) rootView, backgroundLayout,
          beautyAndSkincareLayout, beautyLayout, btnSure, fContainer, imageSeeNormal, imageVip,
          itemImage, binding_layoutBackground, binding_layoutBeauty, binding_layoutSkincare,
          skincareLayout, tvBackground, tvBeauty, tvSkincare);
    }
    // This is reached only through break. getResourceName gives the name of the missing ID so the
    // NullPointerException message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
