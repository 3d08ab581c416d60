/*
 * Checks PicEditUtil's local image helpers on bitmaps drawn in the test: saving a temporary file,
 * compressing by the stored capture quality, rotating, and the line-drawing filter. Compressed
 * results are read back from their files with BitmapFactory. The quality setting changes through
 * KVUtils between the three compress calls, so their order matters.
 */
package com.model.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.model.camera.picedit.PicEditUtil;
import com.model.util.KVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.host.Host;

/** PicEditUtil's local bitmap and file work on a picture the test draws. */
@RunWith(RobolectricTestRunner.class)
public class PicEditLocalTest {
    static {
        Host.server();
    }

    static final int RED = Color.rgb(200, 40, 40);

    /** A page, red on its left half and white on its right. */
    static Bitmap page(int w, int h) {
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // The column i % w picks the colour. With w = 60, columns 0 to 29 are red and 30 to 59
            // white, so the edge lies between columns 29 and 30.
            px[i] = i % w < w / 2 ? RED : Color.WHITE;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.setPixels(px, 0, w, 0, 0, w, h);
        return b;
    }

    @Test
    public void compressRotateAndLineDrawingWorkOnThePicture() {
        String path = PicEditUtil.saveTempBitmap(page(3000, 1000));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(RED, saved.getPixel(10, 10));

        // With no quality stored, 3000 x 1000 shrinks to 2048 wide; the height scales alike, 1000
        // × 2048 / 3000 ≈ 682.7, hence 683 ± 1.
        Bitmap small = BitmapFactory.decodeFile(PicEditUtil.compressImage(Host.app(), path).blockingFirst());
        assertEquals(2048, small.getWidth());
        assertEquals(683, small.getHeight(), 1);
        // the capture quality the user picked: flow-saving keeps less, ultra keeps the whole picture
        KVUtils.get().putInt("TAKE_HD_QUALITY", 1);
        // A stored 1 caps the width at 1280, while 1024 keeps all 3000 px; the value stays in
        // KVUtils after the test.
        assertEquals(1280, BitmapFactory.decodeFile(PicEditUtil.compressImage(Host.app(), path).blockingFirst()).getWidth());
        KVUtils.get().putInt("TAKE_HD_QUALITY", 1024);
        assertEquals(3000, BitmapFactory.decodeFile(PicEditUtil.compressImage(Host.app(), path).blockingFirst()).getWidth());

        // A 90° turn swaps the sides: 40 x 20 becomes 20 x 40.
        Bitmap turned = PicEditUtil.rotatingImage(page(40, 20), 90).blockingFirst();
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());

        // The list's second entry is null; asking for index 1 returns an empty string instead of a
        // path.
        List<String> pages = Arrays.asList(PicEditUtil.saveTempBitmap(page(60, 40)), null);
        Bitmap line = BitmapFactory.decodeFile(PicEditUtil.createLineBitmap(pages, 0));
        assertEquals(60, line.getWidth());
        // (5, 20) lies inside the flat red area; (29, 20) is the last red column beside the white
        // half, where the edge is drawn.
        int flat = line.getPixel(5, 20);
        assertTrue("flat colour turns light grey", Color.red(flat) > 200 && Color.red(flat) == Color.blue(flat));
        assertTrue("the edge is drawn dark", Color.red(line.getPixel(29, 20)) < 128);
        assertEquals("", PicEditUtil.createLineBitmap(pages, 1));
    }
}
