// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer 2.8.x, not served): PDFView.
// Renders the pages with the platform PdfRenderer into images stacked in a scrolling column,
// instead of the library's own Pdfium renderer.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.IOException;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;

public class PDFView extends RelativeLayout {

    private static final String TAG = PDFView.class.getSimpleName();

    private final ScrollView scrollView;
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Scrolls to the top of the page. */
    public void jumpTo(int page) {
        if (page >= 0 && page < pages.getChildCount()) {
            scrollView.scrollTo(0, pages.getChildAt(page).getTop());
        }
    }

    /** Pages are always shown at the view's width. */
    public void fitToWidth(int page) {
        // Only asks for a new layout, since every page is already as wide as the view; the library
        // instead sets the zoom so that the given page fills the width.
        requestLayout();
    }

    private void load(File file, int spacingPx, OnRenderListener onRenderListener) {
        pages.removeAllViews();
        // All pages are rendered at once into full-size bitmaps on the calling thread, and the
        // listener is called before this returns; the library decodes in the background and
        // renders pages as they scroll into view.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            float pageWidth = 0;
            float pageHeight = 0;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    pageWidth = page.getWidth();
                    pageHeight = page.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = spacingPx;
                    pages.addView(image, params);
                }
            }
            if (onRenderListener != null) {
                onRenderListener.onInitiallyRendered(renderer.getPageCount(), pageWidth, pageHeight);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "load pdf error", e);
        }
    }

    /** What to show and how; load() shows it. */
    public class Configurator {

        private final File file;
        private int spacing = 0;
        private OnRenderListener onRenderListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public void load() {
            int spacingPx = Math.round(spacing * getResources().getDisplayMetrics().density);
            PDFView.this.load(file, spacingPx, onRenderListener);
        }
    }
}
