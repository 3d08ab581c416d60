/*
 * Binds the activity_type_selection layout, whose only required child is a single RecyclerView, to
 * a typed field. Inflating goes through bind, which throws a NullPointerException naming typeSelRv
 * if that view is absent and otherwise wraps the LinearLayout root together with it.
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

public final class ActivityTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeSelRv;

  private ActivityTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeSelRv) {
    this.rootView = rootView;
    this.typeSelRv = typeSelRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTypeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // With a single lookup, a break here always reports typeSelRv; a root that is not a
    // LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.typeSelRv;
      RecyclerView typeSelRv = ViewBindings.findChildViewById(rootView, id);
      if (typeSelRv == null) {
        break missingId;
      }

      return new ActivityTypeSelectionBinding((LinearLayout) rootView, typeSelRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
