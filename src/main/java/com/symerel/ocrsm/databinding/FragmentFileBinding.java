/*
 * Binds the file fragment layout to typed fields for the album and document import entries, the
 * title bar, a not-logged-in area, the included no-login layout and the recent-file list. inflate
 * creates the layout unattached and hands the root to bind. bind looks up nine required children
 * by ID in a fixed order and wraps the included no-login layout in its own binding. A missing view
 * stops the search and raises an exception naming it, so a binding only exists with every field
 * set.
 */
package com.symerel.ocrsm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.databinding.HomeFileNoLoginBinding;
import com.symerel.ocrsm.R;

public final class FragmentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The import containers and their icons are separate fields, so click handling and image changes
   * can target each independently.
   */
  @NonNull
  public final ConstraintLayout albumImport;

  @NonNull
  public final ImageView albumImportIv;

  @NonNull
  public final ConstraintLayout documentImport;

  @NonNull
  public final ImageView documentImportIv;

  /**
   * A nested binding for the included no-login layout, not a plain view, so its own children are
   * reached through this field.
   */
  @NonNull
  public final HomeFileNoLoginBinding homeFileNoLogin;

  @NonNull
  public final ConstraintLayout idTitleBar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ConstraintLayout notLoginCl;

  /**
   * Bound as a RecyclerView, so the view found under recentlyFileRv must be that type.
   */
  @NonNull
  public final RecyclerView recentlyFileRv;

  private FragmentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout albumImport, @NonNull ImageView albumImportIv,
      @NonNull ConstraintLayout documentImport, @NonNull ImageView documentImportIv,
      @NonNull HomeFileNoLoginBinding homeFileNoLogin, @NonNull ConstraintLayout idTitleBar,
      @NonNull LinearLayout ll, @NonNull ConstraintLayout notLoginCl,
      @NonNull RecyclerView recentlyFileRv) {
    this.rootView = rootView;
    this.albumImport = albumImport;
    this.albumImportIv = albumImportIv;
    this.documentImport = documentImport;
    this.documentImportIv = documentImportIv;
    this.homeFileNoLogin = homeFileNoLogin;
    this.idTitleBar = idTitleBar;
    this.ll = ll;
    this.notLoginCl = notLoginCl;
    this.recentlyFileRv = recentlyFileRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; attachment,
    // if asked for, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the failed lookup. If
    // albumImportIv is absent, the message names albumImportIv and nothing after it is searched.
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
      // Only the include's root view is checked here; it is then wrapped so callers use
      // homeFileNoLogin for its contents.
      View homeFileNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (homeFileNoLogin == null) {
        break missingId;
      }
      HomeFileNoLoginBinding binding_homeFileNoLogin = HomeFileNoLoginBinding.bind(homeFileNoLogin);

      id = R.id.idTitleBar;
      ConstraintLayout idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout, and the nested binding, not the raw include view, is
      // stored for homeFileNoLogin.
      return new FragmentFileBinding((ConstraintLayout) rootView, albumImport, albumImportIv,
          documentImport, documentImportIv, binding_homeFileNoLogin, idTitleBar, ll, notLoginCl,
          recentlyFileRv);
    }
    // Builds the error text from the resource name of the first missing ID, then throws a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
