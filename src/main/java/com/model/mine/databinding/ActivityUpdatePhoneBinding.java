/*
 * Binds the activity_update_phone layout. inflate builds the tree and passes its root to bind,
 * which looks up the change_phone and tv_bind_phone TextViews beneath it and stores them with the
 * root. changePhoneContainer is never looked up: it is the root itself cast to LinearLayout, so it
 * and getRoot() return the same object. A missing TextView stops binding with a
 * NullPointerException naming its id.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class ActivityUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePhone;

  @NonNull
  public final LinearLayout changePhoneContainer;

  @NonNull
  public final TextView tvBindPhone;

  private ActivityUpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView changePhone,
      @NonNull LinearLayout changePhoneContainer, @NonNull TextView tvBindPhone) {
    this.rootView = rootView;
    this.changePhone = changePhone;
    this.changePhoneContainer = changePhoneContainer;
    this.tvBindPhone = tvBindPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it is added to directly below;
    // passing parent to the inflater only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.change_phone;
      TextView changePhone = ViewBindings.findChildViewById(rootView, id);
      if (changePhone == null) {
        break missingId;
      }

      // There is no lookup here, because the container is the root view; this step cannot fail and
      // leaves id unchanged.
      LinearLayout changePhoneContainer = (LinearLayout) rootView;

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      return new ActivityUpdatePhoneBinding((LinearLayout) rootView, changePhone,
          changePhoneContainer, tvBindPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
