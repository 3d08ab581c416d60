/*
 * Holds typed references to the login-agreement dialog layout: the agree and cancel buttons and
 * the content text inside a LinearLayout root. inflate creates dialog_login_agree without
 * attaching it, adds it to a parent on request, and passes the root to bind. bind resolves the
 * children in the order agree, cancel, content, and the first one not found is named in a
 * NullPointerException. A binding object therefore exists only when all three views are present.
 */
package com.login.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.login.create.R;

public final class DialogLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so the only route to an instance is through bind.
   */
  private DialogLoginAgreeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_login_agree, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new DialogLoginAgreeBinding((LinearLayout) rootView, btnAgree, btnCancel, tvContent);
    }
    // id holds the last ID tried; if btn_cancel is missing, the message names btn_cancel, and
    // tv_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
