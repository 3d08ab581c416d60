/*
 * Binds the views of the activity_scan_count layout, including a TextOverlayImageView, to typed
 * final fields. inflate builds the tree, optionally adds it to a parent, and passes it to bind.
 * bind resolves each required child by ID in a fixed order and calls the private constructor only
 * if every view is present; the first missing ID is reported by name in a NullPointerException. A
 * returned instance therefore never holds a null view.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import com.model.camera.weiget.TextOverlayImageView;

public final class ActivityScanCountBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to LinearLayout, so the layout has to
     * start with one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnStartCount;

    @NonNull
    public final TextView btnSure;

    /**
     * The view under item_image must be a com.model.camera.weiget.TextOverlayImageView, because
     * bind assigns the lookup result straight to this type.
     */
    @NonNull
    public final TextOverlayImageView itemImage;

    @NonNull
    public final LinearLayout layoutDetail;

    @NonNull
    public final ConstraintLayout saveBottomCl;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvModifyResults;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvRetake;

    @NonNull
    public final TextView tvUseType;

    /**
     * Private, so instances come only from bind with every argument checked. Eight arguments are
     * TextViews, and reordering them would compile but attach the wrong buttons to the fields.
     */
    private ActivityScanCountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnStartCount, @NonNull TextView btnSure,
            @NonNull TextOverlayImageView itemImage, @NonNull LinearLayout layoutDetail,
            @NonNull ConstraintLayout saveBottomCl, @NonNull TextView tvDelete,
            @NonNull TextView tvModifyResults, @NonNull TextView tvNumber,
            @NonNull TextView tvRetake, @NonNull TextView tvUseType) {
        this.rootView = rootView;
        this.btnStartCount = btnStartCount;
        this.btnSure = btnSure;
        this.itemImage = itemImage;
        this.layoutDetail = layoutDetail;
        this.saveBottomCl = saveBottomCl;
        this.tvDelete = tvDelete;
        this.tvModifyResults = tvModifyResults;
        this.tvNumber = tvNumber;
        this.tvRetake = tvRetake;
        this.tvUseType = tvUseType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.activity_scan_count, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the tree inflated from activity_scan_count. The lookup order below decides which ID
     * is reported when several are missing.
     */
    @NonNull
    public static ActivityScanCountBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks to the throw below, while full success returns
        // from inside.
        missingId: {
            id = R.id.btnStartCount;
            TextView btnStartCount = ViewBindings.findChildViewById(rootView, id);
            if (btnStartCount == null) {
                break missingId;
            }

            id = R.id.btnSure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            // R.id.item_image maps to the field itemImage. The inferred generic type means a view
            // of another class here throws ClassCastException rather than taking the missing-ID
            // path.
            id = R.id.item_image;
            TextOverlayImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.layout_detail;
            LinearLayout layoutDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetail == null) {
                break missingId;
            }

            id = R.id.save_bottom_cl;
            ConstraintLayout saveBottomCl = ViewBindings.findChildViewById(rootView, id);
            if (saveBottomCl == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvModifyResults;
            TextView tvModifyResults = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyResults == null) {
                break missingId;
            }

            // The ID uses underscores while the field is camelCase. A missing view here gives a
            // message ending in id/tv_number, not tvNumber.
            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvRetake;
            TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
            if (tvRetake == null) {
                break missingId;
            }

            id = R.id.tv_use_type;
            TextView tvUseType = ViewBindings.findChildViewById(rootView, id);
            if (tvUseType == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityScanCountBinding((LinearLayout) rootView, btnStartCount, btnSure,
                    itemImage, layoutDetail, saveBottomCl, tvDelete, tvModifyResults, tvNumber,
                    tvRetake, tvUseType);
        }
        // Runs only after a break. id still holds the lookup that failed, and it is turned into
        // its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
