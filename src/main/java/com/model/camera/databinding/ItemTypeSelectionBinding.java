/*
 * Gives typed access to a layout whose ConstraintLayout root holds two TextViews and an ImageView.
 * bind resolves them in the order itemDescribe, itemImage, itemName, and either returns a binding
 * with all three or throws naming the first one absent.
 */
package com.model.camera.databinding;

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

import com.model.camera.R;

public final class ItemTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDescribe;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  private ItemTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDescribe, @NonNull ImageView itemImage, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDescribe = itemDescribe;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root, not parent,
    // which is what bind needs; the root joins parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemDescribe;
      // findChildViewById is generic, so a view with this ID that is not a TextView throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      TextView itemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemDescribe == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemTypeSelectionBinding((ConstraintLayout) rootView, itemDescribe, itemImage,
          itemName);
    }
    // Reached only through a break; getResourceName turns the failing int ID back into its
    // package:type/entry name for the message, such as one ending in id/itemImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
