/*
 * Holds typed references into an inflated layout_vip_protocol: an ImageView and a TextView under a
 * ConstraintLayout root. inflate creates the tree and forwards it to bind, which resolves both
 * children before the private constructor runs.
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

public final class LayoutVipProtocolBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot, and the object the two children are searched
   * beneath.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final TextView tvProtocol;

  private LayoutVipProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProtocolCheck, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivProtocolCheck = ivProtocolCheck;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root layout params of the right type, and false defers attaching to the
    // addView below, which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipProtocolBinding bind(@NonNull View rootView) {
    // id is set to iv_protocol_check first and to tv_protocol second. If the image view is
    // missing, the exception names iv_protocol_check, and tv_protocol is never searched.
    int id;
    missingId: {
      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new LayoutVipProtocolBinding((ConstraintLayout) rootView, ivProtocolCheck, tvProtocol);
    }
    // The id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
