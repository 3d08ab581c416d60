/*
 * Holds typed references to the about screen's five TextViews under a LinearLayout root. Both
 * inflate overloads end in bind(), which finds each view by id in field order and builds the
 * binding only when all five exist. A missing view throws with its resource name, so the public
 * fields are never null once an instance exists.
 */
package com.model.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.mine.R;

/**
 * View binding for activity_about. bind() throws if a required view is missing.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filingInformationTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView versionName;

  /**
   * Private, so bind() is the only caller, and it runs only after each view has been found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filingInformationTv, @NonNull TextView privacyPolicyTv,
      @NonNull TextView protocolTv, @NonNull TextView scoreTv, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.filingInformationTv = filingInformationTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.protocolTv = protocolTv;
    this.scoreTv = scoreTv;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Adding the root by hand keeps the return value the layout's own root; inflating with attach
    // set to true would hand back the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for which id the message names when several views are missing.
      id = R.id.filing_information_tv;
      TextView filingInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (filingInformationTv == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      TextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.protocol_tv;
      TextView protocolTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The cast assumes activity_about has a LinearLayout root; another root type gives a
      // ClassCastException, not the missing-view message.
      return new ActivityAboutBinding((LinearLayout) rootView, filingInformationTv, privacyPolicyTv,
          protocolTv, scoreTv, versionName);
    }
    // Converts the id from the failed lookup into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
