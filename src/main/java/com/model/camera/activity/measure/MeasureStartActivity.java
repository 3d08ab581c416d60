/*
 * Measures heart rate with the back camera. A tap opens the camera with the torch on, and
 * onPreviewFrame records the red average of each frame with its time. Fifteen seconds of
 * covered-lens frames go to bpmOf, and a finger lifted during that time clears the samples and
 * restarts the count. A valid rate is shown and, when logged in, uploaded, after which the history
 * text is reloaded. onPause releases the camera so a later tap starts from scratch.
 */
package com.model.camera.activity.measure;

import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.model.camera.databinding.ActivityMeasureStartBinding;
import com.model.camera.network.entity.MeasureHistoryBean;
import com.model.camera.network.url.CameraApiService;
import com.model.camera.util.ImageProcessing;
import com.model.common.BaseAppActivity;
import com.model.common.base.CommonApplication;
import com.model.network.http.RetrofitHelper;
import com.model.network.mvc.NetWorkCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 心率测量 (tool 23): the finger covers the back lens with the flash on, and the red average of the
 * preview frames gives the pulse. The value is saved to v1/user.heartrateLog and the log is shown
 * below. Without a camera the screen only says so; the log still loads.
 */
public class MeasureStartActivity extends BaseAppActivity<ActivityMeasureStartBinding> implements Camera.PreviewCallback {
    private static final String NO_CAMERA = "未检测到摄像头，无法测量心率";
    /** Length of one measurement. */
    private static final long MEASURE_MS = 15000;
    /** A red average below this means the finger does not cover the lens. */
    private static final int MIN_RED = 150;

    /**
     * Non-null only between a successful startCamera and stopCamera; tvStart uses it to avoid
     * opening the camera twice.
     */
    private Camera camera;
    private SurfaceView surfaceView;
    private TextView historyView;
    /**
     * Preview size read when the camera opens; every frame is decoded with it.
     */
    private int previewWidth, previewHeight;
    /**
     * times and reds are parallel: index i holds one covered frame's timestamp and red average.
     */
    private final List<Long> times = new ArrayList<>();
    private final List<Integer> reds = new ArrayList<>();

    @Override
    protected void doInit() {
        binding.titleName.setText("心率测量");
        historyView = new TextView(this);
        historyView.setPadding(32, 24, 32, 24);
        ((ViewGroup) binding.layoutContent.getChildAt(0)).addView(historyView);
        // With no camera, surfaceView stays null, and the tap handler checks that.
        if (Camera.getNumberOfCameras() == 0) {
            binding.tvStart.setText(NO_CAMERA);
            showToast(NO_CAMERA);
        } else {
            surfaceView = new SurfaceView(this);
            // A 240 px square preview surface; the camera draws its frames into it.
            binding.layoutCamera.addView(surfaceView, new RelativeLayout.LayoutParams(240, 240));
            binding.tvStart.setText("开始测量");
        }
        // The history loads whether or not a camera exists.
        queryHistory();
    }

    @Override
    protected void doListener() {
        binding.actionbarBack.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
    }

    @Override
    protected void onWidgetClick(View v) {
        if (v == binding.actionbarBack) {
            finish();
        }
        if (v == binding.tvStart) {
            if (surfaceView == null) {
                showToast(NO_CAMERA);
            } else if (camera == null) {
                startCamera();
            }
        }
    }

