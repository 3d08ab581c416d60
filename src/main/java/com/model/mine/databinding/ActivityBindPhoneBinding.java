/*
 * Holds typed references to the bind-phone screen's phone and code EditTexts and its get-code and
 * bind TextViews, all under a LinearLayout root. Both inflate overloads end in bind(), which looks
 * up the four views in field order and builds the binding only if all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

/**
 * View binding for activity_bind_phone. bind() throws if a required view is missing.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView getCode;

  /**
   * Private, so bind() is the only caller, and it runs only after every lookup returned non-null.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull TextView getCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.getCode = getCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // Adds the root by hand so the root, not the parent, is what reaches bind().
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_bind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // editCode and editPhone must be EditTexts in the layout; a view with that id but another
      // class throws ClassCastException on assignment rather than taking the missing-view path.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      // The cast assumes activity_bind_phone has a LinearLayout root; another root type gives a
      // ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnBind, editCode, editPhone,
          getCode);
    }
    // Converts the id from the failed lookup into its readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
