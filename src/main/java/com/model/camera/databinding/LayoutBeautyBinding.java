/*
 * Gives typed access to a layout made of a LinearLayout root and one RecyclerView, exposed as
 * recyclerChange. Instances come only from inflate or bind, and bind throws when the RecyclerView
 * is absent, so the field is never null.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class LayoutBeautyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerChange;

  private LayoutBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerChange) {
    this.rootView = rootView;
    this.recyclerChange = recyclerChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeautyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_change;
      // Returns null when no descendant has this ID, which leads to the exception below; a match
      // of another view class fails the assignment with ClassCastException.
      RecyclerView recyclerChange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChange == null) {
        break missingId;
      }

      return new LayoutBeautyBinding((LinearLayout) rootView, recyclerChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
