/*
 * Gives typed access to a layout whose ConstraintLayout root holds a CameraFocusView, a nested
 * ConstraintLayout, three plain Views, three ImageViews, a RadioGroup and two RadioButtons. bind
 * resolves eleven children by ID in a fixed order and reuses the root for a twelfth field, so a
 * returned binding has all twelve fields set. Any child missing or of the wrong class makes bind
 * throw instead.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import com.model.camera.weiget.CameraFocusView;

public final class LayoutBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CameraFocusView comes from this app's weiget package; the binding only finds and stores it.
   */
  @NonNull
  public final CameraFocusView cameraFocus;

  @NonNull
  public final ConstraintLayout doubleCl;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView iva;

  @NonNull
  public final ImageView ivb;

  /**
   * Not a child: this field is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutScanCodeCl;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final RadioButton topRbDoublePage;

  @NonNull
  public final RadioButton topRbSinglePage;

  @NonNull
  public final RadioGroup topRg;

  private LayoutBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraFocusView cameraFocus, @NonNull ConstraintLayout doubleCl,
      @NonNull View horizontalLine, @NonNull ImageView iva, @NonNull ImageView ivb,
      @NonNull ConstraintLayout layoutScanCodeCl, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull ImageView switchIv, @NonNull RadioButton topRbDoublePage,
      @NonNull RadioButton topRbSinglePage, @NonNull RadioGroup topRg) {
    this.rootView = rootView;
    this.cameraFocus = cameraFocus;
    this.doubleCl = doubleCl;
    this.horizontalLine = horizontalLine;
    this.iva = iva;
    this.ivb = ivb;
    this.layoutScanCodeCl = layoutScanCodeCl;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.switchIv = switchIv;
    this.topRbDoublePage = topRbDoublePage;
    this.topRbSinglePage = topRbSinglePage;
    this.topRg = topRg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the inflater returns the layout's root rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBooksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID in id first, so a break leaves the failing ID there; with
      // cameraFocus, doubleCl and horizontalLine found and iva absent, the message names iva and
      // nothing from ivb onward is checked.
      id = R.id.cameraFocus;
      CameraFocusView cameraFocus = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocus == null) {
        break missingId;
      }

      id = R.id.doubleCl;
      ConstraintLayout doubleCl = ViewBindings.findChildViewById(rootView, id);
      if (doubleCl == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iva;
      ImageView iva = ViewBindings.findChildViewById(rootView, id);
      if (iva == null) {
        break missingId;
      }

      id = R.id.ivb;
      ImageView ivb = ViewBindings.findChildViewById(rootView, id);
      if (ivb == null) {
        break missingId;
      }

      // Sits between the ivb and leftLine lookups with no search and no null check; a root that is
      // not a ConstraintLayout throws ClassCastException here, before leftLine is looked up.
      ConstraintLayout layoutScanCodeCl = (ConstraintLayout) rootView;

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.switch_iv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.top_rb_double_page;
      RadioButton topRbDoublePage = ViewBindings.findChildViewById(rootView, id);
      if (topRbDoublePage == null) {
        break missingId;
      }

      id = R.id.top_rb_single_page;
      RadioButton topRbSinglePage = ViewBindings.findChildViewById(rootView, id);
      if (topRbSinglePage == null) {
        break missingId;
      }

      // Last lookup: bind reaches the constructor only when topRg is also found.
      id = R.id.top_rg;
      RadioGroup topRg = ViewBindings.findChildViewById(rootView, id);
      if (topRg == null) {
        break missingId;
      }

      return new LayoutBooksBinding((ConstraintLayout) rootView, cameraFocus, doubleCl,
          horizontalLine, iva, ivb, layoutScanCodeCl, leftLine, rightLine, switchIv,
          topRbDoublePage, topRbSinglePage, topRg);
    }
    // Reached only by a break; the failing ID is converted to its resource name, such as one
    // ending in id/iva, and thrown inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
