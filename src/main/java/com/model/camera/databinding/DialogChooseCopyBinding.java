/*
 * Gives typed access to the dialog_choose_copy layout: a LinearLayout root, the copyAll and
 * copyCurrent TextViews and the imageClose ImageView. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds each child by id and either returns a holder or throws.
 * bind can also be called directly on a tree that is already inflated, and each reference is
 * final, so a holder keeps pointing at the views it was bound to.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class DialogChooseCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyAll;

  @NonNull
  public final TextView copyCurrent;

  @NonNull
  public final ImageView imageClose;

  /**
   * Private, so every instance comes from bind, after bind has checked each looked-up view for
   * null.
   */
  private DialogChooseCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView copyAll,
      @NonNull TextView copyCurrent, @NonNull ImageView imageClose) {
    this.rootView = rootView;
    this.copyAll = copyAll;
    this.copyCurrent = copyCurrent;
    this.imageClose = imageClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached to anything and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that parent; attaching
    // is done by hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseCopyBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // The lookups run in the order copy_all, copy_current, image_close. For example, if copy_all
    // is found but copy_current is missing, the break leaves id equal to R.id.copy_current.
    missingId: {
      id = R.id.copy_all;
      TextView copyAll = ViewBindings.findChildViewById(rootView, id);
      if (copyAll == null) {
        break missingId;
      }

      id = R.id.copy_current;
      TextView copyCurrent = ViewBindings.findChildViewById(rootView, id);
      if (copyCurrent == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogChooseCopyBinding((LinearLayout) rootView, copyAll, copyCurrent, imageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a name such as package:id/entry, so the message names
    // the view that is missing rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
