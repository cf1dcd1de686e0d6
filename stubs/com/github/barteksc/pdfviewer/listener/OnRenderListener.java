// Stand-in for android-pdf-viewer (com.github.barteksc:android-pdf-viewer 2.8.x, not served): listener.OnRenderListener.
package com.github.barteksc.pdfviewer.listener;

/** Told once the document's pages are first rendered. */
public interface OnRenderListener {

    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
