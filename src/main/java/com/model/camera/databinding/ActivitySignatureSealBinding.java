/*
 * Binds the views of the activity_signature_seal layout to typed final fields, including an
 * ImageViewTouch and a StickerView. inflate builds the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves each required child by ID in a fixed order and builds the
 * binding only when all nine are present; otherwise it throws a NullPointerException naming the
 * first missing ID.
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
import com.model.sticker.ImageViewTouch;
import com.model.sticker.StickerView;

/**
 * ImageViewTouch and StickerView here are the com.model.sticker widgets, the same classes as
 * in ActivityPictureWordBinding (the code also named them under
 * com.model.camera.utils.weight.sticker; that set is written once, in com.model.sticker).
 */
public final class ActivitySignatureSealBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts it to LinearLayout, so the layout's top element must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ablumImpor;

    @NonNull
    public final TextView addSignature;

    @NonNull
    public final TextView allDelete;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ImageViewTouch sealBg;

    @NonNull
    public final ImageView sealCancel;

    @NonNull
    public final ImageView sealSave;

    @NonNull
    public final StickerView stickerView;

    /**
     * Typed as plain View, so any view class under R.id.view binds here without a cast failure.
     */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind with every argument checked non-null. The three
     * TextViews and the two ImageViews could be swapped without a compile error, so argument order
     * matters.
     */
    private ActivitySignatureSealBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ablumImpor, @NonNull TextView addSignature,
            @NonNull TextView allDelete, @NonNull LinearLayout ll,
            @NonNull ImageViewTouch sealBg, @NonNull ImageView sealCancel,
            @NonNull ImageView sealSave, @NonNull StickerView stickerView, @NonNull View view) {
        this.rootView = rootView;
        this.ablumImpor = ablumImpor;
        this.addSignature = addSignature;
        this.allDelete = allDelete;
        this.ll = ll;
        this.sealBg = sealBg;
        this.sealCancel = sealCancel;
        this.sealSave = sealSave;
        this.stickerView = stickerView;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureSealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignatureSealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_signature_seal, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureSealBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks to the throw below with id still set to that
        // lookup. Full success returns from inside the block.
        missingId: {
            id = R.id.ablumImpor;
            TextView ablumImpor = ViewBindings.findChildViewById(rootView, id);
            if (ablumImpor == null) {
                break missingId;
            }

            // R.id.add_signature maps to the field addSignature. A missing view here gives a
            // message ending in id/add_signature.
            id = R.id.add_signature;
            TextView addSignature = ViewBindings.findChildViewById(rootView, id);
            if (addSignature == null) {
                break missingId;
            }

            id = R.id.allDelete;
            TextView allDelete = ViewBindings.findChildViewById(rootView, id);
            if (allDelete == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.sealBg;
            // The inferred generic type makes the view under sealBg an ImageViewTouch, so a view
            // of another class throws ClassCastException rather than taking the missing-ID path.
            ImageViewTouch sealBg = ViewBindings.findChildViewById(rootView, id);
            if (sealBg == null) {
                break missingId;
            }

            id = R.id.sealCancel;
            ImageView sealCancel = ViewBindings.findChildViewById(rootView, id);
            if (sealCancel == null) {
                break missingId;
            }

            id = R.id.sealSave;
            ImageView sealSave = ViewBindings.findChildViewById(rootView, id);
            if (sealSave == null) {
                break missingId;
            }

            id = R.id.sticker_view;
            // Throws ClassCastException if the view under this ID is not a com.model.sticker.StickerView.
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            // The last lookup. Because its type is View, only absence, not class, can fail it.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ActivitySignatureSealBinding((LinearLayout) rootView, ablumImpor,
                    addSignature, allDelete, ll, sealBg, sealCancel, sealSave, stickerView, view);
        }
        // Runs only after a break, turning the failing numeric ID into its resource name. The
        // result surfaces as a NullPointerException, not a layout-specific error type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
