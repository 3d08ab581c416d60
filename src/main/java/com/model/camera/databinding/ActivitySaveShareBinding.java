/*
 * Binds the views of the activity_save_share layout to typed final fields. inflate builds the
 * tree, optionally adds it to a parent, and passes it to bind. bind resolves each required child
 * by ID in order and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first missing ID. Unlike the other children, layoutEnd is not
 * looked up: it is the root view itself, so getRoot() and layoutEnd refer to one object.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;

public final class ActivitySaveShareBinding implements ViewBinding {
    /**
     * Root of the bound tree. The same instance is also stored in layoutEnd.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton actionbarBack;

    /**
     * Not a separate child: bind assigns the root itself here, so changes made through layoutEnd
     * affect the whole layout.
     */
    @NonNull
    public final LinearLayout layoutEnd;

    @NonNull
    public final LinearLayout lookWordOrExcel;

    @NonNull
    public final TextView saveExcel;

    @NonNull
    public final TextView saveImg;

    @NonNull
    public final TextView saveLongImg;

    @NonNull
    public final TextView savePdf;

    @NonNull
    public final TextView saveWord;

    @NonNull
    public final TextView seeWord;

    @NonNull
    public final LinearLayout shareOrSave;

    @NonNull
    public final TextView shareWord;

    @NonNull
    public final ImageView showIv;

    @NonNull
    public final TextView titleName;

    @NonNull
    public final TextView tvBackHome;

    /**
     * Private, so instances come only from bind with every argument checked non-null. Many
     * arguments are TextViews, and reordering them would compile but mismatch the buttons.
     */
    private ActivitySaveShareBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton actionbarBack, @NonNull LinearLayout layoutEnd,
            @NonNull LinearLayout lookWordOrExcel, @NonNull TextView saveExcel,
            @NonNull TextView saveImg, @NonNull TextView saveLongImg, @NonNull TextView savePdf,
            @NonNull TextView saveWord, @NonNull TextView seeWord,
            @NonNull LinearLayout shareOrSave, @NonNull TextView shareWord,
            @NonNull ImageView showIv, @NonNull TextView titleName, @NonNull TextView tvBackHome) {
        this.rootView = rootView;
        this.actionbarBack = actionbarBack;
        this.layoutEnd = layoutEnd;
        this.lookWordOrExcel = lookWordOrExcel;
        this.saveExcel = saveExcel;
        this.saveImg = saveImg;
        this.saveLongImg = saveLongImg;
        this.savePdf = savePdf;
        this.saveWord = saveWord;
        this.seeWord = seeWord;
        this.shareOrSave = shareOrSave;
        this.shareWord = shareWord;
        this.showIv = showIv;
        this.titleName = titleName;
        this.tvBackHome = tvBackHome;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent, while the
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.activity_save_share, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySaveShareBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks to the throw below, and full success returns from
        // inside. id always holds the ID of the current lookup.
        missingId: {
            id = R.id.actionbar_back;
            ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
            if (actionbarBack == null) {
                break missingId;
            }

            // No lookup and no null check. The root is cast directly, so this view cannot be
            // reported missing, but a root that is not a LinearLayout throws ClassCastException
            // here.
            LinearLayout layoutEnd = (LinearLayout) rootView;

            id = R.id.lookWordOrExcel;
            LinearLayout lookWordOrExcel = ViewBindings.findChildViewById(rootView, id);
            if (lookWordOrExcel == null) {
                break missingId;
            }

            id = R.id.saveExcel;
            TextView saveExcel = ViewBindings.findChildViewById(rootView, id);
            if (saveExcel == null) {
                break missingId;
            }

            id = R.id.saveImg;
            TextView saveImg = ViewBindings.findChildViewById(rootView, id);
            if (saveImg == null) {
                break missingId;
            }

            id = R.id.saveLongImg;
            TextView saveLongImg = ViewBindings.findChildViewById(rootView, id);
            if (saveLongImg == null) {
                break missingId;
            }

            id = R.id.savePdf;
            TextView savePdf = ViewBindings.findChildViewById(rootView, id);
            if (savePdf == null) {
                break missingId;
            }

            id = R.id.saveWord;
            TextView saveWord = ViewBindings.findChildViewById(rootView, id);
            if (saveWord == null) {
                break missingId;
            }

            // R.id.see_word maps to the field seeWord. An error message would show the underscored
            // resource name, ending in id/see_word.
            id = R.id.see_word;
            TextView seeWord = ViewBindings.findChildViewById(rootView, id);
            if (seeWord == null) {
                break missingId;
            }

            id = R.id.shareOrSave;
            LinearLayout shareOrSave = ViewBindings.findChildViewById(rootView, id);
            if (shareOrSave == null) {
                break missingId;
            }

            id = R.id.share_word;
            TextView shareWord = ViewBindings.findChildViewById(rootView, id);
            if (shareWord == null) {
                break missingId;
            }

            id = R.id.showIv;
            ImageView showIv = ViewBindings.findChildViewById(rootView, id);
            if (showIv == null) {
                break missingId;
            }

            id = R.id.title_name;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            id = R.id.tv_back_home;
            TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
            if (tvBackHome == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is passed twice: once as the root
            // and once as layoutEnd.
            return new ActivitySaveShareBinding((LinearLayout) rootView, actionbarBack, layoutEnd,
                    lookWordOrExcel, saveExcel, saveImg, saveLongImg, savePdf, saveWord, seeWord,
                    shareOrSave, shareWord, showIv, titleName, tvBackHome);
        }
        // Runs only after a break, and names the first ID that was not found, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
