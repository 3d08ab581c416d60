/*
 * Tests the File tab with Robolectric by seeding the app's save folder, signing in or not, then
 * tapping rows, buttons and dialogs. Each test checks the intents the app starts, its toasts and
 * dialogs, and the files left on disk. doc writes files with set ages into root. login posts to
 * the server's login endpoint and caches a user. fileTab opens MainActivity and returns the
 * FileFragment's view. Rows are read through laidOut, which measures the list, and taps go through
 * tap, which waits out the app's guard against fast taps.
 */
package com.symerel.ocrsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.model.camera.ui.activity.other.WatchImgActivity;
import com.model.camera.util.FileUtil;
import com.model.mine.activity.VipActivity;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.symerel.ocrsm.activity.MainActivity;
import com.symerel.ocrsm.activity.TbsReaderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.host.Host;

/** The File tab (J17-J20): list, open, rename, delete and share documents; the reader and its online sheet editing. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsTest {
    static {
        // Runs once when the class loads, before any @Before or test, so Host.server() has been
        // called before login or assertions use its base().
        Host.server();
    }

    /**
     * assertChooserSends requires every shared Uri to start with this prefix, so a share that
     * hands over any other kind of Uri fails.
     */
    private static final String AUTHORITY = "content://com.symerel.ocrsm.FileProvider/";
    /**
     * The app's save folder, looked up again and emptied before each test; doc writes into it and
     * the tab lists from it.
     */
    private File root;

    @Before
    public void emptySaveFolder() {
        root = FileUtil.getRootSaveFile();
        // Clears earlier tests' files so each list shows only the documents the current test
        // wrote.
        for (File f : root.listFiles()) {
            f.delete();
        }
        // Every test starts signed out; tests that need a user call login themselves.
        NetworkApplication.setUser(null);
        // as on a device, a file that is no picture decodes to nothing (Robolectric's default makes a 100x100 bitmap)
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
    }

    @Test
    public void loggedOutTheTabShowsGoLoginWhichOpensTheWeChatSheet() {
        // The file exists, but while signed out the tab shows the login panel instead of the list.
        doc("a.pdf", 1);
        View tab = fileTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.notLoginCl).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.recentlyFileRv).getVisibility());
        tap(tab, R.id.tvGoLogin);
        assertLoginStarted();
    }

    @Test
    public void loggedInListsDocumentsNewestFirstAndARowOpensTheReader() {
        // Ages are in minutes: old.pdf is 3 minutes old, mid.docx 2 and new.xlsx 1.
        doc("old.pdf", 3);
        doc("mid.docx", 2);
        doc("new.xlsx", 1);
        // The picture and the text file are the newest, yet they are missing from the expected
        // list, so the tab lists only the document types shown.
        doc("photo.png", 0);
        doc("notes.txt", 0);
        login(false);
        View main = fileTab();
        assertEquals(View.GONE, main.findViewById(R.id.notLoginCl).getVisibility());
        // Newest first by last-modified time: new.xlsx (1 min) comes before mid.docx (2) and
        // old.pdf (3).
        assertEquals(Arrays.asList("new.xlsx", "mid.docx", "old.pdf"), rowNames(main));
        // Position 2 is old.pdf under the order above.
        row(main, 2, R.id.item_content).performClick();
        Intent open = Host.nextStarted(5000);
        assertEquals(TbsReaderActivity.class.getName(), open.getComponent().getClassName());
        TbsReaderActivity reader = Host.start(open);
        // Waits up to 2 s for the reader to put its content view into frame_layout.
        Host.idleUntil(2000, () -> ((android.view.ViewGroup) reader.findViewById(R.id.frame_layout)).getChildCount() > 0);
        assertEquals("old.pdf", ((TextView) reader.findViewById(R.id.title_name)).getText().toString());
        // For a PDF the title's right button is hidden; the xlsx test below expects it shown.
        assertEquals(View.GONE, reader.findViewById(R.id.title_right).getVisibility());
        TextView shown = (TextView) ((android.view.ViewGroup) reader.findViewById(R.id.frame_layout)).getChildAt(0);
        assertTrue(shown.getText().toString().startsWith("old.pdf\n"));

        // Removes the file and then reuses the same intent with its filePath replaced, so only the
        // missing file differs.
        new File(root, "mid.docx").delete();
        TbsReaderActivity gone = Host.start(open.putExtra("filePath", new File(root, "mid.docx").getPath()));
        // A missing file makes the reader finish at once and show the failure toast.
        assertTrue(gone.isFinishing());
        assertEquals("获取文档失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListStartsToolOneAndTheImportButtonsStartTheirFlows() {
        login(false);
        View main = fileTab();
        // vip() comes after fileTab because fileTab waits for MainActivity to replace user.user,
        // and a type set earlier would be lost with the old object.
        vip();
        assertTrue(rowNames(main).isEmpty());
        // the user has allowed the camera and "all files access" (the device has its storage volume)
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getPath());
        String pkg = Host.app().getPackageName();
        int uid = Host.app().getApplicationInfo().uid;
        org.robolectric.Shadows.shadowOf(Host.app()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.Shadows.shadowOf((android.app.AppOpsManager) Host.app().getSystemService(android.content.Context.APP_OPS_SERVICE))
                .setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, pkg, android.app.AppOpsManager.MODE_ALLOWED);
        tap(main, R.id.tvGoScan);
        assertEquals("com.model.camera.activity.take.TakePicActivity", Host.nextStarted(5000).getComponent().getClassName());
        tap(main, R.id.documentImport);
        assertEquals("com.model.camera.activity.document.ChoosePDFActivity", Host.nextStarted(5000).getComponent().getClassName());
        // the picker ignores taps in its first 600 ms of uptime; the host clock starts near 0
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(main, R.id.albumImport);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", Host.nextStarted(5000).getComponent().getClassName());
        // three photos picked: the editor counts three pages
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each photo is a 4x4 JPEG built from 16 zero pixels; setRealPath gives the editor the
            // file's path.
            String photo = Jobs.photo(4, 4, new int[16]);
            picked.add(com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(Host.app(), photo));
            picked.get(i).setRealPath(photo);
        }
        // Calls the picker's result listener directly with the three photos, as the picker does
        // when the user confirms, so its own screens are skipped.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        android.app.Activity editor = Host.start(Host.nextStarted(5000));
        // The editor opens on page 1 of the 3 picked photos.
        assertEquals("1/3", ((TextView) editor.findViewById(R.id.tvPageTotal)).getText().toString());
    }

    @Test
    public void renameChecksTheNameThenRenamesAndDeleteAsksFirst() {
        doc("scan.pdf", 2);
        doc("taken.pdf", 1);
        login(false);
        View main = fileTab();
        // Each pair is a name typed into row 1's rename box and the toast it must give: an empty
        // name, the file's own base name, and the base name of the other PDF.
        String[][] cases = {{"", "请输入文件名称"}, {"scan", "新文件名与原文件名重复,请重新输入"},
                {"taken", "已有相同类型文件名,请重新输入"}};
        for (String[] c : cases) {
            // Row 1 is scan.pdf, because taken.pdf is newer and takes row 0.
            rename(main, 1, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused names touched the file.
        assertTrue(new File(root, "scan.pdf").exists());
        rename(main, 1, "report");
        assertFalse(new File(root, "scan.pdf").exists());
        // The app keeps the .pdf extension, and report.pdf stays after taken.pdf, which is still
        // the newer file.
        assertEquals(Arrays.asList("taken.pdf", "report.pdf"), rowNames(main));

        row(main, 0, R.id.btn_delete).performClick();
        // Lets the delete confirmation show; the file must survive until it is confirmed.
        Host.idleUntil(500, () -> false);
        assertTrue(new File(root, "taken.pdf").exists());
        // The confirm button is looked up in the activity's root view rather than in a Dialog.
        tap(main.getRootView(), R.id.tv_confirm);
        assertFalse(new File(root, "taken.pdf").exists());
        assertEquals(Arrays.asList("report.pdf"), rowNames(main));
    }

    @Test
    public void rowShareAsksForVipThenHandsTheFileToAnotherApp() {
        File pdf = doc("share.pdf", 1);
        login(false);
        View main = fileTab();
        // the rows show only while logged in, so the row's login gate is not reachable here
        row(main, 0, R.id.btn_share).performClick();
        assertEquals(VipActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());
        assertNull(main.getRootView().findViewById(R.id.out_more));

        vip();
        row(main, 0, R.id.btn_share).performClick();
        // As a member the same tap opens the share sheet, whose "more" option hands the file to
        // the chooser.
        assertSharedCopyOf(main.getRootView(), pdf, "application/pdf");
    }

    @Test
    public void readerShareAsksForLoginThenVipThenSharesAndExcelEditsOnline() throws Exception {
        File xlsx = doc("sheet.xlsx", 1);
        TbsReaderActivity reader = Host.start(new Intent(Host.app(), TbsReaderActivity.class).putExtra("filePath", xlsx.getPath()));
        // Unlike the PDF case, an xlsx shows the edit button in the title bar.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.title_right).getVisibility());
        // Share is gated three times: signed out it opens the login sheet, signed in without VIP
        // it opens VipActivity, and as VIP it shares.
        Host.click(reader, R.id.share_word);
        assertLoginStarted();

        login(false);
        Host.click(reader, R.id.share_word);
        assertEquals(VipActivity.class.getName(), Host.nextStarted(5000).getComponent().getClassName());

        login(true);
        Host.click(reader, R.id.share_word);
        // The expected MIME type is the legacy Excel type even though the file is an xlsx.
        assertSharedCopyOf(reader.getWindow().getDecorView(), xlsx, "application/vnd.ms-excel");

        Host.click(reader, R.id.title_right);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("去编辑", ((TextView) ask.findViewById(R.id.btn_selectPositive)).getText().toString());
        // Confirming the edit dialog opens a web address on the test server.
        ask.findViewById(R.id.btn_selectPositive).performClick();
        Intent view = Host.nextStarted(5000);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith(Host.server().base()));
        // Downloading that address returns the file's exact bytes, which shows the app uploaded
        // the sheet before opening the browser.
        try (InputStream in = new URL(view.getDataString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(xlsx.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void imageViewerSharesTheImageThroughTheFileProvider() {
        File png = doc("photo.png", 1);
        // With isShare set, the viewer's share button goes straight to the system chooser, with no
        // sheet to tap through.
        Intent open = new Intent(Host.app(), WatchImgActivity.class).putExtra("filePath", png.getPath()).putExtra("isShare", true);
        WatchImgActivity viewer = Host.start(open);
        Host.click(viewer, R.id.share_word);
        assertChooserSends(Host.nextStarted(2000), png, "image/*");
    }

    /** Picks "another app" on the share sheet and checks the chooser hands over a copy of file. */
    private static void assertSharedCopyOf(View root, File file, String type) {
        // The phone-transfer option is hidden on the sheet.
        assertEquals(View.GONE, root.findViewById(R.id.out_phone).getVisibility());
        tap(root, R.id.out_more);
        assertChooserSends(Host.nextStarted(5000), file, type);
    }

    /**
     * Checks the chooser wraps an ACTION_SEND of the given type whose stream Uri is under
     * AUTHORITY and carries a read grant, then compares the bytes handed over with the file's
     * bytes.
     */
    private static void assertChooserSends(Intent chooser, File file, String type) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString(), uri.toString().startsWith(AUTHORITY));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the handed file is the original (viewer) or its copy in the app's share folder
        File handed = new File(file.getParent(), uri.getLastPathSegment());
        if (!handed.exists()) {
            handed = new File(Host.app().getExternalFilesDir("cache"), uri.getLastPathSegment());
        }
        // An IOException becomes an AssertionError, so callers need no throws clause.
        try {
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(handed.toPath()));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The login gate: the WeChat sheet hands over to one-key login, which the stand-in answers at once. */
    private static void assertLoginStarted() {
        // A shown dialog holding login_sms is the login sheet.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.login_sms) != null));
        // Waits up to 5 s for the one-tap login to store its user, then expects the success toast.
        assertTrue(Host.idleUntil(5000, Jobs::oneTapLoginLanded));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** Taps like a user, a little over a second after the last tap (the app ignores faster taps). */
    private static void tap(View root, int id) {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        root.findViewById(id).performClick();
        // Lets work posted by the click run; the condition never holds, so the call simply waits
        // out its time.
        Host.idleUntil(100, () -> false);
    }

    /**
     * Opens row pos's rename dialog, types name into it and confirms it; the latest dialog is
     * taken to be the rename dialog.
     */
    private static void rename(View main, int pos, String name) {
        row(main, pos, R.id.btn_rename).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.txt_input)).setText(name);
        d.findViewById(R.id.btn_selectPositive).performClick();
        Host.idleUntil(200, () -> false);
    }

    /** A file of the save folder, changed age minutes ago. */
    private File doc(String name, int age) {
        File f = new File(root, name);
        try (OutputStream out = new java.io.FileOutputStream(f)) {
            // A .png gets real 4x3 PNG bytes so it decodes as an image; other files get short text
            // bytes.
            if (name.endsWith(".png")) {
                android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(("content of " + name).getBytes(StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // The long constant keeps the product in long arithmetic. For example, age 3 sets the time
        // to now minus 180000 ms.
        f.setLastModified(System.currentTimeMillis() - age * 60_000L);
        return f;
    }

    /** The File tab's view, opened from the main screen (which refreshes a signed-in user's info). */
    private static View fileTab() {
        // Remembers the current UserDTO so the wait below can see MainActivity swap it out; when
        // no one is signed in there is nothing to wait for.
        UserModel user = NetworkApplication.getUser_2();
        UserModel.UserDTO before = user == null ? null : user.user;
        MainActivity main = Host.start(MainActivity.class);
        assertTrue(Host.idleUntil(5000, () -> user == null || user.user != before));
        Host.click(main, R.id.tv_file);
        // Returns the view of the first FileFragment found after the File tab is tapped.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.symerel.ocrsm.fragment.FileFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no File tab");
    }

    /**
     * Collects the text of each laid-out row's tv_name; children without that view are skipped.
     */
    private static java.util.List<String> rowNames(View a) {
        RecyclerView rv = laidOut(a);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static View row(View a, int pos, int id) {
        // Only rows placed by the fixed-size layout in laidOut have a view holder.
        return laidOut(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** The list, after the layout pass a screen gives it. */
    private static RecyclerView laidOut(View tab) {
        Host.idleUntil(100, () -> false);
        RecyclerView rv = tab.findViewById(R.id.recentlyFileRv);
        // Robolectric gives the list no size, so it is measured and laid out at 1080x1920 here to
        // create rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The test (never the app or server) makes the signed-in user a member. */
    private static void vip() {
        // Type 1 is what login(true) sets for a VIP user.
        NetworkApplication.getUser_2().user.type = 1;
    }

    /** Signs in with the stand-in WeChat credential; a VIP user is made here, in test code only. */
    private static void login(boolean vip) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.server().base() + "/v1/passport.login").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                // The server's answer gives only the token; the user object below is built
                // locally.
                out.write("{\"type\":\"wechat\",\"code\":{\"openid\":\"i6-file\"}}".getBytes(StandardCharsets.UTF_8));
            }
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            UserModel user = new UserModel();
            user.token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            user.user = new UserModel.UserDTO();
            // Only type is set on the local user; the app's refresh can later replace this object.
            user.user.type = vip ? 1 : 0;
            NetworkApplication.setUser(user);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
