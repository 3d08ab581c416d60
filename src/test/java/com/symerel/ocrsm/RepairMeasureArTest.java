/*
 * Drives three home tools through Robolectric screens against the server set up in the static
 * block: photo repair from the crop screen, heart-rate measurement fed with synthetic camera
 * preview frames, and the AR entry's chain of gates. Each test starts and ends logged out through
 * Jobs. Results are awaited with Host's looper helpers: nextStarted for the next Intent the app
 * starts, idleUntil for a condition. The private helpers read the shown bitmap, map photo pixels
 * to view coordinates, find a tool's home-list position and reach the measure screen's camera by
 * reflection.
 */
package com.symerel.ocrsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.login.create.activity.ClickLoginActivity;
import com.model.camera.activity.edit.PhotoRepairActivity;
import com.model.camera.activity.measure.MeasureStartActivity;
import com.model.camera.activity.other.CropActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ToolBody;
import com.model.mine.activity.VipActivity;
import com.model.network.model.UserModel;
import com.symerel.ocrsm.activity.MainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import live.activity.CheckArActivity;
import standin.host.Host;

/** Photo repair (tool 5), heart rate (tool 23) and the AR entry (tool 77), as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class RepairMeasureArTest {
    static {
        // Runs before any test here, so the app's server setting already points at the local
        // server when the first activity starts.
        Host.server();
    }

    @Before
    public void setUp() {
        Jobs.logout();
        Jobs.baiduToken();
    }

    @After
    public void tearDown() {
        // Logs out again so the next test also starts without a session.
        Jobs.logout();
    }

    @Test
    public void photoRepairColourizesAndRepaintsTheDraggedRectangle() {
        int w = 120;
        // A 120×120 grey photo (each channel 0x80 = 128) with a 20×20 black square over rows and
        // columns 50 to 69.
        int[] px = CardCountIdentifyTest.fill(w, w, 0xFF808080);
        for (int y = 50; y < 70; y++) {
            Arrays.fill(px, y * w + 50, y * w + 70, 0xFF000000);
        }
        BigBinder b = new BigBinder();
        b.setTitle("照片修复");
        b.setBid(5);
        b.setPathList(Collections.singletonList(Jobs.photo(w, w, px)));
        CropActivity crop = Host.start(new Intent(Host.app(), CropActivity.class).putExtra("bigBinder", b));
        Host.click(crop, com.model.camera.R.id.btn_sure);
        Intent next = Host.nextStarted(5000);
        assertEquals(PhotoRepairActivity.class.getName(), next.getComponent().getClassName());
        PhotoRepairActivity repair = Host.start(next);
        ImageView image = repair.findViewById(com.model.camera.R.id.image_content);
        Bitmap first = shown(image);

        // repaint: drag over the black square, the answer fills it from its edges
        Host.click(repair, com.model.camera.R.id.layoutPaint);
        // The drag runs from photo pixel (45, 45) to (75, 75), 5 pixels beyond each side of the
        // square, and is converted because touch events use view coordinates.
        float[] from = toView(image, 45, 45), to = toView(image, 75, 75);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, to[0], to[1], 0));
        // Compares by reference: any new Bitmap object set on the view counts as the answer.
        assertTrue("imgInpainting answered", Host.idleUntil(10000, () -> shown(image) != first));
        // Blue channel of the square's centre: 0 while it is still black, near 128 once it is
        // refilled from the grey edges.
        int centre = shown(image).getPixel(60, 60) & 0xFF;
        assertTrue("square erased: " + centre, centre > 100);

        Bitmap painted = shown(image);
        Host.click(repair, com.model.camera.R.id.layoutPaint);
        Host.click(repair, com.model.camera.R.id.layoutColor);
        assertTrue("colourize answered", Host.idleUntil(10000, () -> shown(image) != painted));
        int c = shown(image).getPixel(10, 10);
        // Grey has equal red and blue (128 each), so a red-minus-blue gap above 30 at (10, 10)
        // shows a warm tint.
        assertTrue("grey turned warm", (c >> 16 & 0xFF) - (c & 0xFF) > 30);
    }

    @Test
    public void heartRateIsMeasuredFromPreviewFramesSavedAndListed() {
        Jobs.grant(Manifest.permission.CAMERA);
        UserModel u = Jobs.login(0);
        MainActivity main = Host.start(MainActivity.class);
        Jobs.clickItem(main, R.id.idHomeFunctionRv, homePosition(23));
        Intent next = Host.nextStarted(3000);
        assertEquals(MeasureStartActivity.class.getName(), next.getComponent().getClassName());

        // With no camera registered in Robolectric, this launch reports that none was found and
        // then shows the empty record list.
        MeasureStartActivity none = Host.start(next);
        assertNotNull(Jobs.shownText("未检测到摄像头"));
        assertTrue(Host.idleUntil(5000, () -> Jobs.shownText("暂无测量记录") != null));
        none.finish();

        // Registers camera 0, so the second launch of the same Intent can open a camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MeasureStartActivity measure = Host.start(next);
        Host.click(measure, com.model.camera.R.id.tv_start);
        // 15 s of frames at 30 fps: the finger's red level pulses 25 frames apart, 72 beats a minute
        byte[] frame = new byte[640 * 480 * 3 / 2];
        // Stops early once the screen drops its camera, so at most 461 frames (about 15.4 s) are
        // sent.
        for (int i = 0; i <= 460 && camera(measure) != null; i++) {
            int luma = 190 + (int) Math.round(12 * Math.sin(2 * Math.PI * i / 25));
            // The first 640×480 bytes are the luma plane; the remaining chroma bytes stay at 128,
            // which carries no colour.
            Arrays.fill(frame, 0, 640 * 480, (byte) luma);
            Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
            Shadows.shadowOf(camera(measure)).invokePreviewCallback(frame);
            // Steps of 33, 33 and 34 ms give 100 ms per three frames, exactly 30 fps on the looper
            // clock.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i % 3 == 2 ? 34 : 33));
        }
        assertTrue("saved and listed", Host.idleUntil(5000, () -> Jobs.shownText(" 次/分") != null
                && !Jobs.shownText(" 次/分").getText().toString().contains("点击")));
        // Reads the log back with this user's token; entry 0 must be within 2 of 72.
        JSONArray list = Jobs.call("GET", "v1/user.heartrateLog?page=1&limit=20", u.token, null)
                .optJSONObject("data").optJSONArray("list");
        int bpm = list.optJSONObject(0).optInt("value");
        assertTrue("bpm " + bpm, Math.abs(bpm - 72) <= 2);
    }

    @Test
    public void arEntryNeedsLoginVipAndCameraThenOpensTheStandIn() {
        MainActivity main = Host.start(MainActivity.class);
        int pos = homePosition(77);
        // Each later assertion follows one more step: logged out, then after Jobs.login(0), then
        // after Jobs.login(1), then after the camera grant.
        assertEquals(ClickLoginActivity.class.getName(), confirmAr(main, pos).getComponent().getClassName());
        Jobs.login(0);
        assertEquals(VipActivity.class.getName(), confirmAr(main, pos).getComponent().getClassName());
        Jobs.login(1);
        assertEquals("the camera permission is asked for", "android.content.pm.action.REQUEST_PERMISSIONS", confirmAr(main, pos).getAction());
        Jobs.grant(Manifest.permission.CAMERA);
        Intent ar = confirmAr(main, pos);
        assertEquals(CheckArActivity.class.getName(), ar.getComponent().getClassName());
        // 0 is the default here, so a missing extra also fails.
        assertEquals(1, ar.getIntExtra("type", 0));
        Host.start(ar);
        assertNotNull(Jobs.shownText("AR"));
    }

    /** Taps the home tool at pos and confirms its AR dialog; the Intent the app starts, if any. */
    private static Intent confirmAr(MainActivity main, int pos) {
        // Expects the tap to open a dialog with commit_btn; returns null when nothing starts
        // within 1.5 s.
        Jobs.clickItem(main, R.id.idHomeFunctionRv, pos);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.commit_btn).performClick();
        return Host.nextStarted(1500);
    }

    /** The camera the screen opened (null once it stopped). */
    private static Camera camera(MeasureStartActivity a) {
        try {
            // Reads the private field camera; a renamed field surfaces as IllegalStateException
            // and fails the test.
            java.lang.reflect.Field f = MeasureStartActivity.class.getDeclaredField("camera");
            f.setAccessible(true);
            return (Camera) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Index of the first entry in ToolBody.getHomes() with this id, used as the position in the
     * home list.
     */
    private static int homePosition(int id) {
        int i = 0;
        while (ToolBody.getHomes().get(i).getId() != id) {
            i++;
        }
        return i;
    }

    private static Bitmap shown(ImageView v) {
        // Null when the view holds no BitmapDrawable.
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    /** Where the photo's pixel (x, y) is on the view. */
    private static float[] toView(ImageView v, int x, int y) {
        Bitmap b = shown(v);
        // Scales the pixel to the drawable's intrinsic size, which differs from the bitmap's when
        // densities differ, before the image matrix maps it; with equal sizes and a matrix scale
        // of 2, pixel 45 lands at 90 plus padding.
        float[] p = {x * v.getDrawable().getIntrinsicWidth() / (float) b.getWidth(),
                y * v.getDrawable().getIntrinsicHeight() / (float) b.getHeight()};
        v.getImageMatrix().mapPoints(p);
        return new float[]{p[0] + v.getPaddingLeft(), p[1] + v.getPaddingTop()};
    }
}
