/*
 * Maps the dialog_pdf_load layout to typed fields. bind finds a ProgressBar and a TextView by id
 * and creates the binding only when both are found; inflate builds the views and routes the root
 * through bind. The root LinearLayout is kept so it can be handed out by getRoot.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * View binding for dialog_pdf_load. bind() throws if a required view is missing.
 */
public final class DialogPdfLoadBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; a different root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.dialog_load_pb; never null after construction.
   */
  @NonNull
  public final ProgressBar dialogLoadPb;

  @NonNull
  public final TextView dialogLoadTv;

  /**
   * Private, so bind is the only creator, and it runs only once both views are found.
   */
  private DialogPdfLoadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar dialogLoadPb,
      @NonNull TextView dialogLoadTv) {
    this.rootView = rootView;
    this.dialogLoadPb = dialogLoadPb;
    this.dialogLoadTv = dialogLoadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pdf_load, parent, false);
    // Attaching after inflation means bind gets the layout root; inflating with attach set to true
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set ahead of each lookup, so on a break it holds the missing view's id.
      id = R.id.dialog_load_pb;
      ProgressBar dialogLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadPb == null) {
        break missingId;
      }

      id = R.id.dialog_load_tv;
      TextView dialogLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadTv == null) {
        break missingId;
      }

      // The progress bar is checked before the text, so if both are missing the message names
      // dialog_load_pb.
      return new DialogPdfLoadBinding((LinearLayout) rootView, dialogLoadPb, dialogLoadTv);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, e.g. a message ending in id/dialog_load_tv when only the text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
