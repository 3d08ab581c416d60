/*
 * Binds the main screen layout to typed fields for its bottom bar, content frame, tab indicator
 * view and four tab labels. inflate always creates the layout unattached and then hands the root
 * to bind. bind looks up each required child by ID and returns a binding only if all are present;
 * otherwise it throws, naming the missing view. Once built, the fields never change.
 */
package com.symerel.ocrsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symerel.ocrsm.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, and typed as ConstraintLayout because bind
   * casts the layout root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View tabView;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvTool;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull FrameLayout frameLayout, @NonNull View tabView, @NonNull TextView tvFile,
      @NonNull TextView tvHome, @NonNull TextView tvMine, @NonNull TextView tvTool) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.frameLayout = frameLayout;
    this.tabView = tabView;
    this.tvFile = tvFile;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvTool = tvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds to the parent separately. This way bind receives the
    // layout's own root, not the parent that inflating with attachment would return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID before searching, so a break out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. If tv_home and tv_mine are both absent, only tv_home is
      // reported.
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tab_view;
      View tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      TextView tvTool = ViewBindings.findChildViewById(rootView, id);
      if (tvTool == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here with
      // a ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBar, frameLayout, tabView,
          tvFile, tvHome, tvMine, tvTool);
    }
    // Turns the saved ID into its full resource name, in the form "package:id/entry", for example
    // "...:id/tab_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
