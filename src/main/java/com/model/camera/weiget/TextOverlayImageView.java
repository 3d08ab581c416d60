/*
 * Shows an image with small badge views placed at given coordinates, all stacked inside one
 * FrameLayout. init adds a full-size ImageView first, so badges added later draw above it.
 * setImageBitmap removes every child and runs init again, which drops all existing badges before
 * the new bitmap is shown. setText adds one 50 by 50 TextView with the count-number background at
 * the given x and y.
 */
package com.model.camera.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.model.camera.R;

/**
 * 带有多个文字管理的图片
 */
public class TextOverlayImageView extends FrameLayout {

    private ImageView imageView;

    public TextOverlayImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public TextOverlayImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextOverlayImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        imageView = new ImageView(getContext());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        removeAllViews();
        init();
        imageView.setImageBitmap(bitmap);
    }

    public void setText(float x, float y) {
        TextView textView = new TextView(getContext());
        textView.setBackground(getResources().getDrawable(R.drawable.bg_count_number));
        // The size is in raw pixels, not dp, so the badge looks smaller on denser screens.
        LayoutParams layoutParams = new LayoutParams(50, 50);
        textView.setX(x);
        textView.setY(y);
        addView(textView, layoutParams);
    }
}
