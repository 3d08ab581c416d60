/*
 * Binds the popup_notification_msg layout to typed fields: a LinearLayout root and two message
 * TextViews, pop_text and pop_text1. Both inflate forms end in bind, which looks pop_text up first
 * and pop_text1 second. The binding is built only when both are found. Otherwise bind throws,
 * naming the resource of the id it stopped at.
 */
package com.model.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.util.R;

/**
 * View binding for popup_notification_msg. bind() throws if a required view is missing.
 */
public final class PopupNotificationMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popText;

  @NonNull
  public final TextView popText1;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private PopupNotificationMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView popText,
      @NonNull TextView popText1) {
    this.rootView = rootView;
    this.popText = popText;
    this.popText1 = popText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a parent's
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_notification_msg, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the returned view the layout root; attaching during inflate
      // would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotificationMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pop_text;
      TextView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      id = R.id.pop_text1;
      TextView popText1 = ViewBindings.findChildViewById(rootView, id);
      if (popText1 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new PopupNotificationMsgBinding((LinearLayout) rootView, popText, popText1);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
