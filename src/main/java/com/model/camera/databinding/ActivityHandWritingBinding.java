/*
 * Wraps the activity_hand_writing layout as a ViewBinding. inflate creates the tree and passes its
 * root to bind. bind looks up eight required views with no nested layouts and either builds the
 * object through the private constructor or throws naming the first ID it could not find. The
 * stored root is what getRoot returns.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * Every field is final and non-null once bind returns. No instance exists with any view missing.
 */
public final class ActivityHandWritingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvGetWord;

  @NonNull
  public final TextView tvGoFile;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvToPDF;

  @NonNull
  public final TextView tvToWord;

  private ActivityHandWritingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull LinearLayout llContainer,
      @NonNull TextView tvFileName, @NonNull TextView tvGetWord, @NonNull TextView tvGoFile,
      @NonNull TextView tvShare, @NonNull TextView tvToPDF, @NonNull TextView tvToWord) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.llContainer = llContainer;
    this.tvFileName = tvFileName;
    this.tvGetWord = tvGetWord;
    this.tvGoFile = tvGoFile;
    this.tvShare = tvShare;
    this.tvToPDF = tvToPDF;
    this.tvToWord = tvToWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_hand_writing, parent, false);
    if (attachToParent) {
      // This manual attach means a null parent together with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandWritingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. Lookups run in declaration order, so the first missing one is the one reported.
    missingId: {
      id = R.id.actionbar_back;
      // The view type comes from the assignment through the generic lookup. A view with this ID of
      // another type raises ClassCastException instead of the missing-view error.
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvGetWord;
      TextView tvGetWord = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWord == null) {
        break missingId;
      }

      id = R.id.tvGoFile;
      TextView tvGoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFile == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvToPDF;
      TextView tvToPDF = ViewBindings.findChildViewById(rootView, id);
      if (tvToPDF == null) {
        break missingId;
      }

      id = R.id.tvToWord;
      TextView tvToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvToWord == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It is reached only once all eight views have been
      // found.
      return new ActivityHandWritingBinding((LinearLayout) rootView, actionbarBack, llContainer,
          tvFileName, tvGetWord, tvGoFile, tvShare, tvToPDF, tvToWord);
    }
    // Converts the numeric id to its package:id/name form so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
