/*
 * Binds the views of the activity_picture_word layout to typed final fields, so callers reach them
 * without repeated ID lookups. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and passes it to bind. bind looks up each required child by ID in a fixed order,
 * wraps the layoutEditChoice subtree in a nested LayoutEditPictureBinding, and calls the private
 * constructor only when every lookup succeeds. The first ID that is not found ends the search and
 * is reported by name in a NullPointerException, so a returned instance never holds a null view.
 */
package com.model.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.model.camera.R;
import com.model.crop.CropImageView;
import com.model.sticker.ImageViewTouch;
import com.model.sticker.StickerView;

// 拍图识字
public final class ActivityPictureWordBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind casts the view it is given to
     * LinearLayout, so the layout's top element has to be a LinearLayout or binding fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton actionbarBack;

    @NonNull
    public final ConstraintLayout addSignatureSealCl;

    @NonNull
    public final ImageViewTouch addWaterImage;

    @NonNull
    public final ImageButton checkLeft;

    @NonNull
    public final ImageButton checkRight;

    @NonNull
    public final CropImageView cropImage;

    @NonNull
    public final LinearLayout defaultBottomLayout;

    @NonNull
    public final FrameLayout fContainer;

    /**
     * This field is a nested binding rather than a view. bind wraps the view found under
     * layoutEditChoice in a LayoutEditPictureBinding, and the inner views are reached through this
     * field.
     */
    @NonNull
    public final LayoutEditPictureBinding layoutEditChoice;

    @NonNull
    public final LinearLayout layoutEditChoiceLl;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ConstraintLayout pageTotalCl;

    @NonNull
    public final LinearLayout pageTotalLl;

    @NonNull
    public final RecyclerView recyclerPicture;

    @NonNull
    public final ImageViewTouch sealbg;

    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvPageTotal;

    /**
     * Private, so instances come only from bind, which passes every argument non-null after
     * checking each lookup. Several arguments share a type, such as checkLeft and checkRight.
     * Swapping two of them would still compile but would wire the wrong buttons to the fields.
     */
    private ActivityPictureWordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton actionbarBack, @NonNull ConstraintLayout addSignatureSealCl,
            @NonNull ImageViewTouch addWaterImage, @NonNull ImageButton checkLeft,
            @NonNull ImageButton checkRight, @NonNull CropImageView cropImage,
            @NonNull LinearLayout defaultBottomLayout, @NonNull FrameLayout fContainer,
            @NonNull LayoutEditPictureBinding layoutEditChoice,
            @NonNull LinearLayout layoutEditChoiceLl, @NonNull LinearLayout llContainer,
            @NonNull ConstraintLayout pageTotalCl, @NonNull LinearLayout pageTotalLl,
            @NonNull RecyclerView recyclerPicture, @NonNull ImageViewTouch sealbg,
            @NonNull StickerView stickerView, @NonNull TextView tvFileName,
            @NonNull TextView tvPageTotal) {
        this.rootView = rootView;
        this.actionbarBack = actionbarBack;
        this.addSignatureSealCl = addSignatureSealCl;
        this.addWaterImage = addWaterImage;
        this.checkLeft = checkLeft;
        this.checkRight = checkRight;
        this.cropImage = cropImage;
        this.defaultBottomLayout = defaultBottomLayout;
        this.fContainer = fContainer;
        this.layoutEditChoice = layoutEditChoice;
        this.layoutEditChoiceLl = layoutEditChoiceLl;
        this.llContainer = llContainer;
        this.pageTotalCl = pageTotalCl;
        this.pageTotalLl = pageTotalLl;
        this.recyclerPicture = recyclerPicture;
        this.sealbg = sealbg;
        this.stickerView = stickerView;
        this.tvFileName = tvFileName;
        this.tvPageTotal = tvPageTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root then gets no layout params from a container and is not
     * attached, so the caller must add getRoot() to a window or view itself.
     */
    @NonNull
    public static ActivityPictureWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent still supplies layout params, but
        // the inflater returns the layout root itself instead of the parent, and bind needs that
        // root.
        View root = inflater.inflate(R.layout.activity_picture_word, parent, false);
        // When attachToParent is true, parent must be non-null despite its @Nullable annotation,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the tree inflated from activity_picture_word, as inflate supplies. Views are looked
     * up in the order written, and that order decides which ID is reported when several are
     * absent.
     */
    @NonNull
    public static ActivityPictureWordBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the exact view that
        // was missing. For example, if checkLeft is absent, the message ends in id/checkLeft.
        int id;
        // Labeled block: a failed lookup breaks out to the throw below and skips the constructor,
        // while full success returns from inside the block.
        missingId: {
            id = R.id.actionbar_back;
            // The generic return type is inferred from the variable. A view of another class under
            // this ID therefore throws ClassCastException here instead of taking the missing-ID
            // path.
            ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
            if (actionbarBack == null) {
                break missingId;
            }

            id = R.id.addSignatureSealCl;
            ConstraintLayout addSignatureSealCl = ViewBindings.findChildViewById(rootView, id);
            if (addSignatureSealCl == null) {
                break missingId;
            }

            id = R.id.addWaterImage;
            ImageViewTouch addWaterImage = ViewBindings.findChildViewById(rootView, id);
            if (addWaterImage == null) {
                break missingId;
            }

            id = R.id.checkLeft;
            ImageButton checkLeft = ViewBindings.findChildViewById(rootView, id);
            if (checkLeft == null) {
                break missingId;
            }

            id = R.id.checkRight;
            ImageButton checkRight = ViewBindings.findChildViewById(rootView, id);
            if (checkRight == null) {
                break missingId;
            }

            id = R.id.cropImage;
            CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
            if (cropImage == null) {
                break missingId;
            }

            id = R.id.defaultBottomLayout;
            LinearLayout defaultBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultBottomLayout == null) {
                break missingId;
            }

            id = R.id.fContainer;
            FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
            if (fContainer == null) {
                break missingId;
            }

            id = R.id.layoutEditChoice;
            // Found as a plain View because it is the root of a subtree that gets its own binding
            // on the next step.
            View layoutEditChoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditChoice == null) {
                break missingId;
            }
            // An exception raised inside the nested bind propagates straight out of this method
            // rather than breaking to the throw below, so it is not reported under
            // layoutEditChoice's ID.
            LayoutEditPictureBinding binding_layoutEditChoice = LayoutEditPictureBinding.bind(layoutEditChoice);

            id = R.id.layoutEditChoiceLl;
            LinearLayout layoutEditChoiceLl = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditChoiceLl == null) {
                break missingId;
            }

            id = R.id.llContainer;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.pageTotalCl;
            ConstraintLayout pageTotalCl = ViewBindings.findChildViewById(rootView, id);
            if (pageTotalCl == null) {
                break missingId;
            }

            id = R.id.pageTotalLl;
            LinearLayout pageTotalLl = ViewBindings.findChildViewById(rootView, id);
            if (pageTotalLl == null) {
                break missingId;
            }

            id = R.id.recyclerPicture;
            RecyclerView recyclerPicture = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPicture == null) {
                break missingId;
            }

            id = R.id.sealbg;
            ImageViewTouch sealbg = ViewBindings.findChildViewById(rootView, id);
            if (sealbg == null) {
                break missingId;
            }

            id = R.id.stickerView;
            StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
            if (stickerView == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvPageTotal;
            TextView tvPageTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTotal == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityPictureWordBinding((LinearLayout) rootView, actionbarBack,
                    addSignatureSealCl, addWaterImage, checkLeft, checkRight, cropImage,
                    defaultBottomLayout, fContainer, binding_layoutEditChoice, layoutEditChoiceLl,
                    llContainer, pageTotalCl, pageTotalLl, recyclerPicture, sealbg, stickerView,
                    tvFileName, tvPageTotal);
        }
        // Runs only after a break. It turns the numeric ID into its package:type/entry resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as a NullPointerException. Callers that catch only
        // other exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
