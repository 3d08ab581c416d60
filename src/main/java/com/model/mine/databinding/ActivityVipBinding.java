/*
 * Binds the activity_vip layout to 29 typed view references held alongside its ConstraintLayout
 * root. inflate builds the view tree from that layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up each required view by id in a fixed order and only then calls
 * the private constructor, which just stores the references. The first lookup that finds nothing
 * aborts binding with a NullPointerException naming that id, so a returned binding always has
 * every field set.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

/**
 * Instances come only from bind, since the constructor is private; all fields are final and are
 * set once, at construction.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name is its layout id in camel case, e.g. cl_pay_ali becomes clPayAli and
   * millisecond_tv1 becomes millisecondTv1.
   */
  @NonNull
  public final LinearLayout clPayAli;

  @NonNull
  public final LinearLayout clPayWx;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LinearLayout dialogTimeLl;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivAliCheck;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final ImageView ivWxCheck;

  @NonNull
  public final LinearLayout layoutVipBottomCl;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView millisecondTv;

  @NonNull
  public final TextView millisecondTv1;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView minuteTv1;

  @NonNull
  public final TextView preTitle;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView secondTv1;

  @NonNull
  public final ImageButton titleBack;

  /**
   * This is a ConstraintLayout here, while the title_bar id in the web screen's layout binds to a
   * TitleBar; each binding casts to the type its own layout declares.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleCustomer;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ConstraintLayout tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ViewFlipper vfComment;

  @NonNull
  public final RecyclerView vipRv;

  /**
   * The parameters follow the same alphabetical order as the fields and the lookups in bind; only
   * bind calls this, after all 29 lookups succeed.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clPayAli,
      @NonNull LinearLayout clPayWx, @NonNull ConstraintLayout clTop,
      @NonNull LinearLayout dialogTimeLl, @NonNull TextView discountDesc, @NonNull TextView hourTv,
      @NonNull ImageView iv1, @NonNull ImageView ivAliCheck, @NonNull ImageView ivProtocolCheck,
      @NonNull ImageView ivWxCheck, @NonNull LinearLayout layoutVipBottomCl,
      @NonNull LinearLayout ll, @NonNull TextView millisecondTv, @NonNull TextView millisecondTv1,
      @NonNull TextView minuteTv, @NonNull TextView minuteTv1, @NonNull TextView preTitle,
      @NonNull TextView secondTv, @NonNull TextView secondTv1, @NonNull ImageButton titleBack,
      @NonNull ConstraintLayout titleBar, @NonNull TextView titleCustomer,
      @NonNull TextView titleName, @NonNull ConstraintLayout tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvProtocol, @NonNull TextView tvUnit, @NonNull ViewFlipper vfComment,
      @NonNull RecyclerView vipRv) {
    this.rootView = rootView;
    this.clPayAli = clPayAli;
    this.clPayWx = clPayWx;
    this.clTop = clTop;
    this.dialogTimeLl = dialogTimeLl;
    this.discountDesc = discountDesc;
    this.hourTv = hourTv;
    this.iv1 = iv1;
    this.ivAliCheck = ivAliCheck;
    this.ivProtocolCheck = ivProtocolCheck;
    this.ivWxCheck = ivWxCheck;
    this.layoutVipBottomCl = layoutVipBottomCl;
    this.ll = ll;
    this.millisecondTv = millisecondTv;
    this.millisecondTv1 = millisecondTv1;
    this.minuteTv = minuteTv;
    this.minuteTv1 = minuteTv1;
    this.preTitle = preTitle;
    this.secondTv = secondTv;
    this.secondTv1 = secondTv1;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleCustomer = titleCustomer;
    this.titleName = titleName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvProtocol = tvProtocol;
    this.tvUnit = tvUnit;
    this.vfComment = vfComment;
    this.vipRv = vipRv;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: parent only supplies layout parameters for the
    // root, and the addView below does the attaching. So attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view fails after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // In this labeled block, each failed lookup breaks out to the error path below and skips every
    // later lookup; control never falls through, because the block ends in a return.
    missingId: {
      id = R.id.cl_pay_ali;
      // findChildViewById is generic, so assigning its result to LinearLayout inserts a cast; a
      // view with this id but another type throws ClassCastException instead of breaking out.
      LinearLayout clPayAli = ViewBindings.findChildViewById(rootView, id);
      if (clPayAli == null) {
        break missingId;
      }

      id = R.id.cl_pay_wx;
      LinearLayout clPayWx = ViewBindings.findChildViewById(rootView, id);
      if (clPayWx == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.dialog_time_ll;
      LinearLayout dialogTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeLl == null) {
        break missingId;
      }

      id = R.id.discount_desc;
      TextView discountDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.hour_tv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      id = R.id.iv_wx_check;
      ImageView ivWxCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWxCheck == null) {
        break missingId;
      }

      id = R.id.layout_vip_bottom_cl;
      LinearLayout layoutVipBottomCl = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBottomCl == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.millisecond_tv;
      TextView millisecondTv = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv == null) {
        break missingId;
      }

      id = R.id.millisecond_tv1;
      TextView millisecondTv1 = ViewBindings.findChildViewById(rootView, id);
      if (millisecondTv1 == null) {
        break missingId;
      }

      id = R.id.minute_tv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.minute_tv1;
      TextView minuteTv1 = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv1 == null) {
        break missingId;
      }

      id = R.id.pre_title;
      TextView preTitle = ViewBindings.findChildViewById(rootView, id);
      if (preTitle == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.second_tv1;
      TextView secondTv1 = ViewBindings.findChildViewById(rootView, id);
      if (secondTv1 == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageButton titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_customer;
      TextView titleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomer == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      ConstraintLayout tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The ViewFlipper and the RecyclerView are bound like any other view; the binding only holds
      // them and sets no adapter or children.
      id = R.id.vf_comment;
      ViewFlipper vfComment = ViewBindings.findChildViewById(rootView, id);
      if (vfComment == null) {
        break missingId;
      }

      id = R.id.vip_rv;
      RecyclerView vipRv = ViewBindings.findChildViewById(rootView, id);
      if (vipRv == null) {
        break missingId;
      }

      // Lookups run alphabetically by field name, so when several views are absent the message
      // names the first one. For example, if tv_price and vip_rv were both missing, the error
      // cites tv_price. The root cast requires a ConstraintLayout root.
      return new ActivityVipBinding((ConstraintLayout) rootView, clPayAli, clPayWx, clTop,
          dialogTimeLl, discountDesc, hourTv, iv1, ivAliCheck, ivProtocolCheck, ivWxCheck,
          layoutVipBottomCl, ll, millisecondTv, millisecondTv1, minuteTv, minuteTv1, preTitle,
          secondTv, secondTv1, titleBack, titleBar, titleCustomer, titleName, tvPay, tvPrice,
          tvProtocol, tvUnit, vfComment, vipRv);
    }
    // getResourceName turns the stored int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this NullPointerException; a caller that catches it receives no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
