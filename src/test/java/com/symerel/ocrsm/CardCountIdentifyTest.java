/*
 * Robolectric tests that drive four camera tools from their first screens: ID card layout on an A4
 * page, ID photo composition, counting and identifying. Every test starts signed out with camera
 * permission granted and Jobs.baiduToken run, and ends signed out. Captured photos are pixel
 * arrays built by fill or face, turned into files by Jobs.photo and delivered through Jobs.taken.
 * Results are read from views, toasts, the files the screens write, the next started intent, and
 * the remaining uses Jobs.remainder reports. The level passed to Jobs.login decides whether a tap
 * opens the login sheet, VipActivity or the export.
 */
package com.symerel.ocrsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.model.camera.R;
import com.model.camera.activity.edit.IDCardActivity;
import com.model.camera.activity.edit.IDPhotoActivity;
import com.model.camera.activity.other.ChooseCardSizeActivity;
import com.model.camera.activity.other.CropActivity;
import com.model.camera.activity.other.ScanCountActivity;
import com.model.camera.activity.other.ScanIdentifierActivity;
import com.model.camera.activity.other.TypeSelectionActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.entity.CardSizeBean;
import com.model.camera.ui.activity.other.ScanCardDescActivity;
import com.model.mine.biz.UserBiz;
import com.model.network.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;

import standin.host.Host;

/** Tools 2 (ID card), 22 (ID photo), 21 (count) and 4 (identify), each from its first screen. */
@RunWith(RobolectricTestRunner.class)
public class CardCountIdentifyTest {
    static {
        Host.server();
    }

    @Before
    public void setUp() {
        // Resets state before each test so no result depends on a login or grant left by an
        // earlier one.
        Jobs.logout();
        Jobs.grant(Manifest.permission.CAMERA);
        Jobs.baiduToken();
    }

    @After
    public void tearDown() {
        // Signs out again so a login made inside a test does not reach the next test.
        Jobs.logout();
    }

    @Test
    public void idCardCropsLaysOutOnA4AndExportsBehindLoginAndVip() {
        // Tool 2's type list. The chosen item leads to a description screen whose start button
        // opens the capture with sid 24.
        TypeSelectionActivity types = Host.start(Jobs.tool(TypeSelectionActivity.class, 2));
        Jobs.clickItem(types, R.id.typeSelRv, 3); // 户口本, one shot, crop_enhance
        Intent desc = Host.nextStarted(2000);
        assertEquals(ScanCardDescActivity.class.getName(), desc.getComponent().getClassName());
        Activity descA = Host.start(desc);
        Host.click(descA, R.id.tvStart);
        Intent take = Host.nextStarted(3000);
        assertEquals(24, ((BigBinder) take.getParcelableExtra("bigBinder")).getSid());

        // A plain 300 x 220 page in one light colour is the single captured shot.
        String page = Jobs.photo(300, 220, fill(300, 220, 0xFFE8E0D0));
        IDCardActivity card = Host.start(Jobs.taken(take, IDCardActivity.class, Collections.singletonList(page)));
        ImageView image = card.findViewById(R.id.item_image);
        // The width and bitmap drawable are set only after crop_enhance answers, so the test waits
        // up to ten seconds for both.
        assertTrue("crop_enhance answered", Host.idleUntil(10000, () -> image.getLayoutParams().width > 0
                && image.getDrawable() instanceof BitmapDrawable));
        View a4 = card.findViewById(R.id.fContainer);
        // 户口本 is 143 x 105 mm on a 210 x 297 mm page (IDCardActivity adds 20 px)
        assertEquals(Math.round(143 * a4.getLayoutParams().width / 210f), image.getLayoutParams().width - 20, 1);
        // Before anyone signs in, the VIP mark on this screen is visible.
        assertEquals(View.VISIBLE, card.findViewById(R.id.image_vip).getVisibility());

        // the crop panel's save keeps the cut: a page turned a quarter is shown turned
        java.util.List<String> pages = picPath(card);
        // Reads only the first page file's width and height before the rotate, so the sides can be
        // compared after it.
        android.graphics.BitmapFactory.Options shown = bounds(pages.get(0));
        Host.click(card, R.id.tvPageAdjustment);
        Host.click(card, R.id.tvRotate);
        Host.click(card, R.id.sealSave);
        // After a quarter turn and save, the file's width must equal the old height and its height
        // the old width; a 300 x 220 page, for example, becomes 220 x 300.
        assertTrue("the cut page is kept", Host.idleUntil(5000, () -> bounds(pages.get(0)).outWidth == shown.outHeight));
        assertEquals(shown.outWidth, bounds(pages.get(0)).outHeight);

        // The first export while signed out only opens the login sheet.
        Host.click(card, R.id.btnSure);
        assertTrue(Jobs.loginSheetOpened());
        // At level 0 the export routes to VipActivity; only at level 1 does it reach the save
        // screen.
        Jobs.login(0);
        Host.click(card, R.id.btnSure);
        assertEquals("/mine/VipActivity", routeOf(Host.nextStarted(3000)));
        Jobs.login(1);
        // Host quirk: Robolectric's legacy Bitmap.createBitmap(src) hands back the drawing cache
        // itself, which ImageUtils.view2Bitmap then recycles by turning the cache off again.
        a4.setDrawingCacheEnabled(true);
        Host.click(card, R.id.btnSure);
        Intent save = Host.nextStarted(5000);
        assertEquals("com.model.camera.activity.other.SaveShareActivity", save.getComponent().getClassName());
        String out = ((BigBinder) save.getParcelableExtra("bigBinder")).getPath();
        // The saved image is exactly as wide as the A4 container view it was drawn from.
        assertEquals(a4.getWidth(), android.graphics.BitmapFactory.decodeFile(out).getWidth());
    }

