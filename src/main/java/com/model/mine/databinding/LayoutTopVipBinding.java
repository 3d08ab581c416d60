/*
 * Holds typed references into an inflated layout_top_vip: three LinearLayouts, four TextViews and
 * an ImageView under a ConstraintLayout root. inflate builds the view tree, optionally attaches
 * it, and passes it to bind. bind resolves all eight children by id and throws on the first one
 * absent, so the public fields are set only once every lookup has succeeded. Callers toggle or
 * fill the member rows through these fields and reach the whole block through getRoot.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class LayoutTopVipBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot. It is distinct from every field below, because
   * the lookups search only beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so only TextView methods are available on it, whatever role it plays in the
   * layout.
   */
  @NonNull
  public final TextView btnVip;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Three separate LinearLayout containers. Each is resolved independently, and any of them
   * missing aborts the whole bind.
   */
  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final LinearLayout layoutMemberEnd;

  @NonNull
  public final LinearLayout layoutMemberTimer;

  @NonNull
  public final TextView tvMemberEnd;

  @NonNull
  public final TextView tvMemberTimer;

  @NonNull
  public final TextView tvMemberType;

  private LayoutTopVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnVip,
      @NonNull ImageView imageIcon, @NonNull LinearLayout layoutMember,
      @NonNull LinearLayout layoutMemberEnd, @NonNull LinearLayout layoutMemberTimer,
      @NonNull TextView tvMemberEnd, @NonNull TextView tvMemberTimer,
      @NonNull TextView tvMemberType) {
    this.rootView = rootView;
    this.btnVip = btnVip;
    this.imageIcon = imageIcon;
    this.layoutMember = layoutMember;
    this.layoutMemberEnd = layoutMemberEnd;
    this.layoutMemberTimer = layoutMemberTimer;
    this.tvMemberEnd = tvMemberEnd;
    this.tvMemberTimer = tvMemberTimer;
    this.tvMemberType = tvMemberType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies matching layout params, while false defers attaching. The addView then runs
    // only if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_top_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopVipBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view about to be searched. A break therefore leaves it
    // holding the first missing id in declaration order. For example, if layout_member_end is
    // absent, the message names it, and the three TextViews after it are not checked.
    int id;
    missingId: {
      id = R.id.btn_vip;
      TextView btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_member;
      LinearLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layout_member_end;
      LinearLayout layoutMemberEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberEnd == null) {
        break missingId;
      }

      id = R.id.layout_member_timer;
      LinearLayout layoutMemberTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberTimer == null) {
        break missingId;
      }

      id = R.id.tv_member_end;
      TextView tvMemberEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberEnd == null) {
        break missingId;
      }

      id = R.id.tv_member_timer;
      TextView tvMemberTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTimer == null) {
        break missingId;
      }

      id = R.id.tv_member_type;
      TextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here rather than the missing-view error.
      return new LayoutTopVipBinding((ConstraintLayout) rootView, btnVip, imageIcon, layoutMember,
          layoutMemberEnd, layoutMemberTimer, tvMemberEnd, tvMemberTimer, tvMemberType);
    }
    // getResourceName converts the id into its package:type/entry form so the NullPointerException
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
