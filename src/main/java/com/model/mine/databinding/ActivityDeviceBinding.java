/*
 * Gives typed access to the id_device TextView of the activity_device layout. inflate creates the
 * view tree and passes its root to bind, which finds the text view and wraps it with the root, or
 * throws with the missing id's resource name.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

/**
 * View binding for activity_device. bind() throws if a required view is missing.
 */
public final class ActivityDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by the constructor, which only bind calls after a non-null lookup, so it is never
   * null.
   */
  @NonNull
  public final TextView idDevice;

  private ActivityDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView idDevice) {
    this.rootView = rootView;
    this.idDevice = idDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device, parent, false);
    // Without this the view stays detached; inflate was told false, so the returned view is the
    // layout root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_device;
      TextView idDevice = ViewBindings.findChildViewById(rootView, id);
      if (idDevice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityDeviceBinding((LinearLayout) rootView, idDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
