/*
 * Exercises the PDF tools reached from MainActivity. Each test writes blank PDFs with PDFBox into
 * the root save folder, then chooser gets past the entry dialog and the storage sheet to
 * ChoosePDFActivity. The test picks rows there and follows the started intents into the merge,
 * split or editor screens. freshDevice re-points UtilsCode at this test's Application, adds shared
 * storage and refuses all-files access before every test, so chooser must allow that access
 * itself. signIn fetches a token and user info from the test server over OkHttp and sets the
 * membership type locally. Results are checked by page counts of saved PDFs and by the heights of
 * images saved to the DCIM folder.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.thread.DefaultPoolExecutor;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.model.camera.activity.document.ChoosePDFActivity;
import com.model.camera.activity.document.PDFMergeActivity;
import com.model.camera.activity.document.PDFSplitActivity;
import com.model.camera.entity.BigBinder;
import com.model.camera.util.FileUtil;
import com.model.common.base.CommonApplication;
import com.model.network.base.basic.NetworkApplication;
import com.model.network.model.UserModel;
import com.symerel.ocrsm.R;
import com.symerel.ocrsm.activity.MainActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import standin.host.Host;

/** PDF jobs from the home screen: G4's storage step, then split (J38), merge (J39), import (J40). */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {
    static {
        // Touched before any test, so the server that signIn addresses exists.
        Host.server();
    }

    /** UtilsCode keeps the first test's Application (and its activities) unless told of this one. */
    @Before
    public void freshDevice() {
        Utils.init(Host.app());
        // A fresh install: shared storage is there, all-files access not yet allowed.
        ShadowEnvironment.addExternalDir("emulated");
        // MODE_ERRORED is the refused state; chooser switches to MODE_ALLOWED just before the
        // user's last agree.
        allFilesAccess(AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void mergeTwoPdfsIntoOneOfAllTheirPages() throws IOException {
        // Files of 2 and 3 pages, so a merge of both must hold 5.
        writePdf("a.pdf", 2);
        writePdf("b.pdf", 3);
        signIn(true);
        // The tool is found by its label text in the home function list; false skips the refusal
        // round.
        Activity choose = chooser(R.id.idHomeFunctionRv, "PDF合并", false);
        tapRow(choose, R.id.idChooseRv, 0, R.id.item_content);
        // With only one file ticked, confirm just shows the toast checked below and starts
        // nothing.
        Host.click(choose, R.id.idConfirm);
        assertEquals("至少选择两份文件哦~", ShadowToast.getTextOfLatestToast());
        tapRow(choose, R.id.idChooseRv, 1, R.id.item_content);
        Host.click(choose, R.id.idConfirm);
        // Waits up to 30 s. The binder's path list has one entry per page of both files, 2 + 3 =
        // 5.
        Intent next = Host.nextStarted(30000);
        assertEquals(PDFMergeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, binder(next).getPathList().size());

        Activity merge = Host.start(next);
        signIn(true); // the app refreshed the account from the server on start
        Host.click(merge, R.id.save_but);
        // Polls the merge screen's window for a view with the success text, for up to 20 s.
        assertTrue(Host.idleUntil(20000, () -> text(merge, "保存成功") != null));
        // The saved file is named after the tool in the root save folder and must hold all 5
        // pages.
        assertEquals(5, pages(new File(FileUtil.getRootSaveFile(), "PDF合并.pdf")));
        Host.click(merge, R.id.share_but); // share sheet: keep on the phone
        Host.click(merge, R.id.out_phone);
        File shared = new File(FileUtil.getRootSaveFile(), "PDF合并(1).pdf"); // named after the tool, made unique
        // pages returns -1 while the copy cannot be read, so this poll only ends once the whole
        // 5-page file is in place.
        assertTrue(Host.idleUntil(20000, () -> pages(shared) == 5));
    }

    @Test
    public void splitNeedsAPageThenLoginThenVip() throws IOException {
        // A 3-page file, so later results are counted against 3.
        writePdf("c.pdf", 3);
        Activity choose = chooser(R.id.idHomeFunctionRv, "PDF拆分", false);
        tapRow(choose, R.id.idChooseRv, 0, R.id.item_content);
        Host.click(choose, R.id.idConfirm);
        Intent next = Host.nextStarted(30000);
        assertEquals(PDFSplitActivity.class.getName(), next.getComponent().getClassName());
        Activity split = Host.start(next);

        Host.click(split, R.id.right_ll); // select all, then none
        Host.click(split, R.id.right_ll);
        // With no page ticked, both save and extract answer with a toast and start nothing.
        Host.click(split, R.id.save_but);
        assertEquals("请选择需要拆分的页面", ShadowToast.getTextOfLatestToast());
        Host.click(split, R.id.extract_images);
        assertEquals("请选择需要提取的页面", ShadowToast.getTextOfLatestToast());

        // Ticks all three pages again.
        Host.click(split, R.id.right_ll);
        Host.click(split, R.id.save_but); // signed out: the sign-in sheet, then its one-key sign-in
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.login_sms) != null));
        assertTrue(Host.idleUntil(5000, com.symerel.ocrsm.Jobs::oneTapLoginLanded));
        // Drains every started intent; none may be the save-and-share screen, because the save tap
        // that led to sign-in does not carry on by itself.
        for (Intent i; (i = Shadows.shadowOf(Host.app()).getNextStartedActivity()) != null; ) {
            assertTrue(!i.getComponent().getClassName().contains("SaveShare"));
        }
        // Signed in but not VIP, save opens VipActivity; after signIn(true), it starts the save
        // screen with one path per page, 3.
        Host.click(split, R.id.save_but);
        assertEquals("com.model.mine.activity.VipActivity", Host.nextStarted(5000).getComponent().getClassName());
        signIn(true);
        Host.click(split, R.id.save_but);
        Intent save = Host.nextStarted(5000);
        assertEquals(3, binder(save).getPathList().size());

        // Extract writes each page as a PNG into the DCIM save folder. The names share one prefix,
        // and later files gain a number in parentheses to stay unique.
        Host.click(split, R.id.extract_images);
        assertTrue(Host.idleUntil(20000, () -> text(split, "保存成功") != null));
        File[] pages = FileUtil.getDcimSaveFile().listFiles((d, n) -> n.startsWith("拆分"));
        assertEquals(3, pages.length);
        for (File page : pages) {
            assertTrue(page.getName(), page.getName().matches("拆分(\\(\\d\\))?\\.png"));
        }
        Host.click(split, R.id.extract_long_images); // one image of the pages stacked
        // The long-image save shows a second success text. The predicate returns false after
        // adding each match, so find visits the whole tree while done counts the matches; the poll
        // ends at two.
        assertTrue(Host.idleUntil(20000, () -> {
            java.util.List<View> done = new java.util.ArrayList<>();
            Host.find(split.getWindow().getDecorView(), v -> v instanceof TextView && "保存成功".equals(((TextView) v).getText().toString()) && !done.add(v));
            return done.size() == 2;
        }));
        // The only file without the page prefix is the stacked image, which must be three page
        // heights tall.
        File tall = FileUtil.getDcimSaveFile().listFiles((d, n) -> !n.startsWith("拆分"))[0];
        assertEquals(3 * BitmapFactory.decodeFile(pages[0].getPath()).getHeight(), BitmapFactory.decodeFile(tall.getPath()).getHeight());
    }

    @Test
    public void importedPdfPagesGoToTheEditor() throws IOException {
        // A 2-page file imported through the document-import button rather than the list, with the
        // refusal round run first.
        writePdf("d.pdf", 2);
        Activity choose = chooser(R.id.documentImport, null, true);
        tapRow(choose, R.id.idChooseRv, 0, R.id.item_content);
        Host.click(choose, R.id.idConfirm);
        Intent next = Host.nextStarted(30000);
        assertEquals("com.model.camera.activity.edit.EditActivity", next.getComponent().getClassName());
        // Imports go to the editor with tool id 12 and one path per page, 2 here.
        assertEquals(12, binder(next).getBid());
        assertEquals(2, binder(next).getPathList().size());
        Activity edit = Host.start(next); // tool 12 keeps a simplified editor
        assertEquals(View.GONE, edit.findViewById(R.id.tvFilter).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tvToWord).getVisibility());
    }

    /**
     * Taps the tool on the home screen: past G1's entry dialog (non-VIP) and G4's storage sheet;
     * nothing opens until the user agrees there and all-files access is allowed. With refuseFirst
     * the user first closes the sheet, then agrees without allowing it: the settings page opens and
     * the route stops.
     */
    private static Activity chooser(int where, String tool, boolean refuseFirst) {
        // Starts the home screen and consumes anything it starts within 300 ms, so later
        // nextStarted calls only see what the taps start.
        Activity main = Host.start(MainActivity.class);
        Host.nextStarted(300);
        tapTool(main, where, tool);
        if (refuseFirst) {
            Host.click(main, R.id.btn_cancel); // a closed sheet ends the route, freeing its interceptor thread
            // Waits until ARouter's interceptor pool has no active thread, so the next tap runs a
            // fresh route.
            assertTrue(Host.idleUntil(3000, () -> DefaultPoolExecutor.getInstance().getActiveCount() == 0));
            tapTool(main, where, tool);
            Host.click(main, R.id.btn_sure);
            // Agreeing while access is still refused opens the system's all-files-access settings
            // page; nothing else starts within 1 s.
            Intent settings = Host.nextStarted(3000);
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
            assertNull(Host.nextStarted(1000));
            tapTool(main, where, tool);
        }
        // Access is allowed before the last agree, so this time the route goes on to
        // ChoosePDFActivity.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        Host.click(main, R.id.btn_sure);
        Intent next = Host.nextStarted(5000);
        assertEquals(ChoosePDFActivity.class.getName(), next.getComponent().getClassName());
        return Host.start(next);
    }

    /**
     * A null tool means where is a plain button. Otherwise where is a RecyclerView laid out so its
     * rows exist, and each row holding a TextView with the tool's label is clicked.
     */
    private static void tapTool(Activity main, int where, String tool) {
        if (tool == null) {
            Host.click(main, where);
        } else {
            RecyclerView rv = main.findViewById(where);
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (Host.find(rv.getChildAt(i), v -> v instanceof TextView && tool.equals(((TextView) v).getText().toString())) != null) {
                    rv.getChildAt(i).performClick();
                }
            }
        }
        if (!CommonApplication.isVip()) { // G1: the tool's entry dialog; the user tries it
            // The latest dialog must be the tool's entry dialog and showing; its tv_use button
            // continues.
            android.app.Dialog use = ShadowDialog.getLatestDialog();
            assertTrue(use.isShowing());
            use.findViewById(R.id.tv_use).performClick();
        }
        // The storage sheet counts as open once btn_sure exists in the activity; until the user
        // answers it, no activity may have started.
        assertTrue(Host.idleUntil(3000, () -> main.findViewById(R.id.btn_sure) != null));
        assertNull(Shadows.shadowOf(Host.app()).getNextStartedActivity());
    }

    private static void allFilesAccess(int mode) {
        // Sets the app op behind all-files access for this app's uid and package; the shadowed
        // AppOpsManager then reports that mode.
        Shadows.shadowOf(Host.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Host.app().getApplicationInfo().uid, Host.app().getPackageName(), mode);
    }

    /**
     * Lays the list out so the holder at that position exists, clicks the named child in its row,
     * and runs the main looper until idle so the click's posted work completes.
     */
    private static void tapRow(Activity a, int list, int position, int child) {
        RecyclerView rv = a.findViewById(list);
        layout(rv);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(child).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Measures and lays out the whole window at exactly 1080 x 1920, giving the RecyclerView a
     * size in which to bind its rows.
     */
    private static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View text(Activity a, String s) {
        // Returns the first TextView whose text equals s, or null; callers use it as a condition
        // by testing for non-null.
        return Host.find(a.getWindow().getDecorView(), v -> v instanceof TextView && s.equals(((TextView) v).getText().toString()));
    }

    private static BigBinder binder(Intent i) {
        return i.getExtras().getParcelable("bigBinder");
    }

    private static int pages(File pdf) {
        // loadPDF throws on a missing or partly written file; the -1 then keeps a poll for a page
        // count going.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            return doc.getNumberOfPages();
        } catch (IOException e) {
            return -1; // not (completely) written yet
        }
    }

    private static void writePdf(String name, int pages) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                doc.addPage(new PDPage());
            }
            // Written into the root save folder, where the chooser list is expected to show it.
            doc.save(new File(FileUtil.getRootSaveFile(), name));
        }
    }

    /** Signs in through the stand-in server; only the test makes the account VIP. */
    private static void signIn(boolean vip) throws IOException {
        // Logs in with a fixed openid, so each call returns the same server account; the token
        // read from data.token then fetches user.info.
        OkHttpClient http = new OkHttpClient();
        String body = http.newCall(new Request.Builder().url(Host.server().base() + "/v1/passport.login")
                .post(RequestBody.create("{\"type\":\"wechat\",\"code\":{\"openid\":\"pdf\"}}",
                        MediaType.get("application/json"))).build()).execute().body().string();
        UserModel user = new UserModel();
        user.token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        String info = http.newCall(new Request.Builder().url(Host.server().base() + "/v1/user.info")
                .header("token", user.token).build()).execute().body().string();
        user.user = new Gson().fromJson(JsonParser.parseString(info).getAsJsonObject().get("data"), UserModel.UserDTO.class);
        // Only the local copy's type is set: 1 passes the app's VIP checks in these tests, 0 does
        // not.
        user.user.type = vip ? 1 : 0;
        NetworkApplication.setUser(user);
    }
}
