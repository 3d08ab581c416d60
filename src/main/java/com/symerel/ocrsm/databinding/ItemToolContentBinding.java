/*
 * Binds one item_tool_content row, a TextView and a RecyclerView under a LinearLayout root. bind
 * finds content_name, then recycler_detail, and creates the object only if both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.symerel.ocrsm.databinding;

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

import com.symerel.ocrsm.R;

public final class ItemToolContentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final RecyclerView recyclerDetail;

  private ItemToolContentBinding(@NonNull LinearLayout rootView, @NonNull TextView contentName,
      @NonNull RecyclerView recyclerDetail) {
    this.rootView = rootView;
    this.contentName = contentName;
    this.recyclerDetail = recyclerDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent only supplies LayoutParams, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_tool_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolContentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_name;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.recycler_detail;
      RecyclerView recyclerDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDetail == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemToolContentBinding((LinearLayout) rootView, contentName, recyclerDetail);
    }
    // id names whichever lookup broke out, e.g. R.id.recycler_detail when only that child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
