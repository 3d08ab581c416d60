/*
 * Host stand-in: Robolectric has no PDF reader behind android.graphics.pdf.PdfRenderer. This
 * shadow opens the file with Apache PDFBox and renders a page into the Bitmap the app passes.
 */
package standin.host.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    @RealObject
    private PdfRenderer realRenderer;
    private PDDocument document;
    private PdfRenderer.Page openPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) {
            throw new NullPointerException("input cannot be null");
        }
        // The whole file is read here; closing the stream closes the descriptor's file.
        try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
            document = Loader.loadPDF(new RandomAccessReadBuffer(in));
        }
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (openPage != null) {
            throw new IllegalStateException("Current page not closed");
        }
        if (index < 0 || index >= document.getNumberOfPages()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        openPage = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        return openPage;
    }

    @Implementation
    protected void close() {
        throwIfClosed();
        if (openPage != null) {
            openPage.close();
        }
        try {
            document.close();
        } catch (IOException ignored) {
            // nothing more to release
        }
        document = null;
    }

    /**
     * Does nothing in this shadow, unlike Android, whose finalizer closes a renderer left open.
     */
    @Implementation
    protected void finalize() {
    }

    private void throwIfClosed() {
        if (document == null) {
            throw new IllegalStateException("Already closed");
        }
    }

    /** A page of the document, sized in points (1/72 inch) as Android reports it. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index;
        private PDRectangle box;

        @Implementation
        protected void __constructor__(PdfRenderer owner, int index) {
            this.renderer = Shadow.extract(owner);
            this.index = index;
            this.box = renderer.document.getPage(index).getCropBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return (int) box.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) box.getHeight();
        }

        /**
         * Renders the page into destination: with no transform the page is stretched to fill the
         * bitmap (or destClip), as Android does; pixels the page leaves empty stay as they were.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Here renderMode is ignored and the bitmap's config is not checked, unlike Android,
            // which throws IllegalArgumentException for a mode other than display or print and for
            // a destination that is not ARGB_8888.
            if (renderer == null) {
                throw new IllegalStateException("Already closed");
            }
            int w = destination.getWidth();
            int h = destination.getHeight();
            AffineTransform t;
            if (transform != null) {
                t = ShadowPdfDocument.toTransform(transform);
            } else {
                Rect area = destClip != null ? destClip : new Rect(0, 0, w, h);
                t = new AffineTransform(area.width() / box.getWidth(), 0, 0, area.height() / box.getHeight(),
                        area.left, area.top);
            }
            // PDFBox clears the page area first: it paints on a transparent layer, which then goes
            // over the bitmap's pixels.
            BufferedImage layer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = layer.createGraphics();
            g.setBackground(new Color(0, 0, 0, 0));
            if (destClip != null) {
                g.clipRect(destClip.left, destClip.top, destClip.width(), destClip.height());
            }
            g.transform(t);
            try {
                new PDFRenderer(renderer.document).renderPageToGraphics(index, g);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                g.dispose();
            }
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            int[] px = new int[w * h];
            destination.getPixels(px, 0, w, 0, 0, w, h);
            image.setRGB(0, 0, w, h, px, 0, w);
            Graphics2D out = image.createGraphics();
            out.drawImage(layer, 0, 0, null);
            out.dispose();
            image.getRGB(0, 0, w, h, px, 0, w);
            destination.setPixels(px, 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void close() {
            if (renderer == null) {
                throw new IllegalStateException("Already closed");
            }
            renderer.openPage = null;
            renderer = null;
        }

        @Implementation
        protected void finalize() {
        }
    }
}
