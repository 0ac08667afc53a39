// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer), which no registry here serves.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
