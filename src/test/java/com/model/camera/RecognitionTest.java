/*
 * Checks the app's recognition clients against an image whose text is known, drawn at run time by
 * drawnText as a PNG. One test sends the PNG to TextInQueryNet and looks for TEXT among the
 * returned lines. Another wraps the PNG in a one-page PDF, converts that through
 * ChangeFileFormatNet and reads TEXT back from the Word file. The third walks BaiDuQueryNet
 * through an empty, a made-up and a server-issued token. Each client answers through a callback,
 * so results land in a small array and Host.idleUntil runs the loop until a slot fills. The Baidu
 * token lives in KVUtils under BAIDU_TOKEN, and issueBaiduToken writes it.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.model.camera.network.BaiDuQueryNet;
import com.model.camera.network.ChangeFileFormatNet;
import com.model.camera.network.TextInQueryNet;
import com.model.camera.network.entity.BdOcrBean;
import com.model.camera.network.entity.TextInBean;
import com.model.camera.network.url.BaiDuApiService;
import com.model.camera.picedit.PicEditUtil;
import com.model.mine.ServerRulesTest;
import com.model.network.http.RetrofitHelper;
import com.model.util.KVUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.host.Host;

/** Recognition and conversion through the app's TextIn and Baidu clients, on an image with known text. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    static {
        // Runs once when the class loads, before any test in it.
        Host.server();
    }

    /**
     * Every letter here must have a glyph in FONT, because drawnText leaves any unmatched
     * character, such as the space, blank.
     */
    private static final String TEXT = "SCAN DEMO";
    /** 5x7 block letters, rows top to bottom. */
    private static final String[] FONT = {
            "S01111100001000001110000010000111110", "C01110100011000010000100001000101110",
            "A01110100011000111111100011000110001", "N10001110011010110011100011000110001",
            "D11110100011000110001100011000111110", "E11111100001000011110100001000011111",
            "M10001110111010110101100011000110001", "O01110100011000110001100011000101110"};
    /**
     * Each glyph cell becomes a SCALE by SCALE pixel block, so the 5x7 letters come out 20 by 28
     * pixels.
     */
    private static final int SCALE = 4;

    @Test
    public void textInReadsTheDrawnText() throws Exception {
        // A one-slot array lets the anonymous callback hand the bean back, since a captured local
        // must be effectively final; null means no answer yet.
        TextInBean[] got = new TextInBean[1];
        TextInQueryNet.textInRequest(Host.app(), TextInQueryNet.TypeContent.IDENTIFY_WORD, drawnText(), new TextInQueryNet.QueryNetCallback() {
            @Override
            public void success(TextInBean bean) {
                got[0] = bean;
            }

            @Override
            public void error(int code, String errorStr) {
                // An error reply is turned into an AssertionError instead of a result, so got[0]
                // stays null on failure.
                throw new AssertionError(code + " " + errorStr);
            }
        });
        // Waits up to 60 seconds for the success callback; the assert fails if it never arrives.
        assertTrue(Host.idleUntil(60000, () -> got[0] != null));
        StringBuilder text = new StringBuilder();
        // Joins the recognised lines with newlines, so TEXT is found only if it comes back whole
        // within one line.
        got[0].lines.forEach(l -> text.append(l.text).append('\n'));
        // The message is the full text, so a failure shows what was actually read.
        assertTrue(text.toString(), text.toString().contains(TEXT));
    }

    @Test
    public void pdfConvertsToAWordDocumentHoldingTheText() throws Exception {
        // Stores a fresh Baidu token first, as the app does at start.
        issueBaiduToken();
        File png = drawnText();
        File pdf = File.createTempFile("scan", ".pdf");
        try (PDDocument doc = new PDDocument()) {
            PDImageXObject image = PDImageXObject.createFromFileByContent(png, doc);
            // the stand-in renders pages at 200 dpi: this page size gives back the drawn pixels
            float w = image.getWidth() * 72f / 200, h = image.getHeight() * 72f / 200;
            // For the 232 by 60 pixel drawing, w and h come to 83.52 by 21.6 points (72 points per
            // inch), and the image fills the page from its lower-left corner.
            PDPage page = new PDPage(new PDRectangle(w, h));
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.drawImage(image, 0, 0, w, h);
            }
            // Saved and closed by the try block before the converter reads the file.
            doc.save(pdf);
        }
        // Slot 0 takes the output path and slot 1 the error message; the wait below ends on
        // either.
        String[] result = new String[2];
        new ChangeFileFormatNet(Host.app(), pdf.getPath(), 7, "scan-demo").changeDoc(new ChangeFileFormatNet.ChangeListener() {
            @Override
            public void success(String path) {
                result[0] = path;
            }

            @Override
            public void onError(String msg) {
                result[1] = msg;
            }
        });
        assertTrue(Host.idleUntil(90000, () -> result[0] != null || result[1] != null));
        // Checked before the Word file is opened, so an error shows its message rather than
        // failing on a null path.
        assertNull(result[1]);
        // Reads back all the text of the returned .docx with POI and looks for TEXT in it.
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(result[0]))) {
            assertTrue(new XWPFWordExtractor(doc).getText().contains(TEXT));
        }
    }

    @Test
    public void baiduChecksItsAccessToken() throws Exception {
        // The same drawn image as Base64, reused by all three calls below.
        String image = PicEditUtil.encodeFileToBase64(drawnText());
        // First case, an empty token: the client must show its failure toast and never call back.
        KVUtils.get().putString("BAIDU_TOKEN", "");
        Object[] answer = new Object[2];
        BaiDuQueryNet.QueryNetCallback<BdOcrBean> callback = new BaiDuQueryNet.QueryNetCallback<BdOcrBean>() {
            @Override
            public void success(BdOcrBean result) {
                answer[0] = result;
            }

            @Override
            public void error(int code, String errorStr) {
                answer[0] = code;
                answer[1] = errorStr;
            }
        };
        BaiDuQueryNet.contrast_enhance(Host.app(), image, callback);
        // Runs the loop for 300 ms with a condition that never holds, only to let the toast and
        // any callback happen.
        Host.idleUntil(300, () -> false);
        assertEquals("获取Access_Token失败", ShadowToast.getTextOfLatestToast());
        assertNull(answer[0]);

        // Baseline: the API called directly with no token; the client must pass its code 110 and
        // message through unchanged.
        ServerRulesTest.Result<BdOcrBean> none = ServerRulesTest.call(RetrofitHelper.create(BaiDuApiService.class).contrast_enhance(null, image));
        assertEquals(110, none.code);
        // A made-up token gets past the client's empty check, so the service itself answers, with
        // the same code and message as no token.
        KVUtils.get().putString("BAIDU_TOKEN", "24.forged");
        BaiDuQueryNet.contrast_enhance(Host.app(), image, callback);
        assertTrue(Host.idleUntil(15000, () -> answer[0] != null));
        assertEquals(110, answer[0]);
        assertEquals(none.msg, answer[1]);

        issueBaiduToken();
        // Cleared because the previous case left 110 in slot 0, which would end the wait at once.
        answer[0] = null;
        BaiDuQueryNet.contrast_enhance(Host.app(), image, callback);
        assertTrue(Host.idleUntil(15000, () -> answer[0] != null));
        // With a token issued by the server, an enhanced image comes back.
        assertNotNull(((BdOcrBean) answer[0]).image);
    }

    /** What MainActivity does at start: asks the app's server for a Baidu token and keeps it. */
    private static void issueBaiduToken() {
        // Takes the data of the server's reply and stores its access_token under the same key the
        // Baidu test varies.
        BdOcrBean bean = ServerRulesTest.call(RetrofitHelper.create(BaiDuApiService.class).getAccessToken("app")).data;
        KVUtils.get().putString("BAIDU_TOKEN", bean.access_token);
    }

    /** TEXT in block letters, black on white, written as a PNG file. */
    private static File drawnText() throws Exception {
        // Nine characters at six columns each (five plus a gap) plus four columns of margin, by
        // fifteen rows, all times SCALE: 232 by 60 pixels.
        int w = (TEXT.length() * 6 + 4) * SCALE, h = 15 * SCALE;
        int[] px = new int[w * h];
        // Opaque white background in ARGB.
        java.util.Arrays.fill(px, 0xffffffff);
        for (int i = 0; i < TEXT.length(); i++) {
            // Each glyph's first char is its letter and the next 35 are its cells, row by row; the
            // match test sits in the inner loop's condition, so a glyph that doesn't match never
            // runs a step.
            for (String glyph : FONT) {
                for (int p = 0; glyph.charAt(0) == TEXT.charAt(i) && p < 35; p++) {
                    for (int d = 0; glyph.charAt(p + 1) == '1' && d < SCALE * SCALE; d++) {
                        // Cell p sits at row p/5 and column p%5, shifted by a four-row top margin
                        // and a two-column left margin plus six columns per character, and d walks
                        // its block; for example i = 0, p = 6 fills rows 20 to 23 and columns 12
                        // to 15.
                        px[((4 + p / 5) * SCALE + d / SCALE) * w + (2 + i * 6 + p % 5) * SCALE + d % SCALE] = 0xff000000;
                    }
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Copies the array, with stride w, into a bitmap of the same size.
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        File file = File.createTempFile("text", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Guards against an empty file before any client is handed it.
        assertTrue(Files.size(file.toPath()) > 0);
        return file;
    }
}
