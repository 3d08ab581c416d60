/*
 * Maps the layout_setting layout to typed fields. bind looks up two ImageViews and two nested
 * LinearLayouts by id and creates the binding only after all four are found. inflate creates the
 * views and passes the root through the same bind checks. The root and the four views are kept, so
 * callers read the fields directly with no further lookups.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * View binding for layout_setting. bind() throws if a required view is missing.
 */
public final class LayoutSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.image_light; never null once constructed.
   */
  @NonNull
  public final ImageView imageLight;

  @NonNull
  public final ImageView imageLine;

  /**
   * The two container fields are typed LinearLayout, so their views in the layout must be
   * LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout layoutLight;

  @NonNull
  public final LinearLayout layoutLine;

  /**
   * Private, so bind is the only creator, and it runs only after all four lookups succeed.
   */
  private LayoutSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageLight,
      @NonNull ImageView imageLine, @NonNull LinearLayout layoutLight,
      @NonNull LinearLayout layoutLine) {
    this.rootView = rootView;
    this.imageLight = imageLight;
    this.imageLine = imageLine;
    this.layoutLight = layoutLight;
    this.layoutLine = layoutLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting, parent, false);
    // Adding after inflation gives bind the layout root; inflating with attach set to true would
    // return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id changes before every lookup, so after a break it names the view that was not found.
      id = R.id.image_light;
      ImageView imageLight = ViewBindings.findChildViewById(rootView, id);
      if (imageLight == null) {
        break missingId;
      }

      id = R.id.image_line;
      ImageView imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.layout_light;
      // findChildViewById returns the view as the declared type with no check; if the view at this
      // id is not a LinearLayout, this fails with ClassCastException instead of reporting a
      // missing view.
      LinearLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = R.id.layout_line;
      LinearLayout layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      // Checked in the order image_light, image_line, layout_light, layout_line; the first missing
      // view in that order is reported.
      return new LayoutSettingBinding((LinearLayout) rootView, imageLight, imageLine, layoutLight,
          layoutLine);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, e.g. a message ending in id/layout_line when only that container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
