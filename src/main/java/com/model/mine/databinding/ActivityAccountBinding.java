/*
 * Holds typed references to the account screen's header image and its row, the nickname and phone
 * rows with their TextViews, and the account_logout and login_out TextViews, all under a
 * LinearLayout root. Both inflate overloads end in bind(), which looks up the eight views by id in
 * field order. It builds the binding only when every view is present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
 * View binding for activity_account. bind() throws if a required view is missing.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountLogout;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutNickName;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private: bind() is the only caller, and it calls it only after all eight lookups returned
   * non-null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountLogout,
      @NonNull ImageView imageHeader, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutNickName, @NonNull LinearLayout layoutPhone,
      @NonNull TextView loginOut, @NonNull TextView tvNickName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.accountLogout = accountLogout;
    this.imageHeader = imageHeader;
    this.layoutHeader = layoutHeader;
    this.layoutNickName = layoutNickName;
    this.layoutPhone = layoutPhone;
    this.loginOut = loginOut;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // Adds the root to the parent after inflation so the method can still return the layout's own
    // root; inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several views are missing, only the first in this order appears in the exception,
      // starting with account_logout and then image_header.
      id = R.id.account_logout;
      TextView accountLogout = ViewBindings.findChildViewById(rootView, id);
      if (accountLogout == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The lookup checks only the id, and the type comes from the assignment. A view with this id
      // but another class fails with ClassCastException here rather than reaching the missing-view
      // path.
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_nick_name;
      LinearLayout layoutNickName = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickName == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes activity_account has a LinearLayout root; any other root type throws
      // ClassCastException.
      return new ActivityAccountBinding((LinearLayout) rootView, accountLogout, imageHeader,
          layoutHeader, layoutNickName, layoutPhone, loginOut, tvNickName, tvPhone);
    }
    // Turns the id left by the failed step into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
