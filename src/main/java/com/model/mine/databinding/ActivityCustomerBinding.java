/*
 * Gives typed access to the one required view of the activity_customer layout. inflate builds the
 * view tree from the layout and hands its root to bind; bind looks up customer_iv and either wraps
 * the root and the image in a new binding or throws, naming the id it did not find.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

/**
 * View binding for activity_customer. bind() throws if a required view is missing.
 */
public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customerIv;

  /**
   * Private, so every instance comes from bind after the lookup has succeeded.
   */
  private ActivityCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView customerIv) {
    this.rootView = rootView;
    this.customerIv = customerIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    // Adding after inflating, instead of inflating with true, keeps root as the layout's own view
    // so bind can cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customer_iv;
      // Searches the views below rootView; rootView itself is not matched.
      ImageView customerIv = ViewBindings.findChildViewById(rootView, id);
      if (customerIv == null) {
        break missingId;
      }

      return new ActivityCustomerBinding((LinearLayout) rootView, customerIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
