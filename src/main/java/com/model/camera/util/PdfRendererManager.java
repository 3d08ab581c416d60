/*
 * Renders pages of a PDF into bitmaps through Android's PdfRenderer and recycles those bitmaps
 * through bitmapPool. The constructor opens the document at once, so the path must resolve when
 * the object is built. Each getBitmap call opens one page, renders it and closes it before
 * returning. Callers can hand finished bitmaps back with put and must call close to release the
 * renderer and clear the pool.
 */
package com.model.camera.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public class PdfRendererManager {
    protected String pdfPath;
    protected Context context;
    private PdfRenderer renderer;
    /**
     * Supplies the bitmaps that getBitmap renders into and receives the ones passed back through
     * put; close clears it.
     */
    CustomBitmapPool bitmapPool = new CustomBitmapPool(50);

    public PdfRendererManager(Context context, String pdfPath) {
        this.context = context;
        this.pdfPath = pdfPath;
        init();
    }

    /**
     * An IOException closes any descriptor already opened and is rethrown unchecked, so a path
     * that cannot be opened makes the constructor throw.
     */
    private void init() {
        ParcelFileDescriptor fd = null;
        try {
            fd = getSeekableFileDescriptor(pdfPath);
            renderer = new PdfRenderer(fd);
        } catch (IOException e) {
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException ignored) {
                }
            }
            throw new RuntimeException(e);
        }
    }

    public Bitmap getBitmap(int pageIndex, int width, int height) {
        // Each page is closed right after rendering because PdfRenderer allows only one page open
        // at a time.
        PdfRenderer.Page page = getPDFPage(renderer, pageIndex);
        Bitmap bmp =  bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bmp;
    }

    /**
     * The bitmap size is the page size multiplied by scale; for example, a 595 by 842 page at
     * scale 2 needs a 1190 by 1684 bitmap.
     */
    public Bitmap getBitmap(int pageIndex, int scale) {
        PdfRenderer.Page page = getPDFPage(renderer, pageIndex);
        Bitmap bmp =  bitmapPool.get(page.getWidth()*scale, page.getHeight()*scale, Bitmap.Config.ARGB_8888);
        page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        return bmp;
    }

    public int getPageCount() {
        return renderer!=null  ? renderer.getPageCount() : 0;
    }

    /**
     * After this, getBitmap fails, since PdfRenderer refuses to open pages once closed.
     */
    public void close() {
        if(renderer != null)
            renderer.close();
        bitmapPool.clear();
    }

    public void put(Bitmap bitmap) {
        if(bitmap != null) {
            bitmapPool.put(bitmap);
        }
    }

    private ParcelFileDescriptor getSeekableFileDescriptor(String str) throws IOException {
        ParcelFileDescriptor open;
        File file = new File(str);
        if (file.exists()) {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } else if (isAnAsset(str)) {
            return ParcelFileDescriptor.open(new File(context.getCacheDir(), str), ParcelFileDescriptor.MODE_READ_ONLY);
        } else {
            URI createURI = URI.create(String.format("file://%s", str));
            ContentResolver contentResolver = context.getContentResolver();
            open = contentResolver.openFileDescriptor(Uri.parse(createURI.toString()), "r");
        }
        return open;
    }

    private boolean isAnAsset(String str) {
        return !str.startsWith("/");
    }

    private PdfRenderer.Page getPDFPage(PdfRenderer pdfRenderer, int i) {
        return pdfRenderer.openPage(i);
    }
}
