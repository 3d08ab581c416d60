/*
 * Keeps typed references to the six children of the pop_identifier layout under a LinearLayout
 * root. The inflate overloads inflate that layout, optionally attach it to a parent, then call
 * bind, which resolves every id before building the instance. A missing id ends binding with a
 * NullPointerException that carries the id's resource name.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class PopIdentifierBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind; a tree rooted in another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageClose;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoot;

  /**
   * Private, and reached only from bind after all six lookups return non-null views.
   */
  private PopIdentifierBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageClose,
      @NonNull ImageView imageIcon, @NonNull TextView tvContent, @NonNull TextView tvLink,
      @NonNull TextView tvName, @NonNull TextView tvRoot) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageIcon = imageIcon;
    this.tvContent = tvContent;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvRoot = tvRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. attachToRoot stays false so that attaching
    // happens once, through addView below.
    View root = inflater.inflate(R.layout.pop_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIdentifierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked top to bottom. With image_icon and tv_root both absent, the break happens at
    // image_icon and only that id appears in the message.
    missingId: {
      id = R.id.image_close;
      ImageButton imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = ViewBindings.findChildViewById(rootView, id);
      if (tvRoot == null) {
        break missingId;
      }

      return new PopIdentifierBinding((LinearLayout) rootView, imageClose, imageIcon, tvContent,
          tvLink, tvName, tvRoot);
    }
    // id is the one whose lookup just failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
