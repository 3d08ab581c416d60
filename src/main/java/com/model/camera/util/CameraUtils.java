/*
 * Static helpers for a CameraX preview: tap-to-focus at a point on a PreviewView, and stepwise
 * zoom driven by the camera's current zoom state. Both return at once if the camera or its control
 * is null. Both only send requests to CameraControl, and the focus outcome is only logged, on the
 * main thread.
 */
package com.model.camera.util;

import android.util.Log;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.DisplayOrientedMeteringPointFactory;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.ZoomState;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.Utils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeUnit;

public class CameraUtils {
    private static final String TAG = "ActivityName:CameraUtils";

    /**
     * 聚焦
     * @param last 为 true 时使用 DisplayOrientedMeteringPointFactory 创建测光点，否则使用 PreviewView 的 MeteringPointFactory
     */
    public static void focusing(Camera camera, CameraControl cameraControl, PreviewView surf, float x, float y, boolean last) {
        if (camera == null || cameraControl == null || surf == null) {
            return;
        }
        // 取消之前的对焦
        cameraControl.cancelFocusAndMetering();
        // The point is built from view coordinates x and y. The two factories map them
        // differently: the display-oriented one uses the display rotation, the camera info and the
        // view's current width and height.
        MeteringPoint point;
        if (last) {
            DisplayOrientedMeteringPointFactory factory = new DisplayOrientedMeteringPointFactory(surf.getDisplay(),camera.getCameraInfo(), surf.getWidth(), surf.getHeight());
            point = factory.createPoint(x, y);
        } else {
            // 使用 PreviewView 自带的 MeteringPointFactory
            point = surf.getMeteringPointFactory().createPoint(x, y);
        }
        // Only autofocus is requested, with no exposure or white balance metering, and the action
        // is cancelled automatically after 3 seconds.
        FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).setAutoCancelDuration(3, TimeUnit.SECONDS).build();
        ListenableFuture<FocusMeteringResult> future = cameraControl.startFocusAndMetering(action);
        // Runs on the app's main executor once the future completes. Because each call first
        // cancels any pending focus, an earlier pending action fails here with an exception, which
        // is only logged.
        future.addListener(() -> {
            try {
                FocusMeteringResult result = future.get();
                if (result.isFocusSuccessful()) {
                    Log.d(TAG, "聚焦成功");
                } else {
                    Log.d(TAG, "聚焦失败");
                }
            } catch (Exception e) {
                Log.d(TAG, "异常" + e.getMessage());
            }
        }, ContextCompat.getMainExecutor(Utils.getApp()));
    }

    /**
     *
     * @param isZoomIn 为 true 时减小缩放比例，否则增大缩放比例（每次 0.1）
     */
    public static void previewZoom(Camera camera, CameraControl cameraControl, boolean isZoomIn) {
        if (camera == null || cameraControl == null) {
            return;
        }
        final LiveData<ZoomState> zoomState = camera.getCameraInfo().getZoomState();
        final float currentZoomRatio = zoomState.getValue().getZoomRatio();
        final float maxZoomRatio = zoomState.getValue().getMaxZoomRatio();
        final float minZoomRatio = zoomState.getValue().getMinZoomRatio();
        // Each call moves the ratio by 0.1, clamped to the bounds. The bound check uses the ratio
        // before the step.
        if (isZoomIn) {
            if (currentZoomRatio > minZoomRatio){
                // Worked example: a ratio of 1.05 with a minimum of 1.0 gives max(0.95, 1.0) =
                // 1.0, and at exactly the minimum no request is sent.
                cameraControl.setZoomRatio(Math.max(currentZoomRatio - 0.1f, minZoomRatio));
            }
        } else {
            if (currentZoomRatio < maxZoomRatio){
                cameraControl.setZoomRatio(Math.min(currentZoomRatio + 0.1f, maxZoomRatio));
            }
        }
        float zoomRatio = zoomState.getValue().getZoomRatio();
    }


}
