/*
 * Gives typed access to the home_file_no_login layout. Its LinearLayout root is exposed twice,
 * through getRoot and through the emptyMainLl field, alongside an ImageView iv and two TextViews,
 * tv3 and tvGoLogin. The inflate overloads create the tree and delegate to bind. bind casts the
 * root and then finds the three children by id, throwing on the first missing one.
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

public final class HomeFileNoLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView: bind takes it from the root itself rather than from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout emptyMainLl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Receives the root twice, once as rootView and once as emptyMainLl, from bind.
   */
  private HomeFileNoLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyMainLl,
      @NonNull ImageView iv, @NonNull TextView tv3, @NonNull TextView tvGoLogin) {
    this.rootView = rootView;
    this.emptyMainLl = emptyMainLl;
    this.iv = iv;
    this.tv3 = tv3;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFileNoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root returned is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFileNoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null if attachToParent is true,
    // because it is then used for addView.
    View root = inflater.inflate(R.layout.home_file_no_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFileNoLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // The root doubles as emptyMainLl, so there is no lookup and no null check. The cast runs
      // before any id is set, so a root that is not a LinearLayout fails with ClassCastException,
      // not the missing-view error.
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

      id = R.id.tvGoLogin;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // The root is passed for both rootView and emptyMainLl.
      return new HomeFileNoLoginBinding((LinearLayout) rootView, emptyMainLl, iv, tv3, tvGoLogin);
    }
    // Only iv, tv3 or tvGoLogin can reach this point, since emptyMainLl is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
