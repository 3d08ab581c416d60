/*
 * Gives typed access to the views of the click-login layout. inflate() builds the layout and
 * passes its root to bind(). bind() looks up each required child by id and creates an instance
 * only when all six are found. getRoot() then returns that root LinearLayout to the activity that
 * shows it.
 */
package com.login.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.login.create.R;

/**
 * View binding for activity_click_login. bind() throws if a required view is missing.
 */
public final class ActivityClickLoginBinding implements ViewBinding {
  /**
   * The view given to bind(), cast to LinearLayout; if the layout's top view is another type,
   * bind() fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final AppCompatCheckBox idLoginCheck;

  @NonNull
  public final TextView idLoginCheckTv;

  @NonNull
  public final ConstraintLayout layoutLoginWeChat;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView loginSms;

  private ActivityClickLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull AppCompatCheckBox idLoginCheck,
      @NonNull TextView idLoginCheckTv, @NonNull ConstraintLayout layoutLoginWeChat,
      @NonNull TextView loginPhone, @NonNull TextView loginSms) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.idLoginCheck = idLoginCheck;
    this.idLoginCheckTv = idLoginCheckTv;
    this.layoutLoginWeChat = layoutLoginWeChat;
    this.loginPhone = loginPhone;
    this.loginSms = loginSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and takes no layout parameters from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_click_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClickLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so when a break leaves the labelled block, id
    // still holds the view that was not found. The check order decides which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.idLoginCheck;
      AppCompatCheckBox idLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (idLoginCheck == null) {
        break missingId;
      }

      id = R.id.idLoginCheckTv;
      TextView idLoginCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (idLoginCheckTv == null) {
        break missingId;
      }

      id = R.id.layout_login_we_chat;
      ConstraintLayout layoutLoginWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginWeChat == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_sms;
      TextView loginSms = ViewBindings.findChildViewById(rootView, id);
      if (loginSms == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityClickLoginBinding((LinearLayout) rootView, actionbarBack, idLoginCheck,
          idLoginCheckTv, layoutLoginWeChat, loginPhone, loginSms);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing login_sms is reported
    // as com.login.create:id/login_sms.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names only the first missing view; later ids in the sequence are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
