/*
 * Maps the activity_scan_identifier layout to typed fields. bind finds an ImageView and a plain
 * View by id and builds the binding only when both exist; inflate creates the views and then goes
 * through bind. The FrameLayout root is kept for getRoot.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * View binding for activity_scan_identifier. bind() throws if a required view is missing.
 */
public final class ActivityScanIdentifierBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; any other root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageContent;

  /**
   * Typed as View, so any view class placed at scan_line satisfies the lookup.
   */
  @NonNull
  public final View scanLine;

  /**
   * Private, so bind is the only creator, and it runs only after both lookups succeed.
   */
  private ActivityScanIdentifierBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageContent, @NonNull View scanLine) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.scanLine = scanLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_identifier, parent, false);
    // Adding after inflation means bind gets the layout root, not the parent that inflate would
    // return when asked to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanIdentifierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so it names the missing view when the block breaks.
      id = R.id.image_content;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.scan_line;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      // image_content is checked first, so if both views are missing the message names it.
      return new ActivityScanIdentifierBinding((FrameLayout) rootView, imageContent, scanLine);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, e.g. a message ending in id/scan_line when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
