/*
 * Gives typed access to an image and two text views in the activity_logout layout. inflate turns
 * the layout into views and passes the root to bind; bind finds is_agree, tv_agree and tv_next in
 * that order, stopping at the first one absent, and either returns a binding holding them with the
 * root or throws a NullPointerException naming that id.
 */
package com.model.mine.databinding;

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

import com.model.mine.R;

/**
 * View binding for activity_logout. bind() throws if a required view is missing.
 */
public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView isAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; callers get an instance only through inflate or bind.
   */
  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView isAgree,
      @NonNull TextView tvAgree, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.isAgree = isAgree;
    this.tvAgree = tvAgree;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.is_agree;
      ImageView isAgree = ViewBindings.findChildViewById(rootView, id);
      if (isAgree == null) {
        break missingId;
      }

      // Reached only if is_agree was found; id is reassigned before each lookup so the throw below
      // reports the current one.
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityLogoutBinding((LinearLayout) rootView, isAgree, tvAgree, tvNext);
    }
    // The resource name ends in the missing id's entry name, for example id/tv_next when only
    // tv_next is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
