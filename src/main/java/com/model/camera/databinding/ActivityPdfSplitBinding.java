/*
 * Binds the twelve views that the activity_pdf_split layout must contain to typed public fields,
 * among them the split_rv list, the bottom_cl bar and several text views. Both inflate overloads
 * end by handing the new root to bind. bind looks each ID up in turn and fails fast on the first
 * absent one, so a partly matching layout never yields a binding.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

/**
 * pdf拆分
 */
public final class ActivityPdfSplitBinding implements ViewBinding {
  /**
   * The root is a LinearLayout only by bind's cast; a layout with another root element fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final ConstraintLayout bottomCl;

  /**
   * Bound from R.id.btn_title_right as a TextView, so the view there must be a TextView or a
   * subclass such as Button.
   */
  @NonNull
  public final TextView btnTitleRight;

  @NonNull
  public final TextView extractImages;

  @NonNull
  public final TextView extractLongImages;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView saveBut;

  @NonNull
  public final TextView selectTv;

  @NonNull
  public final RecyclerView splitRv;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView totalPage;

  private ActivityPdfSplitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull ConstraintLayout bottomCl,
      @NonNull TextView btnTitleRight, @NonNull TextView extractImages,
      @NonNull TextView extractLongImages, @NonNull ImageView imgSelect,
      @NonNull LinearLayout rightLl, @NonNull TextView saveBut, @NonNull TextView selectTv,
      @NonNull RecyclerView splitRv, @NonNull TextView titleName, @NonNull TextView totalPage) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.bottomCl = bottomCl;
    this.btnTitleRight = btnTitleRight;
    this.extractImages = extractImages;
    this.extractLongImages = extractLongImages;
    this.imgSelect = imgSelect;
    this.rightLl = rightLl;
    this.saveBut = saveBut;
    this.selectTv = selectTv;
    this.splitRv = splitRv;
    this.titleName = titleName;
    this.totalPage = totalPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout params
    // from a parent and is not added to any ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the return value as the layout root; with true, inflate
    // would return the parent and bind would receive that instead.
    View root = inflater.inflate(R.layout.activity_pdf_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfSplitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // actionbar_back and title_name are also looked up by ActivityMeasureStartBinding; each
      // binding searches only inside its own root, so the shared IDs do not clash.
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      TextView btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.extract_images;
      TextView extractImages = ViewBindings.findChildViewById(rootView, id);
      if (extractImages == null) {
        break missingId;
      }

      id = R.id.extract_long_images;
      TextView extractLongImages = ViewBindings.findChildViewById(rootView, id);
      if (extractLongImages == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.save_but;
      TextView saveBut = ViewBindings.findChildViewById(rootView, id);
      if (saveBut == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.split_rv;
      RecyclerView splitRv = ViewBindings.findChildViewById(rootView, id);
      if (splitRv == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.total_page;
      TextView totalPage = ViewBindings.findChildViewById(rootView, id);
      if (totalPage == null) {
        break missingId;
      }

      // Thirteen arguments in constructor order; with this many TextView parameters, a reordering
      // here would compile yet put views in the wrong fields.
      return new ActivityPdfSplitBinding((LinearLayout) rootView, actionbarBack, bottomCl,
          btnTitleRight, extractImages, extractLongImages, imgSelect, rightLl, saveBut, selectTv,
          splitRv, titleName, totalPage);
    }
    // If split_rv were the first missing view, the nine lookups before it would have passed, id
    // would hold R.id.split_rv, and the message would end in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