    @Test
    public void aBankCardWithoutANumberShowsItsTipAndCloses() {
        // bid 2 with sid 23: a plain blue card with no number makes the screen show 非银行卡，请输入正确的扫描源
        // and finish.
        Intent take = new Intent().putExtra("bigBinder", binder(2, 23));
        IDCardActivity card = Host.start(Jobs.taken(take, IDCardActivity.class,
                Collections.singletonList(Jobs.photo(200, 126, fill(200, 126, 0xFF3050A0)))));
        assertTrue(Host.idleUntil(10000, card::isFinishing));
        assertEquals("非银行卡，请输入正确的扫描源", Jobs.lastToast());
    }

    @Test
    public void idPhotoDetectsTheFaceAndComposesThePhotoAtItsPixelSize() {
        // the capture screen's size list: the second size is picked
        Activity take = Host.start(new Intent(Host.app(), com.model.camera.activity.take.TakePicActivity.class).putExtra("bigBinder", binder(22, 0)));
        // Picks the second size on the capture screen. Its tip must read name/width*height px,
        // taken from CardSizeBean.getTakes().
        Jobs.clickItem(take, R.id.idPhotoRv, 1);
        CardSizeBean.DetailDTO second = CardSizeBean.getTakes().get(1);
        assertEquals(second.name + "/" + second.pixelWidth + "*" + second.pixelHeight + "px", ((TextView) ((View) take.findViewById(R.id.idPhotoRv).getParent()).findViewById(R.id.tip_tv)).getText().toString());

        ChooseCardSizeActivity sizes = Host.start(new Intent(Host.app(), ChooseCardSizeActivity.class));
        androidx.recyclerview.widget.RecyclerView list = sizes.findViewById(R.id.recycler_size_content);
        // Selecting the first size and tapping its go_camera button sets a result whose resultKey
        // bundle holds a BigBinder carrying that size.
        Jobs.clickItem(sizes, R.id.recycler_size_content, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.go_camera).performClick();
        Intent result = Shadows.shadowOf(sizes).getResultIntent();
        CardSizeBean.DetailDTO size = ((BigBinder) result.getBundleExtra("resultKey").getParcelable("bigBinder")).getDtoitem();

        BigBinder b = binder(22, 0);
        b.setDtoitem(size);
        // A 300 x 300 drawn face is the captured shot handed to the photo screen.
        IDPhotoActivity photo = Host.start(Jobs.taken(new Intent().putExtra("bigBinder", b), IDPhotoActivity.class,
                Collections.singletonList(Jobs.photo(300, 300, face(300)))));
        ImageView shown = photo.findViewById(R.id.item_image);
        // the second photo.card answer (offset 100) is the one shown: width x height = pixel size x 4
        assertTrue("photo.card answered", Host.idleUntil(20000, () -> shown.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth() == size.pixelWidth * 4));
        // The condition never holds, so this only runs pending work for three seconds before the
        // beauty list is checked.
        Host.idleUntil(3000, () -> false);
        androidx.recyclerview.widget.RecyclerView beauty = photo.findViewById(R.id.recycler_change);
        assertTrue(beauty.getAdapter().getItemCount() > 0);

        Jobs.login(1);
        java.io.File temp = com.model.camera.util.FileUtil.getTempCacheFile();
        // One millisecond earlier, so a file written in the same millisecond as this call still
        // counts as new.
        long before = System.currentTimeMillis() - 1;
        Host.click(photo, R.id.btn_sure);
        // Waits for a new PNG in the temp cache, then another 1.5 s before decoding it. Its size
        // must equal the chosen pixel size exactly.
        assertTrue(Host.idleUntil(5000, () -> newest(temp, before) != null));
        Host.idleUntil(1500, () -> false);
        android.graphics.Bitmap out = android.graphics.BitmapFactory.decodeFile(newest(temp, before).getPath());
        assertEquals(size.pixelWidth, out.getWidth());
        assertEquals(size.pixelHeight, out.getHeight());
        assertNotNull("share sheet", Jobs.shown(v -> v.getId() == R.id.out_phone));
    }

