/*
 * Holds typed references to seven named children of the signature-seal layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate R.layout.layout_signature_seal and pass the
 * result to bind, the only path to the private constructor. bind resolves each id in turn and
 * throws NullPointerException naming the first absent one, so a returned binding has no null
 * fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class LayoutSignatureSealBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the incoming view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ablumImpor;

  @NonNull
  public final TextView addSignature;

  @NonNull
  public final TextView allDelete;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView sealCancel;

  @NonNull
  public final ImageView sealSave;

  @NonNull
  public final View view;

  private LayoutSignatureSealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ablumImpor, @NonNull TextView addSignature, @NonNull TextView allDelete,
      @NonNull LinearLayout ll, @NonNull ImageView sealCancel, @NonNull ImageView sealSave,
      @NonNull View view) {
    this.rootView = rootView;
    this.ablumImpor = ablumImpor;
    this.addSignature = addSignature;
    this.allDelete = allDelete;
    this.ll = ll;
    this.sealCancel = sealCancel;
    this.sealSave = sealSave;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignatureSealBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the root
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignatureSealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes LayoutParams. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_signature_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignatureSealBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: if ll and view are both absent, the ll check breaks first
    // and the message names ll.
    missingId: {
      id = R.id.ablumImpor;
      TextView ablumImpor = ViewBindings.findChildViewById(rootView, id);
      if (ablumImpor == null) {
        break missingId;
      }

      id = R.id.addSignature;
      TextView addSignature = ViewBindings.findChildViewById(rootView, id);
      if (addSignature == null) {
        break missingId;
      }

      id = R.id.allDelete;
      TextView allDelete = ViewBindings.findChildViewById(rootView, id);
      if (allDelete == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.sealCancel;
      ImageView sealCancel = ViewBindings.findChildViewById(rootView, id);
      if (sealCancel == null) {
        break missingId;
      }

      id = R.id.sealSave;
      ImageView sealSave = ViewBindings.findChildViewById(rootView, id);
      if (sealSave == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new LayoutSignatureSealBinding((ConstraintLayout) rootView, ablumImpor, addSignature,
          allDelete, ll, sealCancel, sealSave, view);
    }
    // id still holds the failing lookup's id here, because each step assigns id before searching
    // and the block is left right after a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
