/*
 * Binds the item_get_words layout, a RelativeLayout root holding one EditText, item_word. The
 * inflate overloads create the tree and pass it to bind, which looks up that single child and
 * either returns a holder or throws.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class ItemGetWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText itemWord;

  /**
   * Private; only bind creates holders, with itemWord already checked for null.
   */
  private ItemGetWordsBinding(@NonNull RelativeLayout rootView, @NonNull EditText itemWord) {
    this.rootView = rootView;
    this.itemWord = itemWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params, and for addView only when attachToParent is true; it must
    // be non-null then.
    View root = inflater.inflate(R.layout.item_get_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetWordsBinding bind(@NonNull View rootView) {
    // With only one child to find, a plain if is enough, so no labelled block is needed to
    // remember which id failed.
    int id = R.id.item_word;
    EditText itemWord = ViewBindings.findChildViewById(rootView, id);
    if (itemWord == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ItemGetWordsBinding((RelativeLayout) rootView, itemWord);
  }
}
