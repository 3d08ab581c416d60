/*
 * Holds direct references to the views of the dialog_show_vip layout, so callers can reach them
 * without repeated id lookups. A binding comes from inflate, which builds the layout and passes
 * the new root to bind. It can also come from bind alone, when the view tree already exists. bind
 * resolves all 28 child views in a fixed order and passes them to the private constructor, which
 * stores them in final fields; getRoot hands back the ConstraintLayout at the top of the tree. If
 * any child id is absent, bind throws and no binding is created.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

public final class DialogShowVipBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reachable only through getRoot. It is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor with a view bind has already
   * found. Each one therefore refers to a view inside rootView's tree and is never null on a
   * constructed binding.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clPayAli;

  @NonNull
  public final ConstraintLayout clPayWx;

  @NonNull
  public final ImageView dialogClose;

  /**
   * dialogTimeLl and the four TextViews that follow it (hourTv, minuteTv, secondTv, millisecondTv)
   * are each found by their own id, so how they are nested in the layout does not affect binding.
   */
  @NonNull
  public final LinearLayout dialogTimeLl;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final ConstraintLayout itemVipLayoutCl;

  @NonNull
  public final TextView itemVipPrice;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final LinearLayout layoutProtocolCl;

  @NonNull
  public final ConstraintLayout layoutVipBottomCl;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvDialogCom;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView vipItemName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument. The constructor itself does no null checks and just copies the references.
   */
  private DialogShowVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clPayAli, @NonNull ConstraintLayout clPayWx,
      @NonNull ImageView dialogClose, @NonNull LinearLayout dialogTimeLl,
      @NonNull TextView hourTv, @NonNull ConstraintLayout itemVipLayoutCl,
      @NonNull TextView itemVipPrice, @NonNull ImageView ivAli, @NonNull ImageView ivAliCheck,
      @NonNull ImageView ivProtocolCheck, @NonNull ImageView ivWx, @NonNull ImageView ivWxCheck,
      @NonNull LinearLayout layoutProtocolCl, @NonNull ConstraintLayout layoutVipBottomCl,
      @NonNull TextView millisecondTv, @NonNull TextView minuteTv, @NonNull TextView secondTv,
      @NonNull TextView tvAli, @NonNull TextView tvDialogCom, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPay, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvProtocol, @NonNull TextView tvTop, @NonNull TextView tvWx,
      @NonNull TextView vipItemName) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clPayAli = clPayAli;
    this.clPayWx = clPayWx;
    this.dialogClose = dialogClose;
    this.dialogTimeLl = dialogTimeLl;
    this.hourTv = hourTv;
    this.itemVipLayoutCl = itemVipLayoutCl;
    this.itemVipPrice = itemVipPrice;
    this.ivAli = ivAli;
    this.ivAliCheck = ivAliCheck;
    this.ivProtocolCheck = ivProtocolCheck;
    this.ivWx = ivWx;
    this.ivWxCheck = ivWxCheck;
    this.layoutProtocolCl = layoutProtocolCl;
    this.layoutVipBottomCl = layoutVipBottomCl;
    this.millisecondTv = millisecondTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
    this.tvAli = tvAli;
    this.tvDialogCom = tvDialogCom;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProtocol = tvProtocol;
    this.tvTop = tvTop;
    this.tvWx = tvWx;
    this.vipItemName = vipItemName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use that class's
   * API on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither given layout params by a container nor attached to one.
   * The caller must place getRoot() into a window or view group itself.
   */
  @NonNull
  public static DialogShowVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would return the parent instead of
    // the new root if it were true. Passing parent still lets the root's layout_ attributes become
    // LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.dialog_show_vip, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout, not only one made by inflate. rootView must
   * be a ConstraintLayout. Otherwise the cast in the return throws ClassCastException, and it does
   * so only after all child lookups have succeeded.
   */
  @NonNull
  public static DialogShowVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // A failed lookup leaves the block with id still holding the id just tried, and the code after
    // the block reads it to build the message. Reaching the return inside the block means all 28
    // children were found. For example, if both tv_pay and tv_wx are absent, the break happens at
    // tv_pay, which is checked first, and only that name is reported.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_pay_ali;
      ConstraintLayout clPayAli = ViewBindings.findChildViewById(rootView, id);
      if (clPayAli == null) {
        break missingId;
      }

      id = R.id.cl_pay_wx;
      ConstraintLayout clPayWx = ViewBindings.findChildViewById(rootView, id);
      if (clPayWx == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_time_ll;
      LinearLayout dialogTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeLl == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.item_vip_layout_cl;
      ConstraintLayout itemVipLayoutCl = ViewBindings.findChildViewById(rootView, id);
      if (itemVipLayoutCl == null) {
        break missingId;
      }

      id = R.id.item_vip_price;
      TextView itemVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemVipPrice == null) {
        break missingId;
      }

      id = R.id.iv_ali;
      ImageView ivAli = ViewBindings.findChildViewById(rootView, id);
      if (ivAli == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView ivAliCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAliCheck == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.layout_protocol_cl;
      LinearLayout layoutProtocolCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocolCl == null) {
        break missingId;
      }

      id = R.id.layout_vip_bottom_cl;
      ConstraintLayout layoutVipBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBottomCl == null) {
        break missingId;
      }

      id = R.id.millisecond_tv;
      TextView millisecondTv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_dialog_com;
      TextView tvDialogCom = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.vip_item_name;
      TextView vipItemName = ViewBindings.findChildViewById(rootView, id);
      if (vipItemName == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, so adding a view means adding a
      // lookup above and a parameter and field in matching positions.
      return new DialogShowVipBinding((ConstraintLayout) rootView, cl1, clPayAli, clPayWx,
          dialogClose, dialogTimeLl, hourTv, itemVipLayoutCl, itemVipPrice, ivAli, ivAliCheck,
          ivProtocolCheck, ivWx, ivWxCheck, layoutProtocolCl, layoutVipBottomCl, millisecondTv,
          minuteTv, secondTv, tvAli, tvDialogCom, tvDialogTitle, tvOriginalPrice, tvPay,
          tvPriceUnit, tvProtocol, tvTop, tvWx, vipItemName);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so no caller ever receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
