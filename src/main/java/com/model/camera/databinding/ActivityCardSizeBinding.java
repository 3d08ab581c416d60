/*
 * Maps the activity_card_size layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up two RecyclerViews by id and constructs the binding only after both
 * are found. The object keeps the root and both lists, so later use needs no further lookups.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * View binding for activity_card_size. bind() throws if a required view is missing.
 */
public final class ActivityCardSizeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.recycler_size_content; it is never null once the object exists.
   */
  @NonNull
  public final RecyclerView recyclerSizeContent;

  @NonNull
  public final RecyclerView recyclerSizeTitle;

  /**
   * Private, so bind is the only way to get an instance, and it runs only after every lookup has
   * succeeded.
   */
  private ActivityCardSizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerSizeContent, @NonNull RecyclerView recyclerSizeTitle) {
    this.rootView = rootView;
    this.recyclerSizeContent = recyclerSizeContent;
    this.recyclerSizeTitle = recyclerSizeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_size, parent, false);
    // Adding the root after inflation lets bind receive the layout root; inflating with attach set
    // to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that could not be found.
      id = R.id.recycler_size_content;
      // Returns null when no view under rootView carries this id.
      RecyclerView recyclerSizeContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSizeContent == null) {
        break missingId;
      }

      id = R.id.recycler_size_title;
      RecyclerView recyclerSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSizeTitle == null) {
        break missingId;
      }

      // The content list is checked first, so if both lists are missing the message names
      // recycler_size_content.
      return new ActivityCardSizeBinding((LinearLayout) rootView, recyclerSizeContent,
          recyclerSizeTitle);
    }
    // getResourceName gives the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, e.g. a message ending in id/recycler_size_title when only the title list is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
