/*
 * Binds the TBS reader screen layout to typed fields for its content frame, the included title bar
 * and the share text view. inflate creates the layout unattached and passes the root to bind. bind
 * finds each required child by ID, wraps the included bar in its own binding, and throws if any
 * view is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.common.databinding.AppTitleBarBinding;
import com.symerel.ocrsm.R;

public final class ActivityTbsReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the nested binding for the included title bar, not a plain view, so its children are
   * reached through this field.
   */
  @NonNull
  public final AppTitleBarBinding layoutBar;

  @NonNull
  public final TextView shareWord;

  private ActivityTbsReaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppTitleBarBinding layoutBar,
      @NonNull TextView shareWord) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layoutBar = layoutBar;
    this.shareWord = shareWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTbsReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTbsReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; attaching happens separately
    // through addView.
    View root = inflater.inflate(R.layout.activity_tbs_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTbsReaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so breaking out leaves it on the first missing view for
    // the error message.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // Only the include's root view is checked here before it is wrapped in AppTitleBarBinding.
      AppTitleBarBinding binding_layoutBar = AppTitleBarBinding.bind(layoutBar);

      id = R.id.share_word;
      TextView shareWord = ViewBindings.findChildViewById(rootView, id);
      if (shareWord == null) {
        break missingId;
      }

      // The layout root is cast to LinearLayout, matching the rootView type returned by getRoot.
      return new ActivityTbsReaderBinding((LinearLayout) rootView, frameLayout, binding_layoutBar,
          shareWord);
    }
    // Reports the full resource name of the first missing view, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
