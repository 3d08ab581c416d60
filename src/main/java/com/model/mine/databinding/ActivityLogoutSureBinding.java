/*
 * Gives typed access to the tv_give_up and tv_sure_logout text views of the activity_logout_sure
 * layout. inflate builds the view tree and hands the root to bind, which looks up both ids in turn
 * and either returns a binding over the root LinearLayout or throws, naming the first id it could
 * not find.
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
 * View binding for activity_logout_sure. bind() throws if a required view is missing.
 */
public final class ActivityLogoutSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvSureLogout;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivityLogoutSureBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGiveUp,
      @NonNull TextView tvSureLogout) {
    this.rootView = rootView;
    this.tvGiveUp = tvGiveUp;
    this.tvSureLogout = tvSureLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_sure, parent, false);
    // parent may be null only when this is false; inflate was told false, so root is the layout
    // root, which bind then casts.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_give_up;
      // Looks only below rootView; a root that is not a ViewGroup yields null and so leads to the
      // throw below.
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_sure_logout;
      TextView tvSureLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvSureLogout == null) {
        break missingId;
      }

      return new ActivityLogoutSureBinding((LinearLayout) rootView, tvGiveUp, tvSureLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
