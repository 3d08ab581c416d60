/*
 * Wraps the inflated title-bar layout and holds typed references to its back button, title text
 * and right-hand text. Both inflate overloads end in bind(), which looks up each child by id in a
 * fixed order. It builds the binding only once all three are found, so a caller gets either a
 * binding with every field set or an exception naming the first absent id.
 */
package com.model.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.common.R;

/**
 * View binding for app_title_bar. bind() throws if a required view is missing.
 */
public final class AppTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleRight;

  /**
   * Private, so instances come only from bind(), which has already checked that each argument is
   * non-null.
   */
  private AppTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionbarBack,
      @NonNull TextView titleName, @NonNull TextView titleRight) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.titleName = titleName;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_title_bar, parent, false);
    if (attachToParent) {
      // Adding the root by hand lets the method still return the layout's own root; inflating with
      // attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new AppTitleBarBinding((LinearLayout) rootView, actionbarBack, titleName, titleRight);
    }
    // Turns the numeric id from the failed step into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