    @Test
    public void aPhotoWithoutAFaceOpensTheErrorDialog() {
        BigBinder b = binder(22, 0);
        b.setDtoitem(CardSizeBean.getTakes().get(0));
        Host.start(Jobs.taken(new Intent().putExtra("bigBinder", b), IDPhotoActivity.class,
                Collections.singletonList(Jobs.photo(200, 200, fill(200, 200, 0xFF80A0C0)))));
        // A flat colour holds no face, so the 识别错误 dialog must appear within ten seconds.
        assertTrue(Host.idleUntil(10000, () -> Jobs.shownText("识别错误") != null));
    }

    @Test
    public void countMarksTheResultAddsTapsAndExports() {
        // Signs in at level 1, then stores a user with only the token and an empty user record.
        // The server still accepts the token.
        UserModel u = Jobs.login(1);
        UserModel plain = new UserModel();
        plain.token = u.token;
        plain.user = new UserModel.UserDTO();
        UserBiz.get().save(plain); // the account as BindPhoneActivity keeps it: not VIP on the server

        TypeSelectionActivity types = Host.start(Jobs.tool(TypeSelectionActivity.class, 21));
        Jobs.clickItem(types, R.id.typeSelRv, 4); // 通用计数
        Intent take = Host.nextStarted(2000);
        // A black 200 x 200 image with five white 20 x 20 squares in a row. Square k spans x from
        // 15+35k to 34+35k and y from 20 to 39; for example, k = 4 spans x 155 to 174.
        int[] px = fill(200, 200, 0xFF000000);
        for (int k = 0; k < 5; k++) {
            for (int y = 20; y < 40; y++) {
                for (int x = 15 + 35 * k; x < 35 + 35 * k; x++) {
                    px[y * 200 + x] = 0xFFFFFFFF;
                }
            }
        }
        ScanCountActivity count = Host.start(Jobs.taken(take, ScanCountActivity.class, Collections.singletonList(Jobs.photo(200, 200, px))));
        TextView free = count.findViewById(R.id.tv_use_type);
        // Three free counts are shown before counting starts.
        assertTrue(Host.idleUntil(5000, () -> "免费次数:3".contentEquals(free.getText())));

        Host.click(count, R.id.btnStartCount);
        TextView number = count.findViewById(R.id.tv_number);
        // Counting must find the five squares and spend one use, leaving 2 in Jobs.remainder.
        assertTrue("countpt.prod answered", Host.idleUntil(15000, () -> number.getVisibility() == View.VISIBLE));
        assertEquals("计数结果：5", number.getText().toString());
        assertEquals(2, Jobs.remainder(u, "countNumber"));

        // In modify mode a touch at (10, 10) adds a mark and raises the result to 6; tvDelete
        // takes it away again.
        Host.click(count, R.id.tvModifyResults);
        View image = count.findViewById(R.id.item_image);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals("计数结果：6", number.getText().toString());
        Host.click(count, R.id.tvDelete);
        assertEquals("计数结果：5", number.getText().toString());
        count.findViewById(R.id.layout_detail).setDrawingCacheEnabled(true); // host quirk, see idCard test
        Host.click(count, R.id.btnSure);
        // Export opens the share sheet, found by its out_phone view.
        assertTrue("share sheet", Host.idleUntil(5000, () -> Jobs.shown(v -> v.getId() == R.id.out_phone) != null));
    }

