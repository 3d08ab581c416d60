/*
 * Binds the popup_choose_out layout, a LinearLayout root with two TextView children, to final
 * fields. inflate inflates the layout and calls bind, which throws NullPointerException naming the
 * first of out_more or out_phone that is absent.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class PopupChooseOutBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView outMore;

  @NonNull
  public final TextView outPhone;

  private PopupChooseOutBinding(@NonNull LinearLayout rootView, @NonNull TextView outMore,
      @NonNull TextView outPhone) {
    this.rootView = rootView;
    this.outMore = outMore;
    this.outPhone = outPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching, when asked, goes through addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_choose_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // out_more is checked before out_phone, so if both are missing the message names out_more.
    missingId: {
      id = R.id.out_more;
      TextView outMore = ViewBindings.findChildViewById(rootView, id);
      if (outMore == null) {
        break missingId;
      }

      id = R.id.out_phone;
      TextView outPhone = ViewBindings.findChildViewById(rootView, id);
      if (outPhone == null) {
        break missingId;
      }

      // Both lookups succeeded here, so neither field can be null.
      return new PopupChooseOutBinding((LinearLayout) rootView, outMore, outPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
