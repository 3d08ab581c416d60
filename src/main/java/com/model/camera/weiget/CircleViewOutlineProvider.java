/*
 * Clips a view to a circle as wide as the view is tall, centred horizontally; for width 300 and
 * height 200 the oval spans x 50 to 250.
 */
package com.model.camera.weiget;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class CircleViewOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {

        int value = (view.getWidth() - view.getHeight()) / 2;
        outline.setOval(value, 0, view.getHeight() + value, view.getHeight());
    }

}
