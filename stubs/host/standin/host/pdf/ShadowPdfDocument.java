/*
 * Host stand-in: Robolectric has no PDF writer behind android.graphics.pdf.PdfDocument (its native
 * document stays 0, so every call fails with "document is closed!"). This shadow writes the pages
 * with Apache PDFBox: each page's canvas records the bitmaps drawn on it (what LEGACY graphics can
 * carry; text and shapes paint nothing here), which become images on a PDF page of the page size.
 */
package standin.host.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<PageCanvas> canvases = new ArrayList<>();
    private PdfDocument.Page current;
    private boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        throwIfClosed();
        if (current != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        PageCanvas canvas = new PageCanvas(pageInfo.getPageWidth(), pageInfo.getPageHeight());
        canvases.add(canvas);
        current = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
        return current;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        throwIfClosed();
        if (page == null || page != current) {
            throw new IllegalStateException("invalid page");
        }
        infos.add(page.getInfo());
        current = null;
        ReflectionHelpers.setField(page, "mCanvas", null);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        throwIfClosed();
        if (current != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        try (PDDocument doc = new PDDocument()) {
            for (PageCanvas canvas : canvases.subList(0, infos.size())) {
                PDPage page = new PDPage(new PDRectangle(canvas.width, canvas.height));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    for (Drawn d : canvas.drawn) {
                        // Page space is y-down from the top-left; PDF space is y-up, and an image
                        // fills the unit square.
                        AffineTransform t = new AffineTransform(1, 0, 0, -1, 0, canvas.height);
                        t.concatenate(d.transform);
                        t.concatenate(new AffineTransform(d.image.getWidth(), 0, 0, -d.image.getHeight(), 0, d.image.getHeight()));
                        cs.drawImage(LosslessFactory.createFromImage(doc, d.image), new org.apache.pdfbox.util.Matrix(t));
                    }
                }
            }
            doc.save(out);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return Collections.unmodifiableList(infos);
    }

    @Implementation
    protected void close() {
        closed = true;
        canvases.clear();
        current = null;
    }

    @Implementation
    protected void finalize() {
    }

    private void throwIfClosed() {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
    }

    static AffineTransform toTransform(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return new AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]);
    }

    /** Converts the bitmap's pixels (copied at draw time) for PDFBox. */
    static BufferedImage toImage(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, px, 0, w);
        return image;
    }

    private static final class Drawn {
        final BufferedImage image;
        final AffineTransform transform;

        Drawn(BufferedImage image, AffineTransform transform) {
            this.image = image;
            this.transform = transform;
        }
    }

    /** The page's canvas: keeps each bitmap drawn with where it goes on the page. */
    static final class PageCanvas extends Canvas {
        final int width;
        final int height;
        final List<Drawn> drawn = new ArrayList<>();

        PageCanvas(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            draw(bitmap, AffineTransform.getTranslateInstance(left, top));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            draw(bitmap, toTransform(matrix));
        }

        /**
         * LEGACY graphics give a bitmap made by createBitmap(source, x, y, w, h, matrix, filter)
         * no pixels of its own: such a bitmap is drawn as its source under that matrix.
         */
        private void draw(Bitmap bitmap, AffineTransform at) {
            ShadowBitmap s = Shadows.shadowOf(bitmap);
            Matrix m = s.getCreatedFromMatrix();
            if (s.getCreatedFromBitmap() != null && m != null && !m.isIdentity()) {
                RectF bounds = new RectF(0, 0, s.getCreatedFromWidth(), s.getCreatedFromHeight());
                m.mapRect(bounds);
                at.translate(-bounds.left, -bounds.top);
                at.concatenate(toTransform(m));
                at.translate(-s.getCreatedFromX(), -s.getCreatedFromY());
                draw(s.getCreatedFromBitmap(), at);
            } else {
                drawn.add(new Drawn(toImage(bitmap), at));
            }
        }
    }
}
