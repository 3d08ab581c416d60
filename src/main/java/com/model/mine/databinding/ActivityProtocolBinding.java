/*
 * Gives typed access to the logout_protocol, user_protocol and vip_protocol text views of the
 * activity_protocol layout. inflate makes the view tree and passes the root to bind. bind looks up
 * the three ids one after another and stops at the first that is missing, throwing with its name;
 * otherwise it wraps the root LinearLayout and the three views.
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
 * View binding for activity_protocol. bind() throws if a required view is missing.
 */
public final class ActivityProtocolBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutProtocol;

  @NonNull
  public final TextView userProtocol;

  @NonNull
  public final TextView vipProtocol;

  /**
   * Private; bind is the only caller and has checked all three views first.
   */
  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView logoutProtocol,
      @NonNull TextView userProtocol, @NonNull TextView vipProtocol) {
    this.rootView = rootView;
    this.logoutProtocol = logoutProtocol;
    this.userProtocol = userProtocol;
    this.vipProtocol = vipProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    // With false, the root is returned unattached, leaving the caller to add it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.logout_protocol;
      TextView logoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (logoutProtocol == null) {
        break missingId;
      }

      // id is overwritten before every lookup, so after a break it always names the view that
      // failed, for example user_protocol when logout_protocol exists but user_protocol does not.
      id = R.id.user_protocol;
      TextView userProtocol = ViewBindings.findChildViewById(rootView, id);
      if (userProtocol == null) {
        break missingId;
      }

      id = R.id.vip_protocol;
      TextView vipProtocol = ViewBindings.findChildViewById(rootView, id);
      if (vipProtocol == null) {
        break missingId;
      }

      return new ActivityProtocolBinding((LinearLayout) rootView, logoutProtocol, userProtocol,
          vipProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