    /** Opens the back lens with the torch on and feeds its preview frames to onPreviewFrame. */
    private void startCamera() {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The torch is turned on only where supported; without it, the frames may stay too
            // dark to pass MIN_RED.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            camera.setParameters(parameters);
            previewWidth = parameters.getPreviewSize().width;
            previewHeight = parameters.getPreviewSize().height;
            // The surface must be attached before startPreview for frames to arrive.
            camera.setPreviewDisplay(surfaceView.getHolder());
            // Samples from an earlier run are cleared so they do not join this one.
            times.clear();
            reds.clear();
            camera.setPreviewCallback(this);
            camera.startPreview();
            binding.tvStart.setText("请用手指盖住摄像头和闪光灯");
        } catch (Exception e) {
            // Releases whatever was opened before the failure, so a later tap can try again.
            stopCamera();
            showToast("相机打开失败");
        }
    }

    private void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        int red = ImageProcessing.decodeYUV420SPtoRedAvg(data, previewWidth, previewHeight);
        // A dark frame means the lens is uncovered; the 15 s window starts again from the next
        // covered frame.
        if (red < MIN_RED) {
            // The finger moved away: start over.
            times.clear();
            reds.clear();
            binding.tvStart.setText("请用手指盖住摄像头和闪光灯");
            return;
        }
        long now = SystemClock.elapsedRealtime();
        times.add(now);
        reds.add(red);
        // Time since the first covered frame, e.g. 6000 ms shows "测量中... 40%".
        long elapsed = now - times.get(0);
        if (elapsed < MEASURE_MS) {
            binding.tvStart.setText("测量中... " + elapsed * 100 / MEASURE_MS + "%");
            return;
        }
        // The camera is released before computing, so no more frames arrive.
        stopCamera();
        int bpm = bpmOf(times, reds);
        if (bpm == 0) {
            binding.tvStart.setText("测量失败，点击重新测量");
        } else {
            onMeasured(bpm);
        }
    }

    /**
     * Beats per minute from red averages at their times (ms): the signal less its moving average
     * (1.5 s window) counts a beat each time it rises from below -h to above h (h a third of its
     * rms), at most one per 300 ms; the rate is taken from the first to the last beat. 0 when out
     * of 40..200.
     */
    static int bpmOf(List<Long> times, List<Integer> reds) {
        int n = times.size();
        if (n < 2) {
            return 0;
        }
        // d holds each sample minus the local mean; power sums its squares for the rms.
        double[] d = new double[n];
        double power = 0;
        for (int i = 0, lo = 0, hi = 0; i < n; i++) {
            long t = times.get(i);
            // Timestamps increase, so lo and hi only move forward. At t = 5000 the mean covers the
            // frames between 4250 and 5750 ms.
            while (times.get(lo) < t - 750) {
                lo++;
            }
            while (hi + 1 < n && times.get(hi + 1) <= t + 750) {
                hi++;
            }
            double sum = 0;
            for (int k = lo; k <= hi; k++) {
                sum += reds.get(k);
            }
            d[i] = reds.get(i) - sum / (hi - lo + 1);
            power += d[i] * d[i];
        }
        double h = Math.sqrt(power / n) / 3;
        int beats = 0;
        // lastBeat starts far in the past so the first rise passes the 300 ms gap check; half of
        // MIN_VALUE keeps the subtraction from overflowing.
        long firstBeat = 0, lastBeat = Long.MIN_VALUE / 2;
        boolean below = false;
        for (int i = 0; i < n; i++) {
            // A beat needs a dip below -h followed by a rise above h, so noise near zero is not
            // counted.
            if (d[i] < -h) {
                below = true;
            } else if (d[i] > h && below && times.get(i) - lastBeat >= 300) {
                if (beats++ == 0) {
                    firstBeat = times.get(i);
                }
                lastBeat = times.get(i);
                below = false;
            }
        }
        // E.g. 15 beats from 1000 ms to 13000 ms give 14 × 60000 / 12000 = 70 bpm; fewer than two
        // beats give 0.
        int bpm = beats < 2 ? 0 : (int) Math.round((beats - 1) * 60000.0 / (lastBeat - firstBeat));
        // Rates outside 40..200 are reported as 0, which onPreviewFrame shows as a failed
        // measurement.
        return bpm >= 40 && bpm <= 200 ? bpm : 0;
    }

    /**
     * A finished measurement: shows bpm and saves it (POST v1/user.heartrateLog, needs login).
     */
    void onMeasured(int bpm) {
        binding.tvStart.setText("心率 " + bpm + " 次/分，点击重新测量");
        // When logged out, the result is shown but not uploaded.
        if (!CommonApplication.isLogin()) {
            showToast("登录后可保存测量记录");
            return;
        }
        RetrofitHelper.create(CameraApiService.class).uploadHeart(bpm)
                .enqueue(this, new NetWorkCallback<Object>(this) {
                    @Override
                    protected void onSuccess(Call<Object> call, Object data) {
                        showToast("测量记录已保存");
                        // Reloads the log so the new value appears.
                        queryHistory();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /** Shows the newest 20 entries of the log (GET v1/user.heartrateLog). */
    private void queryHistory() {
        // The log is loaded only for a logged-in user.
        if (!CommonApplication.isLogin()) {
            historyView.setText("登录后查看测量记录");
            return;
        }
        RetrofitHelper.create(CameraApiService.class).queryMeasureHistory(1, 20)
                .enqueue(this, new NetWorkCallback<MeasureHistoryBean>(this) {
                    @Override
                    protected void onSuccess(Call<MeasureHistoryBean> call, MeasureHistoryBean data) {
                        StringBuilder text = new StringBuilder("测量记录");
                        if (data == null || data.list == null || data.list.isEmpty()) {
                            text.append("\n暂无测量记录");
                        } else {
                            for (MeasureHistoryBean.ListDTO item : data.list) {
                                // create_time is in seconds; multiplying by 1000L in long gives
                                // milliseconds without int overflow.
                                text.append('\n').append(TimeUtils.millis2String(item.create_time * 1000L))
                                        .append("  ").append(item.value).append(" 次/分");
                            }
                        }
                        historyView.setText(text);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        historyView.setText(msg);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released when the screen is paused, which stops the torch and preview. The
        // button resets so the next tap opens the camera again.
        if (camera != null) {
            stopCamera();
            binding.tvStart.setText("开始测量");
        }
    }
}
