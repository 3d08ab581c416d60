/*
 * Drives the image editor under Robolectric on a page the test generates. Each test opens
 * EditActivity with a binder that carries the page's path, then taps a tool. It waits until the
 * editor's private picPath entry names a new file, and decodes that file to check its size or
 * pixels. page reads picPath by reflection, edited polls it through Host.idleUntil, and clickIn
 * and drag feed taps and touch sequences into the panels. The gate tests switch the current user
 * through NetworkApplication.setUser, and signOut clears it after every test so no account carries
 * into the next one.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

import com.model.camera.activity.edit.EditActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.picedit.PicEditUtil;
import com.hjq.bar.TitleBar;
import com.model.camera.ui.activity.signature.AddSignatureActivity;
import com.model.crop.CropImageView;
import com.model.mine.biz.UserBiz;
import com.model.sticker.StickerView;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import standin.host.Host;

/** The routed image editor's jobs on a page the test draws. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    static {
        // Touched in the static initialiser so the server exists before the first test runs;
        // call() later builds its URLs from its base().
        Host.server();
    }

    @After
    public void signOut() {
        // Tests sign in to pass or hit the VIP gate; clearing the user here lets the next test
        // start signed out.
        NetworkApplication.setUser(null);
    }

    /**
     * Red 100 and green 60 give the filter test room to check brightened channels: the expected
     * 150 and 90 are each these values times 1.5.
     */
    static final int PAGE = Color.rgb(100, 60, 40);

    /** A 200 x 100 page of one colour, saved where the camera screens save. */
    static String pagePath() {
        // One int per pixel, row after row: 200 wide by 100 high is 20,000 entries, matching the
        // stride of 200 passed to setPixels.
        int[] px = new int[200 * 100];
        java.util.Arrays.fill(px, PAGE);
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, 200, 0, 0, 200, 100);
        // Written through the app's own save helper, so the editor opens a file made the same way
        // as the camera screens' files.
        return PicEditUtil.saveTempBitmap(b);
    }

    /**
     * Opens the editor on a fresh default page for the given tool id.
     */
    static EditActivity editor(int bid) {
        return editor(bid, pagePath());
    }

    static EditActivity editor(int bid, String page) {
        // The binder comes from ToolEntryTest with the tool id and 1; its path list is replaced by
        // a mutable ArrayList holding only this page.
        BigBinder binder = ToolEntryTest.binder(bid, 1);
        binder.setPathList(new java.util.ArrayList<>(Collections.singletonList(page)));
        return Host.start(new Intent(Host.app(), EditActivity.class).putExtra("bigBinder", binder));
    }

    @SuppressWarnings("unchecked")
    static String page(EditActivity a) {
        try {
            // picPath is private, so reflection reads its first entry to learn which file the
            // editor shows; an edit is seen as a change of this path.
            java.lang.reflect.Field f = EditActivity.class.getDeclaredField("picPath");
            f.setAccessible(true);
            return ((List<String>) f.get(a)).get(0);
        } catch (ReflectiveOperationException e) {
            // Wraps a missing or inaccessible field as an unchecked failure, so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    static Bitmap edited(EditActivity a, String before) {
        // Runs the looper for up to 5000 ms until the path differs; if the wait ran out instead,
        // the next assertion fails with its message.
        Host.idleUntil(5000, () -> !page(a).equals(before));
        assertNotEquals("the page was not replaced", before, page(a));
        return BitmapFactory.decodeFile(page(a));
    }

    @Test
    public void cropKeepsTheFramedPart() {
        EditActivity a = editor(11);
        String before = page(a);
        Host.click(a, R.id.tvPageAdjustment);
        CropImageView crop = a.findViewById(R.id.cropImage);
        // the user pulls the right corners in to x = 120: the frame keeps the left 120 x 100
        float[] p = {200, 0, 120, 0, 200, 100, 120, 100};
        // The four (x, y) pairs are in bitmap pixels: the right-hand corners at x = 200 and their
        // targets at x = 120. mapPoints rewrites them in place as view coordinates, so each drag
        // starts on a drawn corner whatever scale the view uses.
        crop.getImageMatrix().mapPoints(p);
        drag(crop, p[0], p[1], p[2], p[3]);
        drag(crop, p[4], p[5], p[6], p[7]);
        clickIn(a, R.id.layoutCrop, R.id.sealSave);
        Bitmap out = edited(a, before);
        // The width may be 120 ± 1, since mapping to view coordinates and back can round the frame
        // edge by a pixel.
        assertEquals(120, out.getWidth(), 1);
        assertEquals(100, out.getHeight());
    }

    @Test
    public void contrastFilterBrightensThePage() {
        EditActivity a = editor(11);
        String before = page(a);
        // Opens the filter panel, then the contrast control within it.
        Host.click(a, R.id.tvFilter);
        Host.click(a, R.id.tvRatio);
        SeekBar seek = a.findViewById(R.id.seekProgress);
        // setProgress only moves the bar; calling the listener's onStopTrackingTouch directly
        // drives the editor as if the user had let go at 5.
        seek.setProgress(5);
        Shadows.shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        // Checks the centre pixel (100, 50). PAGE's red 100 and green 60 are expected to become
        // 150 and 90, within 8 either way.
        int px = edited(a, before).getPixel(100, 50);
        assertEquals(150, Color.red(px), 8);
        assertEquals(90, Color.green(px), 8);
    }

    @Test
    public void shadowRemovalKeepsBlackTextOnWhitePaper() {
        // white paper with one black stroke, 4 px wide
        int[] px = new int[200 * 100];
        java.util.Arrays.fill(px, Color.WHITE);
        // Rows 40 to 59 and columns 98 to 101 make a 4 by 20 stroke. Its centre (100, 50) must
        // stay black, while (20, 20) is plain paper that must stay white.
        for (int y = 40; y < 60; y++) {
            for (int x = 98; x < 102; x++) {
                px[y * 200 + x] = Color.BLACK;
            }
        }
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, 200, 0, 0, 200, 100);
        EditActivity a = editor(11, PicEditUtil.saveTempBitmap(b));
        String before = page(a);
        Host.click(a, R.id.tvOptimization);
        clickIn(a, R.id.layoutEditOptimization, R.id.tv_remove_shadows);
        Bitmap out = edited(a, before);
        assertEquals(0, Color.red(out.getPixel(100, 50)), 8);
        assertEquals(255, Color.red(out.getPixel(20, 20)), 8);
    }

    @Test
    public void watermarkIsDrawnOverThePage() {
        EditActivity a = editor(11);
        String before = page(a);
        Host.click(a, R.id.tvAddWatermark);
        // The watermark panel shows a marked bitmap, checked against a fresh decode of the
        // original file and for the page's 200 px width.
        ImageView shown = a.findViewById(R.id.addWaterImage);
        Bitmap marked = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertNotEquals("the page is shown marked, as a copy", BitmapFactory.decodeFile(before), marked);
        assertEquals(200, marked.getWidth());
        // Saving writes the mark into a new page file of the same 200 x 100 size.
        Host.click(a, R.id.waterSave);
        Bitmap out = edited(a, before);
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());

        // the panel opens with the default watermark set, so its first tap clears it, after a clear too
        TextView clean = a.findViewById(R.id.waterClean);
        // Second round: reopen the panel and tap the clear control once, so its label changes.
        // After saving and reopening, the label is back to its opening text, showing the default
        // mark is set again on each open.
        Host.click(a, R.id.tvAddWatermark);
        Host.click(a, R.id.waterClean);
        assertEquals("添加", clean.getText().toString());
        Host.click(a, R.id.waterSave);
        Host.click(a, R.id.tvAddWatermark);
        assertEquals("清除", clean.getText().toString());
    }

    @Test
    public void signatureIsComposedIntoThePage() {
        EditActivity a = editor(11);
        String before = page(a);
        // Opens the picture-edit panel, then the add-signature button in the seal and signature
        // panel; the editor starts the pad screen.
        Host.click(a, R.id.tvPictureEdit);
        clickIn(a, R.id.addSignatureSeal, R.id.addSignature);
        // Waits up to 5000 ms for the started intent, checks that it targets the pad activity, and
        // launches it.
        Intent sign = Host.nextStarted(5000);
        ToolEntryTest.assertOpened(AddSignatureActivity.class, sign);
        AddSignatureActivity pad = Host.start(sign);
        View signaturePad = pad.findViewById(R.id.signature_pad);
        long t = SystemClock.uptimeMillis();
        // One stroke from (20, 20) through (70, 40) to (120, 60) spans 100 px across and 40 px
        // down. The trimmed image is therefore expected to be between 100 and 130 wide and under
        // 70 high.
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 70, 40, 0));
        signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 120, 60, 0));
        TitleBar bar = pad.findViewById(R.id.title_bar);
        // Child 2 of the TitleBar is the action tapped to save the pad; the test then waits for
        // the pad to finish with its result.
        bar.getChildAt(2).performClick();
        Host.idleUntil(5000, pad::isFinishing);
        Intent result = Shadows.shadowOf(pad).getResultIntent();
        // The result nests the binder under bigBinder in a bundle extra named resultKey; its path
        // is the trimmed signature image.
        BigBinder signed = result.getBundleExtra("resultKey").getParcelable("bigBinder");
        Bitmap ink = BitmapFactory.decodeFile(signed.getPath());
        assertTrue("the signature is cut to its strokes", ink.getWidth() > 100 && ink.getWidth() < 130 && ink.getHeight() < 70);

        // Hands that result to the editor as if the pad returned RESULT_OK, and the editor then
        // holds exactly one sticker.
        Shadows.shadowOf(a).receiveResult(sign, Activity.RESULT_OK, result);
        StickerView stickers = a.findViewById(R.id.stickerView);
        assertEquals(1, stickers.getBank().size());
        // Saving composes the sticker into the page, and the bank is expected to be empty
        // afterwards.
        clickIn(a, R.id.addSignatureSeal, R.id.sealSave);
        Bitmap out = edited(a, before);
        assertEquals(200, out.getWidth());
        assertEquals(0, stickers.getBank().size());
    }

    @Test
    public void vipOnlyButtonsAskForLoginThenVip() {
        // Starts signed out, so the first tap meets the login step.
        NetworkApplication.setUser(null);
        EditActivity a = editor(11);
        Host.click(a, R.id.tvExtractText);
        // the login sheet opens; the one-tap stand-in (a SIM phone whose user agrees) signs in and closes it
        android.app.Dialog sheet = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(com.login.create.R.id.login_sms) != null).findFirst().orElseThrow();
        // Both must hold: the one-tap sign-in reports that it has landed, and the success toast
        // was shown.
        Host.idleUntil(5000, () -> com.symerel.ocrsm.Jobs.oneTapLoginLanded()
                && org.robolectric.shadows.ShadowToast.showedToast("登录成功"));
        assertTrue("signed in", com.model.common.base.CommonApplication.isLogin());
        assertTrue("login sheet closed", !sheet.isShowing());
        // The tap that led to login goes no further: no activity starts within 300 ms.
        assertEquals("the tap stops at the login gate", null, Host.nextStarted(300));
        // With the account from user(0), the same tap opens VipActivity; with user(1), it reaches
        // GetWordActivity.
        NetworkApplication.setUser(ToolEntryTest.user(0));
        Host.click(a, R.id.tvExtractText);
        ToolEntryTest.assertOpened(com.model.mine.activity.VipActivity.class, Host.nextStarted(5000));
        NetworkApplication.setUser(ToolEntryTest.user(1));
        Host.click(a, R.id.tvExtractText);
        ToolEntryTest.assertOpened(com.model.camera.activity.edit.GetWordActivity.class, Host.nextStarted(5000));
    }

    @Test
    public void repairWithNoFreeUseLeftOpensTheVipScreen() throws Exception {
        // a signed-in, non-VIP user who has spent the three free defogging uses (test set-up on the server)
        String token = call("v1/passport.login", null, "{\"type\":\"wechat\",\"code\":{\"unionid\":\"trial\"}}")
                .getAsJsonObject("data").get("token").getAsString();
        // Three consume calls, each expected to answer code 200, spend the free defogging uses on
        // the server before the editor sees the account.
        for (int i = 0; i < 3; i++) {
            assertEquals(200, call("v1/event.consume?use_type=defogging&number=1", token, "{}").get("code").getAsInt());
        }
        UserModel user = ToolEntryTest.user(0);
        // The server's token goes into the template user, and UserBiz also saves it so code that
        // reads the stored account finds it; the finally block logs out whether or not the test
        // passes.
        user.token = token;
        NetworkApplication.setUser(user);
        UserBiz.get().save(user);
        try {
            EditActivity a = editor(11);
            Host.click(a, R.id.tvOptimization);
            clickIn(a, R.id.layoutEditOptimization, R.id.tv_defogging);
            ToolEntryTest.assertOpened(com.model.mine.activity.VipActivity.class, Host.nextStarted(8000));
        } finally {
            UserBiz.get().logout();
        }
    }

    /**
     * Posts the JSON body to the server base plus path and adds a token header only when one is
     * given. The reply body is parsed as a JSON object, and try-with-resources closes the
     * response.
     */
    private static JsonObject call(String path, String token, String json) throws Exception {
        Request.Builder r = new Request.Builder().url(Host.server().base() + "/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            r.header("token", token);
        }
        try (Response res = new OkHttpClient().newCall(r.build()).execute()) {
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        }
    }

    /** Taps the view with this id inside the panel with panelId. */
    static void clickIn(Activity a, int panelId, int id) {
        // Looks the child up inside the given panel because one id is used in several panels;
        // sealSave is tapped in both the crop and signature panels.
        a.findViewById(panelId).findViewById(id).performClick();
        // A condition that never holds makes idleUntil run the looper for the full 200 ms, so work
        // the click posted gets to run.
        Host.idleUntil(200, () -> false);
    }

    static void drag(CropImageView v, float x0, float y0, float x1, float y1) {
        // DOWN at (x0, y0), MOVE to (x1, y1) 50 ms later, and UP there at 60 ms all share down
        // time t, so the view reads them as one drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