    @Test
    public void countingIsRefusedAtZeroFreeUses() {
        UserModel u = Jobs.login(1);
        UserModel plain = new UserModel();
        plain.token = u.token;
        plain.user = new UserModel.UserDTO();
        UserBiz.get().save(plain);
        // Spends three countNumber uses through the server call before the screen opens, so it
        // shows zero left.
        Jobs.call("POST", "v1/event.consume", u.token, "number=3.0&use_type=countNumber");

        ScanCountActivity count = Host.start(Jobs.taken(new Intent().putExtra("bigBinder", binder(21, 215)),
                ScanCountActivity.class, Collections.singletonList(Jobs.photo(64, 64, fill(64, 64, 0xFF000000)))));
        TextView free = count.findViewById(R.id.tv_use_type);
        assertTrue(Host.idleUntil(5000, () -> "免费次数:0".contentEquals(free.getText())));
        // At zero, counting is refused: no result appears, the start button stays, and the
        // remainder stays 0.
        Host.click(count, R.id.btnStartCount);
        Host.idleUntil(2000, () -> false);
        assertEquals(View.GONE, count.findViewById(R.id.tv_number).getVisibility());
        assertEquals(View.VISIBLE, count.findViewById(R.id.btnStartCount).getVisibility());
        assertEquals(0, Jobs.remainder(u, "countNumber"));
    }

    @Test
    public void identifyNeedsLoginSpendsAReadPicUseAndShowsTheResult() {
        TypeSelectionActivity types = Host.start(Jobs.tool(TypeSelectionActivity.class, 4));
        Jobs.clickItem(types, R.id.typeSelRv, 0); // 通用识物
        Intent take = Host.nextStarted(2000);
        int[] px = fill(120, 120, 0xFF20C020);
        // A 120 x 120 green square. The first sure tap while signed out opens the login sheet.
        CropActivity crop = Host.start(Jobs.taken(take, CropActivity.class, Collections.singletonList(Jobs.photo(120, 120, px))));
        Host.click(crop, R.id.btn_sure);
        assertTrue(Host.idleUntil(3000, Jobs::loginSheetOpened));

        // the sheet signs the user in itself (LoginDialog's one-key login on this host): use that account
        assertTrue(Host.idleUntil(5000, () -> UserBiz.get().isLogin()));
        // Reads the account the sheet signed in, so its readPic remainder can be checked after the
        // next tap.
        UserModel u = com.model.network.base.basic.NetworkApplication.getUser_2();
        Host.click(crop, R.id.btn_sure);
        Intent next = Host.nextStarted(8000);
        assertEquals(ScanIdentifierActivity.class.getName(), next.getComponent().getClassName());
        // Reaching the result screen spends one readPic use, leaving 2.
        assertEquals(2, Jobs.remainder(u, "readPic"));

        Host.start(next);
        // The result screen must show 绿色物体 once advanced_general answers.
        assertTrue("advanced_general answered", Host.idleUntil(10000, () -> Jobs.shownText("绿色物体") != null));
    }

    @Test
    public void vipInterceptorSendsAUserWithNoReadPicUsesLeftToVip() {
        // A level 0 user with three readPic uses already spent is sent to VipActivity by the route
        // instead of ScanIdentifierActivity.
        UserModel u = Jobs.login(0);
        UserBiz.get().save(u);
        Jobs.call("POST", "v1/event.consume", u.token, "number=3.0&use_type=readPic");
        Host.start(Jobs.tool(TypeSelectionActivity.class, 4));
        BigBinder b = binder(4, 41);
        b.setPathList(Arrays.asList(Jobs.photo(32, 32, fill(32, 32, 0xFF20C020))));
        ARouter.getInstance().build("/camera/ScanIdentifierActivity").withParcelable("bigBinder", b).navigation();
        assertEquals("/mine/VipActivity", routeOf(Host.nextStarted(8000)));
    }

