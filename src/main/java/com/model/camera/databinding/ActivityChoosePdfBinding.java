/*
 * Binds the PDF chooser screen, whose ConstraintLayout root holds a bottom bar, a list, a confirm
 * text, a title bar and a tips text. inflate hands its new view to bind. bind looks up the five
 * children in a fixed order and stops at the first missing one, throwing with that view's resource
 * name.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.model.camera.R;

/**
 * All five child fields are final and set only by bind, so a binding that exists has every view
 * present.
 */
public final class ActivityChoosePdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idBotCl;

  @NonNull
  public final RecyclerView idChooseRv;

  @NonNull
  public final TextView idConfirm;

  @NonNull
  public final TitleBar idTitleBar;

  @NonNull
  public final TextView tvTips;

  private ActivityChoosePdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idBotCl, @NonNull RecyclerView idChooseRv,
      @NonNull TextView idConfirm, @NonNull TitleBar idTitleBar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.idBotCl = idBotCl;
    this.idChooseRv = idChooseRv;
    this.idConfirm = idConfirm;
    this.idTitleBar = idTitleBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps parent's layout parameters.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_choose_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePdfBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup fails it names the view that broke the
    // binding.
    int id;
    // A break from any check below lands after the return statement, which is the only route to
    // the exception.
    missingId: {
      id = R.id.idBotCl;
      ConstraintLayout idBotCl = ViewBindings.findChildViewById(rootView, id);
      if (idBotCl == null) {
        break missingId;
      }

      id = R.id.idChooseRv;
      RecyclerView idChooseRv = ViewBindings.findChildViewById(rootView, id);
      if (idChooseRv == null) {
        break missingId;
      }

      id = R.id.idConfirm;
      TextView idConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idConfirm == null) {
        break missingId;
      }

      id = R.id.idTitleBar;
      TitleBar idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      // The fifth and last required view. Reaching the return means all five were found.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast expects the layout file's top element to be a ConstraintLayout.
      return new ActivityChoosePdfBinding((ConstraintLayout) rootView, idBotCl, idChooseRv,
          idConfirm, idTitleBar, tvTips);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
