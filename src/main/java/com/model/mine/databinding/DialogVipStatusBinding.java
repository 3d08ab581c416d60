/*
 * Binds the dialog_vip_status layout, whose ConstraintLayout root holds two ImageViews and four
 * TextViews. inflate builds the layout and passes its root to bind, and bind can also be used
 * alone on a tree built elsewhere. bind looks up the six children in order and passes them to the
 * private constructor. If a lookup fails, no binding is made and a NullPointerException names the
 * id.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class DialogVipStatusBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the ids whatever their style: R.id.imageClose and R.id.image_vip both map
   * to camelCase fields. Renaming an id in the layout therefore changes the field name callers
   * use.
   */
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipBtn;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView tvVipType;

  /**
   * Called only from bind after every view has been found, so it performs no checks of its own.
   */
  private DialogVipStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageVip, @NonNull TextView tvTitle,
      @NonNull TextView tvVipBtn, @NonNull TextView tvVipTip, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageVip = imageVip;
    this.tvTitle = tvTitle;
    this.tvVipBtn = tvVipBtn;
    this.tvVipTip = tvVipTip;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the new root. parent must be non-null if
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_vip_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The order is imageClose, image_vip, tvTitle, tvVipBtn, tvVipTip, tvVipType. With image_vip
    // and tvVipTip both missing, the break occurs at image_vip, and that is the only id reported.
    missingId: {
      id = R.id.imageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipBtn;
      TextView tvVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBtn == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout; the cast is reached only once all six children
      // exist.
      return new DialogVipStatusBinding((ConstraintLayout) rootView, imageClose, imageVip, tvTitle,
          tvVipBtn, tvVipTip, tvVipType);
    }
    // id holds the lookup that failed, and getResourceName converts it to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
