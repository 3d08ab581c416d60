/*
 * Binds the filter-adjustment layout: a LinearLayout root containing a HorizontalScrollView, a
 * nested LinearLayout, an AppCompatSeekBar and six TextViews. Callers either inflate through this
 * class or pass an already inflated root to bind. bind resolves the nine children one by one and
 * builds the immutable binding only after all are present. If any is absent it throws a
 * NullPointerException naming the first missing id.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * 图片筛选布局
 */
public final class LayoutEditFilterBinding implements ViewBinding {
  /**
   * Private and final; getRoot is the only accessor, and it returns the LinearLayout cast from
   * bind's argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView layoutAdjust;

  @NonNull
  public final LinearLayout layoutSeekBar;

  @NonNull
  public final AppCompatSeekBar seekProgress;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSaturation;

  @NonNull
  public final TextView tvSharpening;

  /**
   * Only bind calls this, after all nine lookups succeed, so every stored reference is non-null.
   */
  private LayoutEditFilterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView layoutAdjust, @NonNull LinearLayout layoutSeekBar,
      @NonNull AppCompatSeekBar seekProgress, @NonNull TextView tvColor, @NonNull TextView tvLight,
      @NonNull TextView tvProgress, @NonNull TextView tvRatio, @NonNull TextView tvSaturation,
      @NonNull TextView tvSharpening) {
    this.rootView = rootView;
    this.layoutAdjust = layoutAdjust;
    this.layoutSeekBar = layoutSeekBar;
    this.seekProgress = seekProgress;
    this.tvColor = tvColor;
    this.tvLight = tvLight;
    this.tvProgress = tvProgress;
    this.tvRatio = tvRatio;
    this.tvSaturation = tvSaturation;
    this.tvSharpening = tvSharpening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attaching; the returned root
    // is therefore not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below, so the root view, not the
    // parent, is what bind receives. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in the same order as the fields: layout_adjust first, tvSharpening last. The id
    // variable is overwritten before each search and is left at the failing one.
    missingId: {
      id = R.id.layout_adjust;
      HorizontalScrollView layoutAdjust = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdjust == null) {
        break missingId;
      }

      id = R.id.layout_seek_bar;
      LinearLayout layoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      // The field is typed AppCompatSeekBar, so the view under seekProgress must be that class or
      // a subclass for the typed assignment to hold.
      id = R.id.seekProgress;
      AppCompatSeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tvSaturation;
      TextView tvSaturation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturation == null) {
        break missingId;
      }

      id = R.id.tvSharpening;
      TextView tvSharpening = ViewBindings.findChildViewById(rootView, id);
      if (tvSharpening == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind is only valid on the root of this layout; a
      // root of another class throws ClassCastException here.
      return new LayoutEditFilterBinding((LinearLayout) rootView, layoutAdjust, layoutSeekBar,
          seekProgress, tvColor, tvLight, tvProgress, tvRatio, tvSaturation, tvSharpening);
    }
    // Example: if only seekProgress is absent, id holds R.id.seekProgress, and the message becomes
    // the prefix text followed by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
