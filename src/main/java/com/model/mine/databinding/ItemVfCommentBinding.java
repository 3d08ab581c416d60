/*
 * Holds typed references into an inflated item_vf_comment layout: two TextViews, an ImageView and
 * a RatingBar under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * every child by id before it calls the private constructor. A binding object therefore never
 * exists with a missing view. Callers read the public final fields and use getRoot to place the
 * whole row.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class ItemVfCommentBinding implements ViewBinding {
  /**
   * The layout's top element. It is the same View that was passed to bind, cast to
   * ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemVfCom;

  @NonNull
  public final ImageView itemVfIc;

  @NonNull
  public final TextView itemVfName;

  @NonNull
  public final RatingBar itemVfRb;

  private ItemVfCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemVfCom,
      @NonNull ImageView itemVfIc, @NonNull TextView itemVfName, @NonNull RatingBar itemVfRb) {
    this.rootView = rootView;
    this.itemVfCom = itemVfCom;
    this.itemVfIc = itemVfIc;
    this.itemVfName = itemVfName;
    this.itemVfRb = itemVfRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVfCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVfCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the parent's type, and false
    // stops it from attaching the view. The manual addView then attaches only on request, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vf_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVfCommentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the first view not
    // found, in the order com, ic, name, rb. For example, if item_vf_ic and item_vf_rb are both
    // absent, the message names item_vf_ic.
    int id;
    missingId: {
      id = R.id.item_vf_com;
      TextView itemVfCom = ViewBindings.findChildViewById(rootView, id);
      if (itemVfCom == null) {
        break missingId;
      }

      id = R.id.item_vf_ic;
      ImageView itemVfIc = ViewBindings.findChildViewById(rootView, id);
      if (itemVfIc == null) {
        break missingId;
      }

      id = R.id.item_vf_name;
      TextView itemVfName = ViewBindings.findChildViewById(rootView, id);
      if (itemVfName == null) {
        break missingId;
      }

      id = R.id.item_vf_rb;
      RatingBar itemVfRb = ViewBindings.findChildViewById(rootView, id);
      if (itemVfRb == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ItemVfCommentBinding((ConstraintLayout) rootView, itemVfCom, itemVfIc, itemVfName,
          itemVfRb);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
