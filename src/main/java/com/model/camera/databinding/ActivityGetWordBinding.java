/*
 * Wraps the activity_get_word layout as a ViewBinding. The inflate overloads build the view tree
 * and hand its root to bind, which looks up six required views by ID and stores them in final
 * fields, or throws if any is absent. Every field is set once in the private constructor, so
 * callers get either a fully resolved object or an exception, never a partly filled one. getRoot
 * returns the same root view that bind received.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * Instances come only from bind, because the constructor is private. Holding the views in final
 * fields means repeated findViewById calls are not needed after binding.
 */
public final class ActivityGetWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSingleSheet;

  /**
   * This is a nested binding for an included layout rather than a raw view, so its children are
   * reached through it. bind builds it with LayoutEditChoiceBinding.bind.
   */
  @NonNull
  public final LayoutEditChoiceBinding layoutEditChoice;

  @NonNull
  public final LinearLayout layoutEditChoiceLl;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout showCl;

  @NonNull
  public final TextView tvContent;

  private ActivityGetWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSingleSheet,
      @NonNull LayoutEditChoiceBinding layoutEditChoice,
      @NonNull LinearLayout layoutEditChoiceLl, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout showCl, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSingleSheet = ivSingleSheet;
    this.layoutEditChoice = layoutEditChoice;
    this.layoutEditChoiceLl = layoutEditChoiceLl;
    this.nestedScrollView = nestedScrollView;
    this.showCl = showCl;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetWordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_get_word, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetWordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the ID that was not
    // found so the code after the block can report it.
    missingId: {
      id = R.id.iv_single_sheet;
      ImageView ivSingleSheet = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleSheet == null) {
        break missingId;
      }

      id = R.id.layoutEditChoice;
      View layoutEditChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoice == null) {
        break missingId;
      }
      // The nested bind can throw for its own missing children before the later IDs in this method
      // are checked.
      LayoutEditChoiceBinding binding_layoutEditChoice = LayoutEditChoiceBinding.bind(layoutEditChoice);

      id = R.id.layoutEditChoiceLl;
      LinearLayout layoutEditChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoiceLl == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.showCl;
      ConstraintLayout showCl = ViewBindings.findChildViewById(rootView, id);
      if (showCl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. It is reached only after all six
      // lookups have succeeded.
      return new ActivityGetWordBinding((LinearLayout) rootView, ivSingleSheet,
          binding_layoutEditChoice, layoutEditChoiceLl, nestedScrollView, showCl, tvContent);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a name of
    // the form package:id/tv_content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
