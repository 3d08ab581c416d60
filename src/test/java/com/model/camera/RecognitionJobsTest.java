/*
 * Runs the text recognition and document conversion screens end to end under Robolectric against
 * the test server. Each test signs in with login, builds an intent through binderIntent with a
 * tool id and photo paths, and polls with waitFor for recognised text, a toast, a dialog or a
 * saved file. binderIntent also sets the static prefix that names the job's output, and saved and
 * has match files by that prefix in the root save folder, so earlier jobs' files are not picked
 * up. Membership gates are checked by switching login between types 1 and 0 and expecting
 * VipActivity. Blanking the stored token exercises the failure paths.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.model.camera.entity.BigBinder;
import com.model.camera.ui.activity.GetWordActivity;
import com.model.camera.ui.activity.edit.Picture2WordActivity;
import com.model.camera.ui.dialog.CompareWordDialog;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.model.util.KVUtils;
import com.symerel.ocrsm.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import standin.host.Host;

/** Recognition and conversion jobs (OCR, to Word/Excel, translation) against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionJobsTest {
    static {
        // Touched before any test, so login and Jobs.call reach a running server.
        Host.server();
    }

    @Test
    public void ocrFromPhotosCopiesAndComparesWithGates() {
        // Type 1 signs in as a member; login also allows all-files access.
        login(1);
        Jobs.baiduToken();
        // Tool 3 with one photo: the screen processes the photo on arrival and shows the toast
        // waited for below.
        Activity p2w = Host.start(binderIntent(Picture2WordActivity.class, 3, photo("hello.png")));
        assertTrue(waitFor(60000, () -> "已自动裁剪并应用最佳滤镜效果".equals(ShadowToast.getTextOfLatestToast())));
        // Signed out, confirm opens the login dialog instead of going on.
        NetworkApplication.setUser(null);
        Host.click(p2w, R.id.btnSure);
        assertTrue("no login dialog", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.idLoginCheckTv) != null));
        // the one-tap stand-in signs a new account in; its user info lands before the member logs in
        assertTrue(Host.idleUntil(10000, Jobs::oneTapLoginLanded));
        // Dismisses whatever the sign-in left open, then signs in as a member so the next confirm
        // reaches the text screen.
        ShadowDialog.getShownDialogs().forEach(Dialog::dismiss);
        login(1);
        Host.click(p2w, R.id.btnSure);
        Intent next = Host.nextStarted(10000);
        assertEquals(GetWordActivity.class.getName(), next.getComponent().getClassName());
        Activity words = Host.start(next);
        // Waits up to 60 s, as recognition runs asynchronously and textOf only sees TextViews
        // currently shown.
        assertTrue("text not recognised", waitFor(60000, () -> textOf(words).contains("HELLO")));
        Host.click(words, R.id.tv_copy);
        assertTrue(ShadowToast.showedToast("已复制到剪切板"));
        ClipboardManager cm = (ClipboardManager) words.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is checked in the clipboard itself, not only through the toast.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("HELLO 2026"));
        // The right title action opens the comparison dialog.
        Host.click(words, R.id.title_right);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CompareWordDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // As a non-member, the same copy opens VipActivity instead.
        login(0);
        Host.click(words, R.id.tv_copy);
        assertEquals("com.model.mine.activity.VipActivity", Host.nextStarted(3000).getComponent().getClassName());
    }

    @Test
    public void scanResultGoesToExcelAndOcrWhoseTwoPagesCopyAndTurnIntoWord() throws Exception {
        login(0);
        Jobs.baiduToken();
        // Two copies of one photo make two pages, so the result is shown with a 1/2 page marker
        // and copy-all holds the phrase twice.
        Activity op = Host.start(binderIntent(com.model.camera.ui.activity.OperationEditActivity.class, 1, photo("hello.png"), photo("hello.png")));
        Host.click(op, R.id.tv_to_excel);
        Intent excel = Host.nextStarted(5000);
        assertEquals(com.model.camera.activity.edit.GetWordActivity.class.getName(), excel.getComponent().getClassName());
        // The Excel route opens GetWordActivity with tool id 8 in the binder even for a
        // non-member, while the Word route asks for VIP.
        assertEquals(8, ((BigBinder) excel.getParcelableExtra("bigBinder")).getBid());
        Host.click(op, R.id.tv_get_word);
        assertEquals("com.model.mine.activity.VipActivity", Host.nextStarted(5000).getComponent().getClassName());
        login(1);
        Host.click(op, R.id.tv_get_word);
        Activity words = Host.start(Host.nextStarted(5000));
        assertTrue("text not recognised", waitFor(90000, () -> textOf(words).contains("1/2")));
        Host.click(words, R.id.tv_copy);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof com.model.camera.ui.dialog.ChooseCopyDialog);
        choose.findViewById(R.id.copy_all).performClick();
        ClipboardManager cm = (ClipboardManager) words.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(2, cm.getPrimaryClip().getItemAt(0).getText().toString().split("HELLO 2026").length - 1);
        Host.click(words, R.id.tv_to_word);
        // has also requires that no loading dialog is showing, so the file is complete before its
        // zip is read.
        assertTrue("nothing saved", waitFor(90000, () -> has(".doc")));
        assertTrue(waitFor(5000, () -> dialogText().contains("文档转换")));
        // The .doc file is read as a zip, and its word/document.xml entry must contain the
        // recognised text.
        assertTrue(zipText(saved(".doc"), "word/document.xml").contains("HELLO"));
    }

    @Test
    public void routedOcrRendersItsTextForSaveShareWhichSavesAPdfForMembers() throws Exception {
        login(1);
        Activity ocr = Host.start(binderIntent(com.model.camera.activity.edit.GetWordActivity.class, 3, photo("hello.png")));
        assertTrue("text not recognised", waitFor(60000, () -> textOf(ocr).contains("HELLO 2026")));
        Host.click(ocr, R.id.tvCopyAll);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        Host.click(ocr, R.id.btnSure);
        Intent share = Host.nextStarted(10000);
        assertEquals("com.model.camera.activity.other.SaveShareActivity", share.getComponent().getClassName());
        // SaveShare receives an image of the rendered text, which must decode.
        String image = ((BigBinder) share.getParcelableExtra("bigBinder")).getPath();
        assertNotNull(android.graphics.BitmapFactory.decodeFile(image));
        Activity save = Host.start(share);
        login(0);
        // Saving a PDF is for members: a non-member gets VipActivity, and a member then picks the
        // keep-on-phone option.
        Host.click(save, R.id.savePdf);
        assertEquals("com.model.mine.activity.VipActivity", Host.nextStarted(5000).getComponent().getClassName());
        login(1);
        Host.click(save, R.id.savePdf);
        Host.click(save, R.id.out_phone);
        assertTrue("not saved", waitFor(30000, () -> textOf(save).contains("文档已保存到文件")));
        File pdf = saved(".pdf");
        assertPdf(pdf);
        // a phone's BitmapFactory decodes no PDF (the host's legacy one makes up a bitmap for anything)
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        // Tapping the confirm text in the saved notice opens a reader whose filePath extra is the
        // saved PDF; the intent's toString serves as the failure message.
        Host.find(save.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        Intent reader = Host.nextStarted(5000);
        assertEquals(reader.toString(), pdf.getAbsolutePath(), reader.getStringExtra("filePath"));
    }

    @Test
    public void saveShareConvertsPhotosToExcelAndStacksThemIntoALongImage() throws Exception {
        login(1);
        Jobs.baiduToken();
        // Tool 4 with two photos: Excel conversion first, then the long image of both photos
        // stacked.
        Activity save = Host.start(binderIntent(com.model.camera.activity.other.SaveShareActivity.class, 4, photo("hello.png"), photo("hello.png")));
        Host.click(save, R.id.saveExcel);
        Host.click(save, R.id.out_phone);
        assertTrue("not saved", waitFor(90000, () -> textOf(save).contains("文档已保存到文件")));
        File xlsx = saved(".xlsx");
        assertTrue(zipText(xlsx, "xl/sharedStrings.xml").contains("HELLO 2026"));
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone, no xlsx decodes
        Host.find(save.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        assertEquals(xlsx.getAbsolutePath(), Host.nextStarted(5000).getStringExtra("filePath"));
        Host.click(save, R.id.saveLongImg);
        Host.click(save, R.id.out_phone);
        assertTrue("not saved", waitFor(20000, () -> textOf(save).contains("照片已保存到手机相册")));
        // Looks in the DCIM save folder for files named with this job's prefix.
        File[] album = com.model.camera.util.FileUtil.getDcimSaveFile().listFiles((d, n) -> n.startsWith(prefix));
        android.graphics.BitmapFactory.Options page = new android.graphics.BitmapFactory.Options();
        android.graphics.BitmapFactory.Options whole = new android.graphics.BitmapFactory.Options();
        // Decoding bounds only reads sizes without pixels; the stacked image must be exactly two
        // photo heights tall.
        page.inJustDecodeBounds = whole.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(photo("hello.png"), page);
        android.graphics.BitmapFactory.decodeFile(album[0].getPath(), whole);
        assertEquals(1, album.length);
        assertEquals(2 * page.outHeight, whole.outHeight);
    }

    @Test
    public void signatureIsComposedIntoThePageBeforeThePdf() throws Exception {
        login(1);
        // Tool 9's end screen: adding a signature opens the seal screen, which in turn opens the
        // pad.
        Activity end = Host.start(binderIntent(com.model.camera.ui.activity.ToWordEndActivity.class, 9, photo("hello.png")));
        Host.click(end, R.id.tvAddSignature);
        Intent sealIntent = Host.nextStarted(5000);
        Activity seal = Host.start(sealIntent);
        Host.click(seal, R.id.add_signature);
        Intent pad = Host.nextStarted(5000);
        assertEquals("com.model.camera.ui.activity.signature.AddSignatureActivity", pad.getComponent().getClassName());
        // The pad's result is built here: a binder whose path is a black 200 x 100 page, nested
        // under resultKey.
        BigBinder sign = new BigBinder();
        sign.setPath(page(0xFF000000));
        Bundle signed = new Bundle();
        signed.putParcelable("bigBinder", sign);
        org.robolectric.Shadows.shadowOf(seal).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("resultKey", signed));
        // Saving finishes the seal screen with the composed picture path under addBundle and
        // addPicture, which is then passed back to the end screen.
        Host.click(seal, R.id.sealSave);
        assertTrue(waitFor(10000, seal::isFinishing));
        Intent result = org.robolectric.Shadows.shadowOf(seal).getResultIntent();
        assertNotNull(android.graphics.BitmapFactory.decodeFile(result.getBundleExtra("addBundle").getString("addPicture")));
        org.robolectric.Shadows.shadowOf(end).receiveResult(sealIntent, Activity.RESULT_OK, result);
        // Receiving the picture opens the dialog checked by its text; the test waits for it to
        // close before making the PDF.
        assertTrue(dialogText().contains("智能矫正中"));
        assertTrue(waitFor(30000, () -> !showing("矫正中")));
        Host.click(end, R.id.tvToPDF);
        assertTrue("nothing saved", waitFor(30000, () -> has(".pdf")));
        assertPdf(saved(".pdf"));
    }

    @Test
    public void ocrOfABlankPageSaysSoAndCloses() throws Exception {
        // With no login, a white page yields no text, so the screen shows the toast and finishes
        // itself.
        Activity words = Host.start(binderIntent(GetWordActivity.class, 3, blank()));
        assertTrue(waitFor(60000, words::isFinishing));
        assertEquals("未识别到文字,请重试", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void photoToExcelPollsDocConvertSavesXlsxAndOpensTheReader() throws Exception {
        login(1);
        Jobs.baiduToken();
        Activity conv = Host.start(binderIntent(com.model.camera.activity.edit.GetWordActivity.class, 8, photo("hello.png")));
        // Tool 8 converts on opening; the wait ends once the .xlsx is written and no loading
        // dialog shows.
        assertTrue("nothing saved", waitFor(90000, () -> has(".xlsx")));
        assertTrue(waitFor(5000, () -> dialogText().contains("文档转换成功,已保存至文档中心")));
        File xlsx = saved(".xlsx");
        assertTrue(zipText(xlsx, "xl/sharedStrings.xml").contains("HELLO"));
        // The success dialog's preview text opens the reader on that file.
        Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && "预览".contentEquals(((TextView) v).getText())).performClick();
        Intent reader = Host.nextStarted(5000);
        assertEquals(xlsx.getAbsolutePath(), reader.getStringExtra("filePath"));
        login(0);
        Host.click(conv, R.id.btnSure);
        assertEquals("com.model.mine.activity.VipActivity", Host.nextStarted(5000).getComponent().getClassName());
        login(1);
        Host.click(conv, R.id.btnSure);
        Intent share = Host.nextStarted(5000);
        assertEquals("com.model.camera.activity.other.SaveShareActivity", share.getComponent().getClassName());
        Activity save = Host.start(share);
        // After a conversion, the save screen shows the button for looking at the document.
        assertTrue(save.findViewById(R.id.lookWordOrExcel).isShown());
        // An empty stored token makes the next conversion fail with a toast.
        KVUtils.get().putString("BAIDU_TOKEN", "");
        Activity none = Host.start(binderIntent(com.model.camera.activity.edit.GetWordActivity.class, 8, photo("hello.png")));
        assertTrue(waitFor(10000, () -> "转换文件失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void languagePickedAtCaptureGoesWithThePhotos() throws Exception {
        // Granting the permission lets the capture screen open without the storage step.
        org.robolectric.Shadows.shadowOf(Host.app()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        com.model.camera.activity.take.TakePicActivity take = Host.start(new Intent(Host.app(), com.model.camera.activity.take.TakePicActivity.class)
                .putExtra("bigBinder", ToolEntryTest.binder(18, 1)));
        Host.click(take, R.id.layoutTranslate);
        // The language row's text view may have no listener of its own; the loop climbs to the
        // nearest parent that has one.
        android.view.View row = Host.find(take.getWindow().getDecorView(), v -> v instanceof TextView && "阿拉伯语".contentEquals(((TextView) v).getText()));
        while (!row.hasOnClickListeners()) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        // Feeding one album photo makes the capture screen start the next screen, and its binder
        // carries the picked language's code.
        ToolEntryTest.feedAlbum(take, photo("hello.png"), 1);
        assertEquals("ara", ((BigBinder) Host.nextStarted(5000).getParcelableExtra("bigBinder")).getToType());
    }

    @Test
    public void translationShowsTextSavesItsImageAndNeedsTheToken() throws Exception {
        login(1);
        Jobs.baiduToken();
        // Tool 18 is the translation route; confirm leads to the save screen, where saving the
        // image writes into the DCIM folder.
        Activity tr = Host.start(binderIntent(com.model.camera.activity.edit.GetWordActivity.class, 18, photo("hello.png")));
        assertTrue(waitFor(60000, () -> textOf(tr).contains("HELLO 2026")));
        Host.click(tr, R.id.btnSure);
        Intent share = Host.nextStarted(10000);
        Activity save = Host.start(share);
        assertTrue(save.findViewById(R.id.saveImg).isShown());
        Host.click(save, R.id.saveImg);
        Host.click(save, R.id.out_phone);
        File album = com.model.camera.util.FileUtil.getDcimSaveFile();
        assertTrue("image not saved", waitFor(10000, () -> album.list() != null && album.list().length > 0));
        // Without the token, the same route finds no text and closes with the blank-page toast.
        KVUtils.get().putString("BAIDU_TOKEN", "");
        Activity none = Host.start(binderIntent(com.model.camera.activity.edit.GetWordActivity.class, 18, photo("hello.png")));
        assertTrue(waitFor(10000, none::isFinishing));
        assertEquals("未识别到文字,请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photosToWordConvertsThePdfToADocInTheSaveFolder() throws Exception {
        login(1);
        Jobs.baiduToken();
        // Tool 7 converts the photos to Word.
        Activity end = Host.start(binderIntent(com.model.camera.ui.activity.ToWordEndActivity.class, 7, photo("hello.png")));
        Host.click(end, R.id.tv_to_word);
        assertTrue("nothing saved", waitFor(90000, () -> has(".doc")));
        assertTrue(waitFor(5000, () -> dialogText().contains("文档转换成功,已保存至文档中心")));
        assertTrue(zipText(saved(".doc"), "word/document.xml").contains("HELLO"));
    }

    @Test
    public void photosToPdfAfterHandwritingRemoval() throws Exception {
        login(1);
        Jobs.baiduToken();
        // Two pages: the photo and a black 200 x 100 page. The removal dialog is given up to 30 s
        // to close.
        Activity end = Host.start(binderIntent(com.model.camera.ui.activity.ToWordEndActivity.class, 9, photo("hello.png"), page(0xFF000000)));
        Host.click(end, R.id.tvRemoveHanding);
        waitFor(30000, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        Host.click(end, R.id.tvToPDF);
        assertTrue("nothing saved", waitFor(30000, () -> has(".pdf")));
        assertTrue(waitFor(5000, () -> dialogText().contains("文档转换成功")));
        assertPdf(saved(".pdf"));
        try (org.apache.pdfbox.pdmodel.PDDocument pdf = org.apache.pdfbox.Loader.loadPDF(saved(".pdf"))) {
            org.apache.pdfbox.pdmodel.common.PDRectangle second = pdf.getPage(1).getMediaBox();
            // At 595 points wide, a 200 x 100 page scales to 100 × 595 / 200 = 297.5 points high,
            // which the int cast turns into 297.
            assertEquals(297, (int) second.getHeight()); // the 200x100 page at A4's 595 points wide
        }
    }

    @Test
    public void handwritingRemovalSavesPagesThenMakesAPdf() throws Exception {
        login(1);
        Jobs.baiduToken();
        // Tool 19 is handwriting removal; confirm saves a PNG under the job prefix before opening
        // the next screen.
        Activity p2w = Host.start(binderIntent(Picture2WordActivity.class, 19, photo("hello.png")));
        assertTrue(waitFor(60000, () -> "已自动应用最佳滤镜效果".equals(ShadowToast.getTextOfLatestToast())));
        Host.click(p2w, R.id.btnSure);
        Intent next = Host.nextStarted(10000);
        assertEquals(com.model.camera.ui.activity.HandWritingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(saved(".png").length() > 0);
        Activity hw = Host.start(next);
        Host.click(hw, R.id.tvToPDF);
        assertTrue("nothing saved", waitFor(30000, () -> has(".pdf")));
        assertTrue(waitFor(5000, () -> dialogText().contains("文档转换成功")));
        assertPdf(saved(".pdf"));
    }

    // ---------------------------------------------------------------- helpers

    private static String prefix;

    /** The file of the current job's prefix with this ending in the save folder. */
    static File saved(String ending) {
        // A file must match both the current prefix and the ending; exactly one match is required,
        // so a second output of the same kind fails.
        File[] all = com.model.camera.util.FileUtil.getRootSaveFile().listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(ending));
        assertTrue("nothing saved as " + prefix + "*" + ending, all != null && all.length == 1);
        return all[0];
    }

    /** Whether the current job's file with this ending is written (not empty) and its writer has let go of it. */
    static boolean has(String ending) {
        File[] all = com.model.camera.util.FileUtil.getRootSaveFile().listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(ending));
        // False while a dialog shows a loading or progress text, so a file still being written
        // does not count as done.
        return all != null && all.length == 1 && all[0].length() > 0 && !showing("加载中", "中...");
    }

    private static boolean showing(String... loading) {
        // dialogText is empty when no dialog is showing, so this then returns false.
        String t = dialogText();
        for (String l : loading) {
            if (t.contains(l)) {
                return true;
            }
        }
        return false;
    }

    static String zipText(File f, String entry) throws Exception {
        try (java.util.zip.ZipFile z = new java.util.zip.ZipFile(f)) {
            // Reads one entry of a zip-based office file as UTF-8 text.
            return new String(z.getInputStream(z.getEntry(entry)).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void assertPdf(File f) throws Exception {
        // copyOf pads with zeros when the file is shorter than 5 bytes, so the compare fails
        // instead of throwing.
        byte[] head = java.util.Arrays.copyOf(Files.readAllBytes(f.toPath()), 5);
        assertEquals("%PDF-", new String(head, StandardCharsets.US_ASCII));
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty string when the latest dialog is missing or closed.
        if (d == null || !d.isShowing()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The predicate always returns false, so find walks the whole view tree and collects every
        // TextView's text, shown or not.
        Host.find(d.getWindow().getDecorView(), v -> {
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            return false;
        });
        return sb.toString();
    }

    /** Idles the main looper, letting its clock run on (delayed posts included), until done holds. */
    static boolean waitFor(long ms, java.util.function.BooleanSupplier done) {
        // Each poll advances the main looper's clock by 100 ms, so the app's delayed posts and
        // timeouts fire while the wait runs.
        return Host.idleUntil(ms, () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    /** Signs in through the stand-in server (a new account) and, test-only, sets its membership type. */
    static void login(int type) {
        // nanoTime makes the openid unique per call, so each login creates a new account.
        String body = "{\"type\":\"wechat\",\"code\":{\"openid\":\"t" + System.nanoTime() + "\"}}";
        String token = Jobs.call("POST", "v1/passport.login", null, body).optJSONObject("data").optString("token");
        // The type is set on the server and in the local user, so both see the same membership.
        standin.server.Members.setType(Host.server(), token, type);
        UserModel m = new UserModel();
        m.token = token;
        m.user = new UserModel.UserDTO();
        m.user.type = type;
        NetworkApplication.setUser(m);
        android.app.AppOpsManager ops = Host.app().getSystemService(android.app.AppOpsManager.class);
        int uid = Host.app().getApplicationInfo().uid;
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager reads the first
        // Allows all-files access, so storage prompts do not interrupt the job.
        org.robolectric.Shadows.shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid,
                Host.app().getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
    }

    /** A test resource copied to the app's cache, as a photo taken or picked there. */
    static String photo(String name) {
        try (InputStream in = RecognitionJobsTest.class.getResourceAsStream("/ocr/" + name)) {
            // The nanoTime prefix keeps copies of the same resource from replacing one another in
            // the cache.
            File f = new File(Host.app().getCacheDir(), System.nanoTime() + "-" + name);
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return f.getAbsolutePath();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A white page built from pixels. */
    static String blank() throws Exception {
        return page(0xFFFFFFFF);
    }

    /** A 200x100 page of one colour built from pixels. */
    static String page(int colour) throws Exception {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888);
        int[] px = new int[200 * 100];
        java.util.Arrays.fill(px, colour);
        b.setPixels(px, 0, 200, 0, 0, 200, 100);
        File f = new File(Host.app().getCacheDir(), System.nanoTime() + "-blank.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            // PNG at quality 100 is lossless, so every pixel keeps the given colour.
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    static Intent binderIntent(Class<?> cls, int bid, String... paths) {
        BigBinder b = new BigBinder();
        b.setBid(bid);
        // Each intent gets a fresh prefix, so saved, has and the album lookup match only this
        // job's files. The field is static, so only the latest intent's job is found.
        prefix = "job" + bid + "-" + System.nanoTime();
        b.setPrefix(prefix);
        b.setTitle(prefix);
        b.setPathList(new ArrayList<>(List.of(paths)));
        // The target language is en unless a test changes it.
        b.setToType("en");
        return new Intent(Host.app(), cls).putExtra("bigBinder", b);
    }

    /** All text shown in the activity's window. */
    static String textOf(Activity a) {
        StringBuilder sb = new StringBuilder();
        Host.find(a.getWindow().getDecorView(), v -> {
            // Only views currently shown count, unlike dialogText, so hidden text cannot end a
            // wait.
            if (v instanceof TextView && v.isShown()) {
                sb.append(((TextView) v).getText()).append('\n');
            }
            return false;
        });
        return sb.toString();
    }
}
