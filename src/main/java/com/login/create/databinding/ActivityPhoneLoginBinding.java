/*
 * Holds typed references to the views of the phone-login layout: back button, phone and code
 * inputs, agreement checkbox and its text, login button and countdown view. Both inflate overloads
 * end in bind, which looks up each child by ID. A missing child makes bind throw a
 * NullPointerException naming that ID. All fields are final and set once in the private
 * constructor, so a binding always has every view present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.login.create.R;
import com.login.create.utils.weight.CountdownView;
import com.model.util.ClearEditText;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ClearEditText editCode;

  @NonNull
  public final ClearEditText editPhone;

  @NonNull
  public final AppCompatCheckBox idLoginCheck;

  @NonNull
  public final TextView idLoginCheckTv;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final CountdownView sentCode;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull TextView btnLogin,
      @NonNull ClearEditText editCode, @NonNull ClearEditText editPhone,
      @NonNull AppCompatCheckBox idLoginCheck, @NonNull TextView idLoginCheckTv,
      @NonNull LinearLayout loginContainer, @NonNull CountdownView sentCode) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.btnLogin = btnLogin;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.idLoginCheck = idLoginCheck;
    this.idLoginCheckTv = idLoginCheckTv;
    this.loginContainer = loginContainer;
    this.sentCode = sentCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, because the framework would then return the parent
    // instead of the layout root. Attaching is done by hand below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.editCode;
      ClearEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      ClearEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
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

      // The container is the root itself, so no lookup is made. The root must be a LinearLayout,
      // otherwise this cast throws ClassCastException.
      LinearLayout loginContainer = (LinearLayout) rootView;

      id = R.id.sentCode;
      CountdownView sentCode = ViewBindings.findChildViewById(rootView, id);
      if (sentCode == null) {
        break missingId;
      }

      return new ActivityPhoneLoginBinding((LinearLayout) rootView, actionbarBack, btnLogin,
          editCode, editPhone, idLoginCheck, idLoginCheckTv, loginContainer, sentCode);
    }
    // For example, if editCode is absent, id still holds R.id.editCode, and the message names it
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
