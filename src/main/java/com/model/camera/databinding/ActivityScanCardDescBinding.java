/*
 * Binds the three views of the activity_scan_card_desc layout (tipContent, tipImage, tvStart) to
 * typed final fields. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind looks each view up by ID and constructs the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

// 说明
public final class ActivityScanCardDescBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts it to LinearLayout, so the layout must start with one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tipContent;

    @NonNull
    public final ImageView tipImage;

    @NonNull
    public final TextView tvStart;

    private ActivityScanCardDescBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tipContent, @NonNull ImageView tipImage, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.tipContent = tipContent;
        this.tipImage = tipImage;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanCardDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanCardDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_scan_card_desc, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanCardDescBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out to the throw, keeping the failing ID in id.
        // For example, a missing tvStart yields a message ending in id/tvStart.
        missingId: {
            id = R.id.tipContent;
            TextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            id = R.id.tipImage;
            ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
            if (tipImage == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivityScanCardDescBinding((LinearLayout) rootView, tipContent, tipImage,
                    tvStart);
        }
        // Runs only after a break, turning the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
