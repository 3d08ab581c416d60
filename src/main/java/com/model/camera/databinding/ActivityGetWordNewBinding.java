/*
 * Wraps the activity_get_word_new layout as a ViewBinding. inflate builds the tree, and bind
 * resolves twelve required views by ID in a fixed order. One of them is an included layout, which
 * is wrapped in a LayoutEditPictureBinding. Either all twelve views are found and stored in final
 * fields through the private constructor, or bind throws naming the first ID it could not find.
 * getRoot gives back the root view that was bound.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance. All fields are final
 * and fixed at that point.
 */
public final class ActivityGetWordNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkLeft;

  @NonNull
  public final ImageButton checkRight;

  @NonNull
  public final LinearLayout defaultBottomLayout;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final ImageButton icBack;

  /**
   * The ID name matches the one in ActivityGetWordBinding, but here the view is wrapped as a
   * LayoutEditPictureBinding. Code that reads layoutEditChoice from both bindings therefore gets
   * different types.
   */
  @NonNull
  public final LayoutEditPictureBinding layoutEditChoice;

  @NonNull
  public final LinearLayout layoutEditChoiceLl;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout pageTotalLl;

  @NonNull
  public final RecyclerView recyclerWords;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView tvPageTotal;

  private ActivityGetWordNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton checkLeft, @NonNull ImageButton checkRight,
      @NonNull LinearLayout defaultBottomLayout, @NonNull FrameLayout fContainer,
      @NonNull ImageButton icBack, @NonNull LayoutEditPictureBinding layoutEditChoice,
      @NonNull LinearLayout layoutEditChoiceLl, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout pageTotalLl, @NonNull RecyclerView recyclerWords,
      @NonNull TextView titleRight, @NonNull TextView tvPageTotal) {
    this.rootView = rootView;
    this.checkLeft = checkLeft;
    this.checkRight = checkRight;
    this.defaultBottomLayout = defaultBottomLayout;
    this.fContainer = fContainer;
    this.icBack = icBack;
    this.layoutEditChoice = layoutEditChoice;
    this.layoutEditChoiceLl = layoutEditChoiceLl;
    this.llContainer = llContainer;
    this.pageTotalLl = pageTotalLl;
    this.recyclerWords = recyclerWords;
    this.titleRight = titleRight;
    this.tvPageTotal = tvPageTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetWordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetWordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root, which bind needs. The parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_get_word_new, parent, false);
    if (attachToParent) {
      // This manual attach runs before bind. A null parent with attachToParent true fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetWordNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both checkLeft and
    // title_right are absent, the message names only checkLeft, because id still holds
    // R.id.checkLeft at the break.
    missingId: {
      id = R.id.checkLeft;
      // findChildViewById is generic and takes its type from the assignment. A view with this ID
      // that is not an ImageButton fails with ClassCastException rather than with the missing-view
      // message.
      ImageButton checkLeft = ViewBindings.findChildViewById(rootView, id);
      if (checkLeft == null) {
        break missingId;
      }

      id = R.id.checkRight;
      ImageButton checkRight = ViewBindings.findChildViewById(rootView, id);
      if (checkRight == null) {
        break missingId;
      }

      id = R.id.defaultBottomLayout;
      LinearLayout defaultBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomLayout == null) {
        break missingId;
      }

      id = R.id.fContainer;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layoutEditChoice;
      View layoutEditChoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoice == null) {
        break missingId;
      }
      // The included root is bound here, so an error inside the included layout surfaces from
      // LayoutEditPictureBinding.bind before the remaining IDs are checked.
      LayoutEditPictureBinding binding_layoutEditChoice = LayoutEditPictureBinding.bind(layoutEditChoice);

      id = R.id.layoutEditChoiceLl;
      LinearLayout layoutEditChoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditChoiceLl == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pageTotalLl;
      LinearLayout pageTotalLl = ViewBindings.findChildViewById(rootView, id);
      if (pageTotalLl == null) {
        break missingId;
      }

      id = R.id.recycler_words;
      RecyclerView recyclerWords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWords == null) {
        break missingId;
      }

      id = R.id.title_right;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.tvPageTotal;
      TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new ActivityGetWordNewBinding((LinearLayout) rootView, checkLeft, checkRight,
          defaultBottomLayout, fContainer, icBack, binding_layoutEditChoice, layoutEditChoiceLl,
          llContainer, pageTotalLl, recyclerWords, titleRight, tvPageTotal);
    }
    // This is reached only by break, with id naming the view that was missing. The resource name
    // makes the NullPointerException message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
