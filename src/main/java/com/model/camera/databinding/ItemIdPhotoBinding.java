/*
 * Gives typed access to a layout whose ConstraintLayout root holds one TextView. Callers either
 * inflate the layout, which then binds it, or bind a view inflated elsewhere. bind throws if the
 * child is absent, so a returned binding holds no null views.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class ItemIdPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout itemRoot;

  private ItemIdPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemName,
      @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root its layout parameters; attaching is left to the addView
    // below, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_id_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // itemRoot is the root itself rather than a looked-up child, so it is the same object
      // getRoot returns; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      return new ItemIdPhotoBinding((ConstraintLayout) rootView, itemName, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
