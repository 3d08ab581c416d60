/*
 * Wraps the home_file_nodata_empty layout, whose LinearLayout root also serves as the emptyMainLl
 * field. The other fields are an ImageView iv and TextViews tv3 and tvGoScan. The layout matches
 * home_file_no_login except that the last TextView id is tvGoScan instead of tvGoLogin. The
 * inflate overloads produce the tree and bind builds the holder from it, throwing if iv, tv3 or
 * tvGoScan is absent.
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

public final class HomeFileNodataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; no child with this id is looked up.
   */
  @NonNull
  public final LinearLayout emptyMainLl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvGoScan;

  /**
   * bind passes the root both as rootView and as emptyMainLl.
   */
  private HomeFileNodataEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMainLl, @NonNull ImageView iv, @NonNull TextView tv3,
      @NonNull TextView tvGoScan) {
    this.rootView = rootView;
    this.emptyMainLl = emptyMainLl;
    this.iv = iv;
    this.tv3 = tv3;
    this.tvGoScan = tvGoScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFileNodataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFileNodataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, and for addView only when attachToParent is true; in that
    // case it must not be null.
    View root = inflater.inflate(R.layout.home_file_nodata_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFileNodataEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // Cast from the root, not looked up by id, so this step has no null case. It throws
      // ClassCastException before the first lookup if the root is not a LinearLayout.
      LinearLayout emptyMainLl = (LinearLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // For example, if iv and tv3 are found but tvGoScan is not, id holds R.id.tvGoScan when the
      // block is left.
      id = R.id.tvGoScan;
      TextView tvGoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvGoScan == null) {
        break missingId;
      }

      // The same root reference fills both rootView and emptyMainLl.
      return new HomeFileNodataEmptyBinding((LinearLayout) rootView, emptyMainLl, iv, tv3,
          tvGoScan);
    }
    // Only the three looked-up ids can end up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
