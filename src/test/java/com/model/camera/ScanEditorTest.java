/*
 * Drives the crop screen reached from the scan editor. It opens EditActivity on one page, taps
 * crop, drags the frame so the page is cut to 120 pixels wide, and checks that the cut file is
 * both the crop result and, once the result is delivered, the editor's first page. It then opens
 * the crop screen for bid 8 as a signed-in non-VIP user and expects the VIP screen on confirm.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.model.camera.activity.other.CropActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.ui.activity.edit.EditActivity;
import com.model.crop.CropImageView;
import com.model.network.base.basic.NetworkApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import standin.host.Host;

/** The scan editor TakePicActivity opens for bid 1, and its crop screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanEditorTest {
    static {
        Host.server();
    }

    /**
     * Clears any user a test set, so the next test starts signed out.
     */
    @After
    public void signOut() {
        NetworkApplication.setUser(null);
    }

    @Test
    public void cropScreenCutsThePageAndGatesVipBids() throws Exception {
        BigBinder b = ToolEntryTest.binder(1, 1);
        b.setPathList(new java.util.ArrayList<>(List.of(EditorJobsTest.pagePath())));
        EditActivity editor = Host.start(new Intent(Host.app(), EditActivity.class).putExtra("bigBinder", b));
        // Takes whatever the editor starts on opening, so the next wait sees only the crop screen.
        Host.nextStarted(3000);
        Host.click(editor, R.id.tv_crop);
        Intent crop = Host.nextStarted(5000);
        ToolEntryTest.assertOpened(CropActivity.class, crop);
        CropActivity cropper = Host.start(crop);
        frameLeft120(cropper);
        Host.click(cropper, R.id.btn_sure);
        // The result intent is only complete once the crop screen is finishing.
        Host.idleUntil(5000, cropper::isFinishing);
        Intent result = Shadows.shadowOf(cropper).getResultIntent();
        BigBinder cut = result.getBundleExtra("resultKey").getParcelable("bigBinder");
        Bitmap out = BitmapFactory.decodeFile(cut.getPath());
        // One pixel of slack for rounding between view and image coordinates.
        assertEquals(120, out.getWidth(), 1);
        assertEquals(100, out.getHeight());
        // Hands the crop result back to the editor as the system would.
        Shadows.shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, result);
        // picPath is private, so reflection reads it to check that the first page was replaced.
        java.lang.reflect.Field pages = EditActivity.class.getDeclaredField("picPath");
        pages.setAccessible(true);
        assertEquals(cut.getPath(), ((List<?>) pages.get(editor)).get(0));

        // a VIP-only bid (8) asks a signed-in non-VIP user to become VIP before going on
        NetworkApplication.setUser(ToolEntryTest.user(0));
        BigBinder vipOnly = ToolEntryTest.binder(8, 1);
        vipOnly.setPath(EditorJobsTest.pagePath());
        CropActivity gated = Host.start(new Intent(Host.app(), CropActivity.class).putExtra("bigBinder", vipOnly));
        frameLeft120(gated);
        Host.click(gated, R.id.btn_sure);
        ToolEntryTest.assertOpened(com.model.mine.activity.VipActivity.class, Host.nextStarted(5000));
    }

    private static void frameLeft120(Activity a) {
        CropImageView crop = a.findViewById(R.id.iv_crop);
        // Image coordinates of the top and bottom right corners and where each one goes (x from
        // 200 to 120, y at 0 and 100); mapPoints turns them into view coordinates for the drags.
        float[] p = {200, 0, 120, 0, 200, 100, 120, 100};
        crop.getImageMatrix().mapPoints(p);
        EditorJobsTest.drag(crop, p[0], p[1], p[2], p[3]);
        EditorJobsTest.drag(crop, p[4], p[5], p[6], p[7]);
    }
}
