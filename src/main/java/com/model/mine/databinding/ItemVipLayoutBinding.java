/*
 * Holds typed references into an inflated item_vip_layout: a nested ConstraintLayout and six
 * TextViews under a ConstraintLayout root. inflate creates the view tree and hands it to bind.
 * bind resolves all seven children by id and only then builds the binding through the private
 * constructor. Callers fill the TextViews through the public fields and attach the row through
 * getRoot.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class ItemVipLayoutBinding implements ViewBinding {
  /**
   * The layout's own top element, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById searches below the root, not the root itself. itemRoot is therefore a
   * container nested inside rootView, never the same object.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView itemVipPrice;

  @NonNull
  public final TextView itemVipPriceLeft;

  @NonNull
  public final TextView tvItemBottom;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView vipItemName;

  private ItemVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView itemVipPrice,
      @NonNull TextView itemVipPriceLeft, @NonNull TextView tvItemBottom,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvTop, @NonNull TextView vipItemName) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.itemVipPrice = itemVipPrice;
    this.itemVipPriceLeft = itemVipPriceLeft;
    this.tvItemBottom = tvItemBottom;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTop = tvTop;
    this.vipItemName = vipItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from XML are not applied until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type, while false keeps the
    // inflater from attaching it. The addView below attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLayoutBinding bind(@NonNull View rootView) {
    // The views are checked in a fixed order, and id is reassigned before each lookup, so a break
    // leaves it on the first missing one. For example, if tv_price_unit is absent, the exception
    // names tv_price_unit, and tv_top and vip_item_name are never looked up.
    int id;
    missingId: {
      id = R.id.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.item_vip_price;
      TextView itemVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemVipPrice == null) {
        break missingId;
      }

      id = R.id.item_vip_price_left;
      TextView itemVipPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (itemVipPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_bottom;
      TextView tvItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vip_item_name;
      TextView vipItemName = ViewBindings.findChildViewById(rootView, id);
      if (vipItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ItemVipLayoutBinding((ConstraintLayout) rootView, itemRoot, itemVipPrice,
          itemVipPriceLeft, tvItemBottom, tvPriceUnit, tvTop, vipItemName);
    }
    // The numeric id is resolved to its resource name so the NullPointerException message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