    /**
     * Builds a BigBinder for tool bid and type sid with the title t and min and max numbers both
     * 1.
     */
    private static BigBinder binder(int bid, int sid) {
        BigBinder b = new BigBinder();
        b.setTitle("t");
        b.setBid(bid);
        b.setSid(sid);
        b.setMinNumber(1);
        b.setMaxNumber(1);
        return b;
    }

    /**
     * Maps VipActivity's class name to its route path and returns any other class name unchanged.
     * A null intent fails the assertion.
     */
    private static String routeOf(Intent i) {
        assertNotNull("nothing opened", i);
        String c = i.getComponent().getClassName();
        return c.equals("com.model.mine.activity.VipActivity") ? "/mine/VipActivity" : c;
    }

    /**
     * Returns the PNG in dir with the latest modification time after the given time, or null when
     * none is newer.
     */
    private static java.io.File newest(java.io.File dir, long after) {
        java.io.File best = null;
        for (java.io.File f : dir.listFiles()) {
            if (f.lastModified() > after && f.getName().endsWith(".png") && (best == null || f.lastModified() > best.lastModified())) {
                best = f;
            }
        }
        return best;
    }

    /**
     * Returns w*h pixels, all argb, stored row by row so pixel (x, y) is at y*w+x.
     */
    static int[] fill(int w, int h, int argb) {
        int[] px = new int[w * h];
        Arrays.fill(px, argb);
        return px;
    }

    /** A plain drawn face (skin oval, dark eyes and brows, nose ridge, mouth) on a dark ground. */
    private static int[] face(int w) {
        // The face fills an n x n square two thirds of w wide, centred by offset o; for w = 300, n
        // = 200 and o = 50.
        int n = w * 2 / 3, o = (w - n) / 2;
        int[] px = fill(w, w, 0xFF3C3C3C);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                // fx and fy place the pixel in the skin oval (radii 0.36n and 0.46n, centre 0.52n
                // down), so fx squared plus fy squared below 1 means skin. ex and ey measure from
                // the eye centres, 0.17n either side of the middle and 0.42n down.
                double fx = (x - n / 2.0) / (n * 0.36), fy = (y - n * 0.52) / (n * 0.46);
                double ex = Math.abs(x - n / 2.0) - n * 0.17, ey = y - n * 0.42;
                int v = fx * fx + fy * fy < 1 ? 200 : 60;
                // Each later test overwrites the earlier ones: eyes, brows, mouth, then nose
                // ridge. For n = 200 the brows cover rows 62 to 70, the mouth rows 145 to 155, and
                // the ridge x 95 to 105 over rows 91 to 123.
                if (ex * ex / (n * n * 0.006) + ey * ey / (n * n * 0.0025) < 1) {
                    v = 30;
                }
                if (Math.abs(ex) < n * 0.11 && Math.abs(y - n * 0.33) < n * 0.025) {
                    v = 50;
                }
                if (Math.abs(x - n / 2.0) < n * 0.14 && Math.abs(y - n * 0.75) < n * 0.03) {
                    v = 60;
                }
                if (Math.abs(x - n / 2.0) < n * 0.03 && y > n * 0.45 && y < n * 0.62) {
                    v = 170;
                }
                // Puts grey v into red, green and blue with full alpha, shifted by o into the
                // middle of the image.
                px[(y + o) * w + x + o] = 0xFF000000 | v << 16 | v << 8 | v;
            }
        }
        return px;
    }

    /**
     * Reads IDCardActivity's private picPath list by reflection and returns the list object
     * itself, so a later get(0) sees whatever path it holds then.
     */
    @SuppressWarnings("unchecked")
    private static java.util.List<String> picPath(IDCardActivity card) {
        try {
            java.lang.reflect.Field f = IDCardActivity.class.getDeclaredField("picPath");
            f.setAccessible(true);
            return (java.util.List<String>) f.get(card);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Decodes only the header: with inJustDecodeBounds set, no bitmap is built but outWidth and
     * outHeight are filled.
     */
    private static android.graphics.BitmapFactory.Options bounds(String path) {
        android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, o);
        return o;
    }
}
