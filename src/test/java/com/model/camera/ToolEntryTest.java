/*
 * Follows a scan job from its start: a tool tapped on the Home grid, the gate that shows a use
 * dialog to users without VIP, the capture screen TakePicActivity, and the screen an album pick
 * leads to for each bid. Tests set users on NetworkApplication, and signOut clears them after each
 * test. feedAlbum answers the album pick by calling the picker's result listener directly.
 * ScanEditorTest also uses the static helpers binder, user and assertOpened.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.model.camera.activity.take.TakePicActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.ToolBody;
import com.model.camera.activity.other.TypeSelectionActivity;
import com.model.camera.ui.activity.other.ScanCardDescActivity;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.symerel.ocrsm.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import standin.host.Host;

/** The path every scan job starts with: a tool, its gate, the capture screen and goEdit. */
@RunWith(RobolectricTestRunner.class)
public class ToolEntryTest {
    static {
        Host.server();
    }

    @After
    public void signOut() {
        NetworkApplication.setUser(null);
    }

    @Test
    public void toolGateLetsVipThroughAndOffersATrialToOthers() {
        // Granted before the tap, so the path does not depend on a permission prompt.
        Shadows.shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Host.start(MainActivity.class);
        // Drains any screen MainActivity starts on opening.
        Host.nextStarted(200);
        // No user is set yet, so this is the non-VIP case.
        tapTool(main, "文件扫描");
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue("non-VIP sees the use dialog", gate != null && gate.isShowing());
        gate.findViewById(R.id.tv_use).performClick();
        assertOpened(TakePicActivity.class, Host.nextStarted(5000));

        NetworkApplication.setUser(user(1));
        // Cleared so the dialog from the first tap can't be mistaken for a new one.
        ShadowDialog.reset();
        tapTool(main, "证件扫描");
        // A user of type 1 goes straight through, with no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        Intent types = Host.nextStarted(5000);
        assertOpened(TypeSelectionActivity.class, types);
        TypeSelectionActivity list = Host.start(types);
        RecyclerView rv = list.findViewById(R.id.typeSelRv);
        Host.idleUntil(1000, () -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick(); // 身份证
        Intent desc = Host.nextStarted(5000);
        assertOpened(ScanCardDescActivity.class, desc);
        // The sid of the first type, as passed on to the description screen.
        assertEquals(21, ((BigBinder) desc.getParcelableExtra("bigBinder")).getSid());
    }

    @Test
    public void goEditOpensTheScreenOfEachBid() throws Exception {
        Shadows.shadowOf(Host.app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Each row holds a bid, a page count and the screen goEdit should open; two packages both
        // hold a class named EditActivity, so the names are written in full.
        Object[][] cases = {
                {1, 1, com.model.camera.ui.activity.edit.EditActivity.class},
                {3, 1, com.model.camera.ui.activity.edit.Picture2WordActivity.class},
                {6, 1, com.model.camera.activity.edit.EditActivity.class},
                {2, 2, com.model.camera.activity.edit.IDCardActivity.class},
                {4, 1, com.model.camera.activity.other.CropActivity.class},
                {21, 1, com.model.camera.activity.other.ScanCountActivity.class},
                {22, 1, com.model.camera.activity.edit.IDPhotoActivity.class},
        };
        String photo = photo();
        for (Object[] c : cases) {
            // The binder asks for exactly c[1] pages, and the album returns that many.
            Intent next = pickFromAlbum(binder((int) c[0], (int) c[1]), photo, (int) c[1]);
            assertOpened((Class<?>) c[2], next);
            BigBinder passed = next.getParcelableExtra("bigBinder");
            // Every picked page is passed on in the binder's path list.
            assertEquals(c[1], passed.getPathList().size());
        }
        BigBinder back = binder(9, 1);
        // With a request code set (bid 9 here), TakePicActivity finishes and returns the pick
        // instead of opening another screen.
        back.setRequestCode(4100);
        TakePicActivity take = Host.start(new Intent(Host.app(), TakePicActivity.class).putExtra("bigBinder", back));
        feedAlbum(take, photo, 1);
        assertTrue(take.isFinishing());
        BigBinder result = Shadows.shadowOf(take).getResultIntent().getBundleExtra("resultKey").getParcelable("bigBinder");
        assertEquals(photo, result.getPathList().get(0));
    }

    @Test
    public void ultraQualityAtCaptureNeedsLoginThenVip() {
        TakePicActivity take = Host.start(new Intent(Host.app(), TakePicActivity.class).putExtra("bigBinder", binder(1, 1)));
        Host.click(take, R.id.imageHd);
        Host.click(take, R.id.layout_ultra);
        // With no user, the ultra setting first asks for login.
        assertOpened(com.login.create.activity.ClickLoginActivity.class, Host.nextStarted(3000));
        NetworkApplication.setUser(user(0));
        Host.click(take, R.id.layout_ultra);
        assertOpened(com.model.mine.activity.VipActivity.class, Host.nextStarted(3000));
        // 4 is also what getInt returns when nothing is stored, so this checks the setting was not
        // raised to 1024.
        assertEquals(4, com.model.util.KVUtils.get().getInt("TAKE_HD_QUALITY", 4));
        NetworkApplication.setUser(user(1));
        Host.click(take, R.id.layout_ultra);
        // Only the type-1 user gets the ultra value stored.
        assertEquals(1024, com.model.util.KVUtils.get().getInt("TAKE_HD_QUALITY", 4));
    }

    /**
     * Opens the capture screen for b, answers the album with n copies of photo, and returns the
     * next screen started.
     */
    private static Intent pickFromAlbum(BigBinder b, String photo, int n) {
        TakePicActivity take = Host.start(new Intent(Host.app(), TakePicActivity.class).putExtra("bigBinder", b));
        feedAlbum(take, photo, n);
        return Host.nextStarted(5000);
    }

    /** Taps the album button and answers as PictureSelector's own screen does, with n picks. */
    static void feedAlbum(TakePicActivity take, String photo, int n) {
        // the picker ignores taps within 600 ms of the device's boot clock, which Robolectric starts near 0
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Host.click(take, R.id.choosePic);
        Intent picker = Host.nextStarted(2000);
        // When the intent has no component, the message shows the intent itself, so a wrong start
        // reveals what was sent.
        assertEquals("album picker", "com.luck.picture.lib.basic.PictureSelectorSupporterActivity", String.valueOf(picker.getComponent() == null ? picker : picker.getComponent().getClassName()));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The same file n times, each copy with its real path set as well.
        for (int i = 0; i < n; i++) {
            picked.add(LocalMedia.generateLocalMedia(Host.app(), photo));
            picked.get(i).setRealPath(photo);
        }
        // Calls the listener the picker calls when done, passing it the picked list.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /**
     * Minimum and maximum page counts are both set to number, so exactly that many pages are
     * expected.
     */
    static BigBinder binder(int bid, int number) {
        BigBinder b = new BigBinder();
        b.setBid(bid);
        b.setTitle("tool " + bid);
        b.setMinNumber(number);
        b.setMaxNumber(number);
        return b;
    }

    static String photo() throws Exception {
        // A 40 by 30 page of one flat colour; the file name is fixed, so each call overwrites the
        // last one.
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(200, 180, 40));
        File f = new File(Host.app().getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * Only the type is set on the user: these tests treat 1 as VIP and 0 as signed in without VIP.
     */
    static UserModel user(int type) {
        UserModel u = new UserModel();
        u.token = "test";
        u.user = new UserModel.UserDTO();
        u.user.type = type;
        return u;
    }

    /** Taps a tool of the Home grid (the grid's item tap, found by the tool's name). */
    private static void tapTool(Activity main, String name) {
        RecyclerView grid = main.findViewById(com.symerel.ocrsm.R.id.idHomeFunctionRv);
        BaseQuickAdapter<?, ?> tools = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        for (int i = 0; i < tools.getItemCount(); i++) {
            // Items are cast to ToolBody and matched on getName.
            if (name.equals(((ToolBody) tools.getItem(i)).getName())) {
                // Calls the adapter's item listener directly, as a tap on that item would.
                tools.getOnItemClickListener().onItemClick(tools, grid, i);
                // Lets any dialog or screen started by the tap settle.
                Host.idleUntil(300, () -> false);
                return;
            }
        }
        // Fails with the tool's name when the grid has no such tool.
        throw new AssertionError("no tool " + name);
    }

    static void assertOpened(Class<?> screen, Intent next) {
        // Checked first, so a screen that never started fails with its name instead of a null
        // pointer.
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
