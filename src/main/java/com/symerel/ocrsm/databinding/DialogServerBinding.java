/*
 * Binds the server dialog layout to typed fields for its close image and call row. inflate creates
 * the layout unattached and passes the root to bind. bind looks up both views by ID and builds the
 * binding only if both are present; otherwise it throws, naming the missing one. The root is held
 * privately and returned by getRoot.
 */
package com.symerel.ocrsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.ocrsm.R;

public final class DialogServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final LinearLayout layoutCall;

  private DialogServerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClose,
      @NonNull LinearLayout layoutCall) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.layoutCall = layoutCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout root; the parent is attached afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // image_close is searched first. If both views are missing, the error names image_close only,
    // because the block is left at the first miss.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be that type.
      return new DialogServerBinding((ConstraintLayout) rootView, imageClose, layoutCall);
    }
    // id still holds the ID of the view that was not found, and it is turned into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
