/*
 * Inflates or wraps the activity_measure_start layout and binds six of its child views to typed
 * public fields. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * each child up by ID in a fixed order and builds the binding only when every lookup succeeds. The
 * first failed lookup ends in an exception naming that ID.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * The constructor is private and called only from bind after all null checks, so a returned
 * binding never holds a null view.
 */
public final class ActivityMeasureStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final ImageView imageTips;

  @NonNull
  public final RelativeLayout layoutCamera;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvStart;

  private ActivityMeasureStartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull ImageView imageTips,
      @NonNull RelativeLayout layoutCamera, @NonNull NestedScrollView layoutContent,
      @NonNull TextView titleName, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.imageTips = imageTips;
    this.layoutCamera = layoutCamera;
    this.layoutContent = layoutContent;
    this.titleName = titleName;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the layout root that bind needs; the parent is still passed so the root
    // gets layout params from it.
    View root = inflater.inflate(R.layout.activity_measure_start, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureStartBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after it reports exactly the first missing view.
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.image_tips;
      ImageView imageTips = ViewBindings.findChildViewById(rootView, id);
      if (imageTips == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      RelativeLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new ActivityMeasureStartBinding((LinearLayout) rootView, actionbarBack, imageTips,
          layoutCamera, layoutContent, titleName, tvStart);
    }
    // For example, if image_tips is absent the lookups stop there, and the message ends in that
    // view's resource name, something like ...:id/image_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
