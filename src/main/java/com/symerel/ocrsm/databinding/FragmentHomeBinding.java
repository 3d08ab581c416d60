/*
 * Gives typed, non-null references to the views of the fragment_home layout, so callers need no
 * findViewById calls of their own. Both inflate methods build the tree from R.layout.fragment_home
 * and pass its root to bind. bind looks up each required child by id, wraps the two nested layouts
 * in their own binding classes, and only then calls the private constructor. Binding stops at the
 * first missing child with a NullPointerException naming its id.
 */
package com.symerel.ocrsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.databinding.HomeFileNoLoginBinding;
import com.model.mine.databinding.LayoutTopVipBinding;
import com.symerel.ocrsm.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reached only through getRoot; bind casts it to
   * ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout albumImport;

  @NonNull
  public final ImageView albumImportIv;

  @NonNull
  public final ConstraintLayout documentImport;

  @NonNull
  public final ImageView documentImportIv;

  /**
   * Held as a binding rather than a View: bind finds the child with id home_file_no_login and
   * passes it to HomeFileNoLoginBinding.bind, so the views inside it are reached through this
   * object.
   */
  @NonNull
  public final HomeFileNoLoginBinding homeFileNoLogin;

  @NonNull
  public final ConstraintLayout homeTopVip;

  @NonNull
  public final RecyclerView idHomeFunctionRv;

  @NonNull
  public final ImageView idHomePdf;

  @NonNull
  public final ConstraintLayout idTitleBar;

  @NonNull
  public final ImageView layoutGetWord;

  /**
   * Binding wrapper for the child with id layout_top_vip, built the same way; it is looked up by a
   * separate id from homeTopVip.
   */
  @NonNull
  public final LayoutTopVipBinding layoutTopVip;

  @NonNull
  public final ConstraintLayout notLoginCl;

  @NonNull
  public final RecyclerView recentlyFileRv;

  @NonNull
  public final TextView titleVip;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumImport, @NonNull ImageView albumImportIv,
      @NonNull ConstraintLayout documentImport, @NonNull ImageView documentImportIv,
      @NonNull HomeFileNoLoginBinding homeFileNoLogin, @NonNull ConstraintLayout homeTopVip,
      @NonNull RecyclerView idHomeFunctionRv, @NonNull ImageView idHomePdf,
      @NonNull ConstraintLayout idTitleBar, @NonNull ImageView layoutGetWord,
      @NonNull LayoutTopVipBinding layoutTopVip, @NonNull ConstraintLayout notLoginCl,
      @NonNull RecyclerView recentlyFileRv, @NonNull TextView titleVip) {
    this.rootView = rootView;
    this.albumImport = albumImport;
    this.albumImportIv = albumImportIv;
    this.documentImport = documentImport;
    this.documentImportIv = documentImportIv;
    this.homeFileNoLogin = homeFileNoLogin;
    this.homeTopVip = homeTopVip;
    this.idHomeFunctionRv = idHomeFunctionRv;
    this.idHomePdf = idHomePdf;
    this.idTitleBar = idTitleBar;
    this.layoutGetWord = layoutGetWord;
    this.layoutTopVip = layoutTopVip;
    this.notLoginCl = notLoginCl;
    this.recentlyFileRv = recentlyFileRv;
    this.titleVip = titleVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build the root's LayoutParams from,
   * and the root's layout_ attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that attaching happens only in the addView below; the
    // parent still lets LayoutInflater give the root matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first gap: if albumImportIv and titleVip were
    // both absent, id would hold R.id.albumImportIv when the block is left, and only that name is
    // reported.
    missingId: {
      id = R.id.albumImport;
      ConstraintLayout albumImport = ViewBindings.findChildViewById(rootView, id);
      if (albumImport == null) {
        break missingId;
      }

      id = R.id.albumImportIv;
      ImageView albumImportIv = ViewBindings.findChildViewById(rootView, id);
      if (albumImportIv == null) {
        break missingId;
      }

      id = R.id.documentImport;
      ConstraintLayout documentImport = ViewBindings.findChildViewById(rootView, id);
      if (documentImport == null) {
        break missingId;
      }

      id = R.id.documentImportIv;
      ImageView documentImportIv = ViewBindings.findChildViewById(rootView, id);
      if (documentImportIv == null) {
        break missingId;
      }

      id = R.id.home_file_no_login;
      View homeFileNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (homeFileNoLogin == null) {
        break missingId;
      }
      // Built as soon as its view is found, so anything thrown by HomeFileNoLoginBinding.bind
      // propagates from here before the later ids are checked.
      HomeFileNoLoginBinding binding_homeFileNoLogin = HomeFileNoLoginBinding.bind(homeFileNoLogin);

      id = R.id.homeTopVip;
      ConstraintLayout homeTopVip = ViewBindings.findChildViewById(rootView, id);
      if (homeTopVip == null) {
        break missingId;
      }

      id = R.id.idHomeFunctionRv;
      RecyclerView idHomeFunctionRv = ViewBindings.findChildViewById(rootView, id);
      if (idHomeFunctionRv == null) {
        break missingId;
      }

      id = R.id.idHomePdf;
      ImageView idHomePdf = ViewBindings.findChildViewById(rootView, id);
      if (idHomePdf == null) {
        break missingId;
      }

      id = R.id.idTitleBar;
      ConstraintLayout idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_get_word;
      ImageView layoutGetWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetWord == null) {
        break missingId;
      }

      id = R.id.layout_top_vip;
      View layoutTopVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopVip == null) {
        break missingId;
      }
      LayoutTopVipBinding binding_layoutTopVip = LayoutTopVipBinding.bind(layoutTopVip);

      id = R.id.notLoginCl;
      ConstraintLayout notLoginCl = ViewBindings.findChildViewById(rootView, id);
      if (notLoginCl == null) {
        break missingId;
      }

      id = R.id.recentlyFileRv;
      RecyclerView recentlyFileRv = ViewBindings.findChildViewById(rootView, id);
      if (recentlyFileRv == null) {
        break missingId;
      }

      id = R.id.titleVip;
      TextView titleVip = ViewBindings.findChildViewById(rootView, id);
      if (titleVip == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, albumImport, albumImportIv,
          documentImport, documentImportIv, binding_homeFileNoLogin, homeTopVip, idHomeFunctionRv,
          idHomePdf, idTitleBar, layoutGetWord, binding_layoutTopVip, notLoginCl, recentlyFileRv,
          titleVip);
    }
    // getResourceName turns the int id into package:type/entry form, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
