/*
 * Binds the fragment_tool layout: inflate builds the tree and passes its root to bind, which finds
 * homeTopVip, wraps the layout_top_vip child in LayoutTopVipBinding and finds recyclerContent, in
 * that order. Each reference is stored once in a final field, and the first missing child ends
 * binding with a NullPointerException naming its id.
 */
package com.symerel.ocrsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.databinding.LayoutTopVipBinding;
import com.symerel.ocrsm.R;

public final class FragmentToolBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type; a root of another type throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout homeTopVip;

  @NonNull
  public final LayoutTopVipBinding layoutTopVip;

  @NonNull
  public final RecyclerView recyclerContent;

  private FragmentToolBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout homeTopVip, @NonNull LayoutTopVipBinding layoutTopVip,
      @NonNull RecyclerView recyclerContent) {
    this.rootView = rootView;
    this.homeTopVip = homeTopVip;
    this.layoutTopVip = layoutTopVip;
    this.recyclerContent = recyclerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the explicit addView below is the only attach step;
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.homeTopVip;
      ConstraintLayout homeTopVip = ViewBindings.findChildViewById(rootView, id);
      if (homeTopVip == null) {
        break missingId;
      }

      id = R.id.layout_top_vip;
      View layoutTopVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopVip == null) {
        break missingId;
      }
      // The nested binding is created before recyclerContent is checked, so it is built even when
      // binding later fails on that id.
      LayoutTopVipBinding binding_layoutTopVip = LayoutTopVipBinding.bind(layoutTopVip);

      id = R.id.recyclerContent;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      return new FragmentToolBinding((LinearLayout) rootView, homeTopVip, binding_layoutTopVip,
          recyclerContent);
    }
    // id still holds the value of the lookup that failed, which getResourceName reports in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
