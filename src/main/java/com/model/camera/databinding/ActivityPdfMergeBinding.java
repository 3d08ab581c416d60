/*
 * Maps the activity_pdf_merge layout to typed fields. One RecyclerView and two TextViews are
 * looked up by id in a fixed order, and the binding is built only when all three are found.
 * inflate creates the views and sends the root through the same bind path, so both entry points
 * give the same checks.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * View binding for activity_pdf_merge. bind() throws if a required view is missing.
 */
public final class ActivityPdfMergeBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind; another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.merge_rv; never null after construction.
   */
  @NonNull
  public final RecyclerView mergeRv;

  /**
   * The two TextViews are held as TextView, so any TextView subclass at these ids works.
   */
  @NonNull
  public final TextView saveBut;

  @NonNull
  public final TextView shareBut;

  /**
   * Private, so bind is the only creator, and it runs only after all three lookups succeed.
   */
  private ActivityPdfMergeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mergeRv,
      @NonNull TextView saveBut, @NonNull TextView shareBut) {
    this.rootView = rootView;
    this.mergeRv = mergeRv;
    this.saveBut = saveBut;
    this.shareBut = shareBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_merge, parent, false);
    // Adding the root after inflation keeps bind working on the layout root; inflating with attach
    // set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfMergeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup makes it name the missing view when the block is left early.
      id = R.id.merge_rv;
      RecyclerView mergeRv = ViewBindings.findChildViewById(rootView, id);
      if (mergeRv == null) {
        break missingId;
      }

      id = R.id.save_but;
      TextView saveBut = ViewBindings.findChildViewById(rootView, id);
      if (saveBut == null) {
        break missingId;
      }

      id = R.id.share_but;
      TextView shareBut = ViewBindings.findChildViewById(rootView, id);
      if (shareBut == null) {
        break missingId;
      }

      // Lookup order is merge_rv, save_but, share_but; if several are missing, the earliest one in
      // that order is reported.
      return new ActivityPdfMergeBinding((LinearLayout) rootView, mergeRv, saveBut, shareBut);
    }
    // getResourceName gives the package:id/name form, e.g. ending in id/share_but when only the
    // share button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers that expect the layout to match need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
