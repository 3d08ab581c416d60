/*
 * Binds seven views of the activity_photo_repair layout, four ImageViews and three TextViews, to
 * typed fields. inflate builds the tree, and bind finds each ID under the root and returns a
 * binding only if none is missing.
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
 * 拍照修复
 */
public final class ActivityPhotoRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ImageView imageVip;

  /**
   * Bound as a TextView, unlike layoutColorIv, which is an ImageView; the view at R.id.layoutColor
   * must be a TextView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView layoutColor;

  @NonNull
  public final ImageView layoutColorIv;

  @NonNull
  public final TextView layoutPaint;

  @NonNull
  public final ImageView layoutPaintIv;

  @NonNull
  public final TextView surePaint;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityPhotoRepairBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageContent, @NonNull ImageView imageVip, @NonNull TextView layoutColor,
      @NonNull ImageView layoutColorIv, @NonNull TextView layoutPaint,
      @NonNull ImageView layoutPaintIv, @NonNull TextView surePaint) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.imageVip = imageVip;
    this.layoutColor = layoutColor;
    this.layoutColorIv = layoutColorIv;
    this.layoutPaint = layoutPaint;
    this.layoutPaintIv = layoutPaintIv;
    this.surePaint = surePaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached by the inflater, so the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_photo_repair, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRepairBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup; later IDs are not searched, so the error names only one
    // missing view even if several are absent.
    missingId: {
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.layoutColor;
      TextView layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layoutColorIv;
      ImageView layoutColorIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutColorIv == null) {
        break missingId;
      }

      id = R.id.layoutPaint;
      TextView layoutPaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaint == null) {
        break missingId;
      }

      id = R.id.layoutPaintIv;
      ImageView layoutPaintIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaintIv == null) {
        break missingId;
      }

      id = R.id.sure_paint;
      TextView surePaint = ViewBindings.findChildViewById(rootView, id);
      if (surePaint == null) {
        break missingId;
      }

      // Arguments follow constructor order, which puts each found view into the field of the same
      // name.
      return new ActivityPhotoRepairBinding((LinearLayout) rootView, imageContent, imageVip,
          layoutColor, layoutColorIv, layoutPaint, layoutPaintIv, surePaint);
    }
    // For example, with sure_paint absent the first six lookups pass, id holds R.id.sure_paint,
    // and getResourceName turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
