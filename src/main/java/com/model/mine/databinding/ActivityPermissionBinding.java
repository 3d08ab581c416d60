/*
 * Gives typed access to three text views, camera_tv, storage_tv and phone_tv, of the
 * activity_permission layout. inflate builds the tree and passes its root to bind, which checks
 * the three ids in that order. Any absent id ends the lookup with a NullPointerException carrying
 * its resource name; otherwise the root and the views are wrapped in a new binding.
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
 * View binding for activity_permission. bind() throws if a required view is missing.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like storageTv and phoneTv, non-null in any constructed binding, since bind throws before
   * constructing if a lookup fails.
   */
  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final TextView storageTv;

  @NonNull
  public final TextView phoneTv;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraTv,
      @NonNull TextView storageTv, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.cameraTv = cameraTv;
    this.storageTv = storageTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.camera_tv;
      TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.storage_tv;
      TextView storageTv = ViewBindings.findChildViewById(rootView, id);
      if (storageTv == null) {
        break missingId;
      }

      // Reached only if the first two views exist; if phone_tv alone is missing, id holds its id
      // and the message names phone_tv.
      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException even when every
      // view was found.
      return new ActivityPermissionBinding((LinearLayout) rootView, cameraTv, storageTv, phoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
