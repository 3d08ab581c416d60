/*
 * Binds the image-optimization layout, a LinearLayout root with a nested LinearLayout and five
 * TextViews, to final fields. inflate produces the view tree and passes its root to bind. bind
 * checks the six ids in order and builds the binding only when every view resolves. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * 图片优化布局
 */
public final class LayoutEditOptimizationBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a LinearLayout, matching the cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOptimization;

  @NonNull
  public final TextView removeMoire;

  @NonNull
  public final TextView removeNoise;

  @NonNull
  public final TextView tvDefogging;

  @NonNull
  public final TextView tvRemoveShadows;

  @NonNull
  public final TextView tvWordStrong;

  /**
   * Reached only from bind once all six views exist. Five of the parameters are TextViews, so
   * their order must match the bind call exactly.
   */
  private LayoutEditOptimizationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOptimization, @NonNull TextView removeMoire,
      @NonNull TextView removeNoise, @NonNull TextView tvDefogging,
      @NonNull TextView tvRemoveShadows, @NonNull TextView tvWordStrong) {
    this.rootView = rootView;
    this.layoutOptimization = layoutOptimization;
    this.removeMoire = removeMoire;
    this.removeNoise = removeNoise;
    this.tvDefogging = tvDefogging;
    this.tvRemoveShadows = tvRemoveShadows;
    this.tvWordStrong = tvWordStrong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the layout's own root, which
    // bind expects; attaching happens only through addView when requested, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditOptimizationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Ids here mix naming styles (remove_moire, tv_defogging); each field still maps to exactly
    // one R.id entry, and a failure leaves id on the entry that returned null.
    missingId: {
      id = R.id.layout_optimization;
      LinearLayout layoutOptimization = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptimization == null) {
        break missingId;
      }

      id = R.id.remove_moire;
      TextView removeMoire = ViewBindings.findChildViewById(rootView, id);
      if (removeMoire == null) {
        break missingId;
      }

      id = R.id.remove_noise;
      TextView removeNoise = ViewBindings.findChildViewById(rootView, id);
      if (removeNoise == null) {
        break missingId;
      }

      id = R.id.tv_defogging;
      TextView tvDefogging = ViewBindings.findChildViewById(rootView, id);
      if (tvDefogging == null) {
        break missingId;
      }

      id = R.id.tv_remove_shadows;
      TextView tvRemoveShadows = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveShadows == null) {
        break missingId;
      }

      id = R.id.tv_word_strong;
      TextView tvWordStrong = ViewBindings.findChildViewById(rootView, id);
      if (tvWordStrong == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // lookups pass.
      return new LayoutEditOptimizationBinding((LinearLayout) rootView, layoutOptimization,
          removeMoire, removeNoise, tvDefogging, tvRemoveShadows, tvWordStrong);
    }
    // Example: a layout missing only tv_word_strong passes five lookups, then fails on the sixth,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
