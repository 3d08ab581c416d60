/*
 * Binds the skincare layout to final typed fields: a LinearLayout root holding two nested
 * LinearLayouts, an AppCompatSeekBar and four TextViews. inflate reads R.layout.layout_skincare
 * and delegates to bind; bind can also be used on an already-inflated tree. Lookups stop at the
 * first missing id and raise NullPointerException with that id's resource name, so a partly filled
 * binding is never built.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class LayoutSkincareBinding implements ViewBinding {
  /**
   * Root handed to bind after a cast to LinearLayout; it is not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSeekBar;

  @NonNull
  public final LinearLayout layoutSkin;

  @NonNull
  public final AppCompatSeekBar seekProgress;

  @NonNull
  public final TextView tvGrinding;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRedLips;

  @NonNull
  public final TextView tvWhitening;

  /**
   * Reached only from bind, after all seven lookups succeed.
   */
  private LayoutSkincareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSeekBar, @NonNull LinearLayout layoutSkin,
      @NonNull AppCompatSeekBar seekProgress, @NonNull TextView tvGrinding,
      @NonNull TextView tvProgress, @NonNull TextView tvRedLips, @NonNull TextView tvWhitening) {
    this.rootView = rootView;
    this.layoutSeekBar = layoutSeekBar;
    this.layoutSkin = layoutSkin;
    this.seekProgress = seekProgress;
    this.tvGrinding = tvGrinding;
    this.tvProgress = tvProgress;
    this.tvRedLips = tvRedLips;
    this.tvWhitening = tvWhitening;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The result is detached, and the caller must add it to a
   * container for it to appear on screen.
   */
  @NonNull
  public static LayoutSkincareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkincareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skincare, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkincareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow this order. If seek_progress and tv_progress are both absent, id is
    // R.id.seek_progress when the block exits, and that name is reported.
    missingId: {
      id = R.id.layout_seek_bar;
      LinearLayout layoutSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekBar == null) {
        break missingId;
      }

      id = R.id.layout_skin;
      LinearLayout layoutSkin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkin == null) {
        break missingId;
      }

      id = R.id.seek_progress;
      AppCompatSeekBar seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.tv_grinding;
      TextView tvGrinding = ViewBindings.findChildViewById(rootView, id);
      if (tvGrinding == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_red_lips;
      TextView tvRedLips = ViewBindings.findChildViewById(rootView, id);
      if (tvRedLips == null) {
        break missingId;
      }

      id = R.id.tv_whitening;
      TextView tvWhitening = ViewBindings.findChildViewById(rootView, id);
      if (tvWhitening == null) {
        break missingId;
      }

      // Every local here is non-null, which is what the constructor's @NonNull parameters rely on.
      return new LayoutSkincareBinding((LinearLayout) rootView, layoutSeekBar, layoutSkin,
          seekProgress, tvGrinding, tvProgress, tvRedLips, tvWhitening);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
