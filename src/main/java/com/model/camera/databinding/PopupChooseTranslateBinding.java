/*
 * Maps the popup_choose_translate layout to typed fields. Its only child field is an
 * IndexableLayout, a view from the indexablerv library. bind looks it up by id and builds the
 * binding only if it is found; inflate creates the views and then calls bind.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * View binding for popup_choose_translate. bind() throws if a required view is missing.
 */
public final class PopupChooseTranslateBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout; another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.index_layout; never null after construction.
   */
  @NonNull
  public final IndexableLayout indexLayout;

  /**
   * Private, so bind is the only creator, and it runs only once the index layout is found.
   */
  private PopupChooseTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull IndexableLayout indexLayout) {
    this.rootView = rootView;
    this.indexLayout = indexLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_choose_translate, parent, false);
    // Adding after inflation gives bind the layout root; inflating with attach set to true would
    // return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With one lookup, a break here always means index_layout is missing.
      id = R.id.index_layout;
      IndexableLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      return new PopupChooseTranslateBinding((LinearLayout) rootView, indexLayout);
    }
    // getResourceName turns the id into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers that expect the layout to match need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
