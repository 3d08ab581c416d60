package com.model.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ImageView whose image is placed by two matrices: a base matrix that fits the image into the view
 * (see DisplayType) and a user matrix for zoom and pan on top of it (driven by ImageViewTouch).
 */
public class ImageViewTouchBase extends ImageView {

    /** How the base matrix fits the image into the view. */
    public enum DisplayType {
        /** Scaled up or down to fit the view, centred. */
        FIT_TO_SCREEN,
        /** Scaled down only when larger than the view, centred. */
        FIT_IF_BIGGER
    }

    private final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(@NonNull Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        updateBaseMatrix();
    }

    public void setDisplayType(DisplayType type) {
        if (type != null && type != displayType) {
            displayType = type;
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    /** Shows bm at one drawable unit per bitmap pixel, so getImageViewMatrix maps bitmap pixels. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        BitmapDrawable drawable = null;
        if (bm != null) {
            drawable = new BitmapDrawable(getResources(), bm);
            drawable.setTargetDensity(bm.getDensity());
        }
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor before the fields exist.
        if (baseMatrix != null) {
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /** The current mapping from image pixels to this view's coordinates (a copy). */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    /** Width and height of the content area (inside the padding). */
    protected float contentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    protected float contentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** The image bounds in content coordinates under the current matrices, or null without image. */
    protected RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        m.mapRect(r);
        return r;
    }

    /** Re-applies base and user matrices to the drawing. */
    protected void applyMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        setImageMatrix(m);
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        float vw = contentWidth();
        float vh = contentHeight();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            float scale = Math.min(vw / dw, vh / dh);
            if (displayType == DisplayType.FIT_IF_BIGGER) {
                scale = Math.min(scale, 1f);
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        applyMatrix();
    }
}
