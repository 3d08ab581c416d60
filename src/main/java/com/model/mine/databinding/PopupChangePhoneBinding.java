/*
 * Holds typed references into an inflated popup_change_phone layout with a RelativeLayout root.
 * The children are two TextViews, two ClearEditText fields and a CountdownView, the last two types
 * coming from other modules. inflate builds the tree and calls bind, which looks up all five
 * children by id before constructing the binding. Callers wire input, countdown and button
 * handling through the public fields.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.login.create.utils.weight.CountdownView;
import com.model.mine.R;
import com.model.util.ClearEditText;

public final class PopupChangePhoneBinding implements ViewBinding {
  /**
   * The layout's top element. Unlike the ConstraintLayout roots elsewhere in this package, it is a
   * RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ClearEditText editCode;

  @NonNull
  public final ClearEditText editPhone;

  /**
   * Found by id and cast to CountdownView, so the view at get_code in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final CountdownView getCode;

  @NonNull
  public final TextView tvCancel;

  private PopupChangePhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnChange,
      @NonNull ClearEditText editCode, @NonNull ClearEditText editPhone,
      @NonNull CountdownView getCode, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.getCode = getCode;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params of its own type, and false keeps the inflater from attaching.
    // The addView below attaches only when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.popup_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id, so a break leaves id on the first absent view in the order
    // btn_change, editCode, edit_phone, get_code, tv_cancel. For example, if edit_phone is
    // missing, the message names edit_phone, and get_code and tv_cancel are never searched.
    int id;
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // This id is camel-cased while the others use underscores; the lookup uses R.id.editCode
      // exactly, so the XML id must match that spelling.
      id = R.id.editCode;
      ClearEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      ClearEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      CountdownView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new PopupChangePhoneBinding((RelativeLayout) rootView, btnChange, editCode, editPhone,
          getCode, tvCancel);
    }
    // getResourceName converts the id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
