/*
 * Binds the fragment_mine layout. Its ConstraintLayout root holds plain views plus one included
 * section, which is wrapped in its own LayoutTopVipBinding instead of being stored as a bare view.
 * inflate builds the layout and hands its root to bind, which can also be called on an existing
 * tree. bind checks the children in a fixed order, builds the nested binding as soon as its
 * container is found, then passes everything to the private constructor. A missing id stops the
 * process with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeTopVip;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. Code reaches the
   * included section's children through its fields.
   */
  @NonNull
  public final LayoutTopVipBinding layoutTopVip;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final ImageView memberCenter;

  @NonNull
  public final TextView memberStatus;

  @NonNull
  public final TextView notLogin;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final ImageView userHeader;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userRl;

  /**
   * Private, so callers obtain an instance only through bind, after every argument, including the
   * nested binding, has been resolved.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeTopVip, @NonNull LayoutTopVipBinding layoutTopVip,
      @NonNull LinearLayout layoutUser, @NonNull ImageView memberCenter,
      @NonNull TextView memberStatus, @NonNull TextView notLogin, @NonNull TextView tvAbout,
      @NonNull TextView tvAccount, @NonNull TextView tvCustomer, @NonNull TextView tvPermission,
      @NonNull ImageView userHeader, @NonNull TextView userName, @NonNull ConstraintLayout userRl) {
    this.rootView = rootView;
    this.homeTopVip = homeTopVip;
    this.layoutTopVip = layoutTopVip;
    this.layoutUser = layoutUser;
    this.memberCenter = memberCenter;
    this.memberStatus = memberStatus;
    this.notLogin = notLogin;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvCustomer = tvCustomer;
    this.tvPermission = tvPermission;
    this.userHeader = userHeader;
    this.userName = userName;
    this.userRl = userRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the new root, not parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labelled block is left at the first missing id, with id holding it. For example, if both
    // not_login and user_name are absent, not_login is checked first and is the only one named.
    missingId: {
      id = R.id.homeTopVip;
      ConstraintLayout homeTopVip = ViewBindings.findChildViewById(rootView, id);
      if (homeTopVip == null) {
        break missingId;
      }

      id = R.id.layout_top_vip;
      // Looked up as a plain View because only the nested binding below needs its concrete type.
      View layoutTopVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopVip == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before the remaining lookups.
      // Any exception it throws propagates from here, and later ids such as layout_user are not
      // checked.
      LayoutTopVipBinding binding_layoutTopVip = LayoutTopVipBinding.bind(layoutTopVip);

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.member_center;
      ImageView memberCenter = ViewBindings.findChildViewById(rootView, id);
      if (memberCenter == null) {
        break missingId;
      }

      id = R.id.member_status;
      TextView memberStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      id = R.id.not_login;
      TextView notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRl;
      ConstraintLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw container view, in the layoutTopVip position.
      // rootView must be a ConstraintLayout, or this cast throws after all lookups have succeeded.
      return new FragmentMineBinding((ConstraintLayout) rootView, homeTopVip, binding_layoutTopVip,
          layoutUser, memberCenter, memberStatus, notLogin, tvAbout, tvAccount, tvCustomer,
          tvPermission, userHeader, userName, userRl);
    }
    // Converts the failed int id into its full resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
