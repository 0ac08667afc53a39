// Stand-in for AndroidPdfViewer 3.x (com.github.barteksc.pdfviewer), which no registry here serves:
// how a page is scaled into the view.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
