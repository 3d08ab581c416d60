package com.model.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a bitmap fitted to the view with a movable quadrilateral over it. Each of the four corners
 * can be dragged; crop() cuts the quadrilateral out and straightens it into a rectangle (perspective
 * correction), so a photographed page comes out flat.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    /** Corners in bitmap pixels, clockwise from the top-left: x0,y0 … x3,y3. */
    private final float[] points = new float[8];
    private int dragging = -1;
    private final float touchRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(@NonNull Context context) {
        this(context, null);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(0xFF3F7CFF);
        cornerPaint.setColor(Color.WHITE);
        maskPaint.setColor(0x88000000);
    }

    /** Shows bm (one drawable unit per pixel) with the crop frame on the whole image. */
    public void setImageToCrop(Bitmap bm) {
        bitmap = bm;
        BitmapDrawable drawable = null;
        if (bm != null) {
            drawable = new BitmapDrawable(getResources(), bm);
            drawable.setTargetDensity(bm.getDensity());
        }
        setImageDrawable(drawable);
        setFullImgCrop();
    }

    /** Puts the four corners on the corners of the image. */
    public void setFullImgCrop() {
        if (bitmap != null) {
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            System.arraycopy(new float[]{0, 0, w, 0, w, h, 0, h}, 0, points, 0, 8);
        }
        invalidate();
    }

    /**
     * Turns the image by degrees (clockwise, quarter turns) and carries the frame along, keeping the
     * first corner at the visual top-left.
     */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix m = new Matrix();
        m.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(bounds);
        m.postTranslate(-bounds.left, -bounds.top);
        float[] turned = points.clone();
        m.mapPoints(turned);
        int shift = ((Math.round(degrees / 90f) % 4) + 4) % 4;
        setImageToCrop(rotated);
        for (int i = 0; i < 4; i++) {
            int j = (i + shift) % 4;
            points[2 * j] = turned[2 * i];
            points[2 * j + 1] = turned[2 * i + 1];
        }
        invalidate();
    }

    /** Whether the frame is a proper quadrilateral (convex, not flat, not flipped) that can be cut out. */
    public boolean canRightCrop() {
        if (bitmap == null) {
            return false;
        }
        // Every turn must go clockwise (on screen): a convex frame whose corners kept their order.
        for (int i = 0; i < 4; i++) {
            int a = 2 * i;
            int b = 2 * ((i + 1) % 4);
            int c = 2 * ((i + 2) % 4);
            float cross = (points[b] - points[a]) * (points[c + 1] - points[b + 1])
                    - (points[b + 1] - points[a + 1]) * (points[c] - points[b]);
            if (cross <= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cuts the framed area out as a new bitmap: the quadrilateral is mapped onto a rectangle as wide
     * as its longer horizontal edge and as tall as its longer vertical edge. Null when
     * canRightCrop() is false.
     */
    public Bitmap crop() {
        if (!canRightCrop()) {
            return null;
        }
        int w = Math.round(Math.max(edge(0, 1), edge(3, 2)));
        int h = Math.round(Math.max(edge(0, 3), edge(1, 2)));
        if (w < 1 || h < 1) {
            return null;
        }
        if (points[1] == points[3] && points[5] == points[7] && points[0] == points[6] && points[2] == points[4]) {
            // An upright rectangle needs no resampling.
            return Bitmap.createBitmap(bitmap, Math.round(points[0]), Math.round(points[1]),
                    Math.min(w, bitmap.getWidth() - Math.round(points[0])),
                    Math.min(h, bitmap.getHeight() - Math.round(points[1])));
        }
        Matrix m = new Matrix();
        m.setPolyToPoly(points, 0, new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        float[] p = points.clone();
        viewMatrix().mapPoints(p);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        viewMatrix().mapRect(image);
        Path frame = new Path();
        frame.moveTo(p[0], p[1]);
        for (int i = 1; i < 4; i++) {
            frame.lineTo(p[2 * i], p[2 * i + 1]);
        }
        frame.close();
        // Darken the image outside the frame.
        Path mask = new Path(frame);
        mask.addRect(image, Path.Direction.CW);
        mask.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(mask, maskPaint);
        canvas.drawPath(frame, linePaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(p[2 * i], p[2 * i + 1], touchRadius / 3, cornerPaint);
            canvas.drawCircle(p[2 * i], p[2 * i + 1], touchRadius / 3, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] p = points.clone();
                viewMatrix().mapPoints(p);
                dragging = -1;
                float best = touchRadius;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(event.getX() - p[2 * i], event.getY() - p[2 * i + 1]);
                    if (d <= best) {
                        best = d;
                        dragging = i;
                    }
                }
                if (dragging >= 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    Matrix inverse = new Matrix();
                    viewMatrix().invert(inverse);
                    float[] q = {event.getX(), event.getY()};
                    inverse.mapPoints(q);
                    points[2 * dragging] = Math.max(0, Math.min(bitmap.getWidth(), q[0]));
                    points[2 * dragging + 1] = Math.max(0, Math.min(bitmap.getHeight(), q[1]));
                    invalidate();
                }
                return dragging >= 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
            default:
                return dragging >= 0;
        }
    }

    /** Bitmap pixels to view coordinates. */
    private Matrix viewMatrix() {
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    private float edge(int i, int j) {
        return (float) Math.hypot(points[2 * j] - points[2 * i], points[2 * j + 1] - points[2 * i + 1]);
    }
}
