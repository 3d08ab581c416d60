/*
 * Binds the views of the activity_take layout to typed fields, so callers can reach them without
 * looking them up one by one. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both routes end in bind, which looks up each
 * required id under the root in a fixed order, wraps the included settings layout in its own
 * LayoutSettingBinding, and only then builds the object. If any id is absent, no binding is
 * returned and a NullPointerException names the first missing id. All fields are final and set
 * once, so the object holds no changing state.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.model.camera.R;
import com.model.camera.weiget.CameraFocusView;
import com.model.camera.weiget.GridLine;
import com.model.camera.weiget.RecordCountDownView;

public final class ActivityTakeBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot; its ConstraintLayout type matches the cast that
   * bind applies to the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraFocusView cameraFocus;

  @NonNull
  public final GridLine cardLine;

  @NonNull
  public final TextView choosePdf;

  @NonNull
  public final TextView choosePic;

  @NonNull
  public final FrameLayout fContainer;

  @NonNull
  public final ConstraintLayout idBotCl;

  @NonNull
  public final TitleBar idTitleBar;

  @NonNull
  public final TextView idToolBodyName;

  @NonNull
  public final ImageView imageDelayed;

  @NonNull
  public final ImageView imageHd;

  @NonNull
  public final ImageView imageSetting;

  /**
   * Holds a child binding, not a View: bind finds the included view with id layout_setting and
   * passes it to LayoutSettingBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final LayoutSettingBinding layoutSetting;

  @NonNull
  public final ConstraintLayout layoutSettingStatus;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecordCountDownView recordCount;

  @NonNull
  public final TextView showNum;

  @NonNull
  public final ImageView showPhotos;

  @NonNull
  public final ConstraintLayout showPicCl;

  @NonNull
  public final TextView showSave;

  @NonNull
  public final ImageView takePicture;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RadioButton topRbDoublePage;

  @NonNull
  public final RadioButton topRbSinglePage;

  @NonNull
  public final RadioGroup topRg;

  @NonNull
  public final TextView translateTo;

  @NonNull
  public final ImageView turnCamera;

  /**
   * Private, so its only caller is bind, which reaches it only after every lookup has returned
   * non-null. The parameters must stay in the same order as the arguments there, because many
   * share the TextView or ImageView type and a swap would still compile.
   */
  private ActivityTakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraFocusView cameraFocus, @NonNull GridLine cardLine,
      @NonNull TextView choosePdf, @NonNull TextView choosePic, @NonNull FrameLayout fContainer,
      @NonNull ConstraintLayout idBotCl, @NonNull TitleBar idTitleBar,
      @NonNull TextView idToolBodyName, @NonNull ImageView imageDelayed,
      @NonNull ImageView imageHd, @NonNull ImageView imageSetting,
      @NonNull LayoutSettingBinding layoutSetting,
      @NonNull ConstraintLayout layoutSettingStatus, @NonNull LinearLayout layoutTranslate,
      @NonNull PreviewView previewView, @NonNull RecordCountDownView recordCount,
      @NonNull TextView showNum, @NonNull ImageView showPhotos,
      @NonNull ConstraintLayout showPicCl, @NonNull TextView showSave,
      @NonNull ImageView takePicture, @NonNull TextView tipTv,
      @NonNull RadioButton topRbDoublePage, @NonNull RadioButton topRbSinglePage,
      @NonNull RadioGroup topRg, @NonNull TextView translateTo, @NonNull ImageView turnCamera) {
    this.rootView = rootView;
    this.cameraFocus = cameraFocus;
    this.cardLine = cardLine;
    this.choosePdf = choosePdf;
    this.choosePic = choosePic;
    this.fContainer = fContainer;
    this.idBotCl = idBotCl;
    this.idTitleBar = idTitleBar;
    this.idToolBodyName = idToolBodyName;
    this.imageDelayed = imageDelayed;
    this.imageHd = imageHd;
    this.imageSetting = imageSetting;
    this.layoutSetting = layoutSetting;
    this.layoutSettingStatus = layoutSettingStatus;
    this.layoutTranslate = layoutTranslate;
    this.previewView = previewView;
    this.recordCount = recordCount;
    this.showNum = showNum;
    this.showPhotos = showPhotos;
    this.showPicCl = showPicCl;
    this.showSave = showSave;
    this.takePicture = takePicture;
    this.tipTv = tipTv;
    this.topRbDoublePage = topRbDoublePage;
    this.topRbSinglePage = topRbSinglePage;
    this.topRg = topRg;
    this.translateTo = translateTo;
    this.turnCamera = turnCamera;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root view is created detached and without layout params
   * from any container.
   */
  @NonNull
  public static ActivityTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets the inflater attach. The parent can still supply layout
    // params for the root, while attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_take, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails the same way
    // whether it was inflated or bound.
    return bind(root);
  }

  /**
   * Throws NullPointerException rather than returning null when a required view is absent. The
   * cast at the end assumes rootView is the layout's ConstraintLayout root and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityTakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The checks run in this fixed order, and each sets id before its search. If both cardLine and
    // tipTv are absent, the message names cardLine, since it is checked first and ends the block.
    missingId: {
      id = R.id.cameraFocus;
      CameraFocusView cameraFocus = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocus == null) {
        break missingId;
      }

      id = R.id.cardLine;
      GridLine cardLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.choosePdf;
      TextView choosePdf = ViewBindings.findChildViewById(rootView, id);
      if (choosePdf == null) {
        break missingId;
      }

      id = R.id.choosePic;
      TextView choosePic = ViewBindings.findChildViewById(rootView, id);
      if (choosePic == null) {
        break missingId;
      }

      id = R.id.fContainer;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      id = R.id.idBotCl;
      ConstraintLayout idBotCl = ViewBindings.findChildViewById(rootView, id);
      if (idBotCl == null) {
        break missingId;
      }

      id = R.id.idTitleBar;
      TitleBar idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      id = R.id.idToolBodyName;
      TextView idToolBodyName = ViewBindings.findChildViewById(rootView, id);
      if (idToolBodyName == null) {
        break missingId;
      }

      id = R.id.imageDelayed;
      ImageView imageDelayed = ViewBindings.findChildViewById(rootView, id);
      if (imageDelayed == null) {
        break missingId;
      }

      id = R.id.imageHd;
      ImageView imageHd = ViewBindings.findChildViewById(rootView, id);
      if (imageHd == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      View layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }
      // The include's root is null-checked here like any other view. Only once it is found is it
      // handed to LayoutSettingBinding.bind, whose result is what the field keeps.
      LayoutSettingBinding binding_layoutSetting = LayoutSettingBinding.bind(layoutSetting);

      id = R.id.layout_setting_status;
      ConstraintLayout layoutSettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingStatus == null) {
        break missingId;
      }

      id = R.id.layoutTranslate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.recordCount;
      RecordCountDownView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.showNum;
      TextView showNum = ViewBindings.findChildViewById(rootView, id);
      if (showNum == null) {
        break missingId;
      }

      id = R.id.showPhotos;
      ImageView showPhotos = ViewBindings.findChildViewById(rootView, id);
      if (showPhotos == null) {
        break missingId;
      }

      id = R.id.showPicCl;
      ConstraintLayout showPicCl = ViewBindings.findChildViewById(rootView, id);
      if (showPicCl == null) {
        break missingId;
      }

      id = R.id.showSave;
      TextView showSave = ViewBindings.findChildViewById(rootView, id);
      if (showSave == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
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

      id = R.id.top_rg;
      RadioGroup topRg = ViewBindings.findChildViewById(rootView, id);
      if (topRg == null) {
        break missingId;
      }

      id = R.id.translateTo;
      TextView translateTo = ViewBindings.findChildViewById(rootView, id);
      if (translateTo == null) {
        break missingId;
      }

      id = R.id.turnCamera;
      ImageView turnCamera = ViewBindings.findChildViewById(rootView, id);
      if (turnCamera == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root itself is not searched for but cast,
      // since it is the view that was passed in.
      return new ActivityTakeBinding((ConstraintLayout) rootView, cameraFocus, cardLine, choosePdf,
          choosePic, fContainer, idBotCl, idTitleBar, idToolBodyName, imageDelayed, imageHd,
          imageSetting, binding_layoutSetting, layoutSettingStatus, layoutTranslate, previewView,
          recordCount, showNum, showPhotos, showPicCl, showSave, takePicture, tipTv,
          topRbDoublePage, topRbSinglePage, topRg, translateTo, turnCamera);
    }
    // Turns the failing numeric id into its resource name, of the form package:id/entry, so a
    // missing tipTv is reported as package:id/tipTv instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat, giving for example "Missing required view with ID:
    // package:id/tipTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
