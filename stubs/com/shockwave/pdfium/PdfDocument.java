// Stand-in for PdfiumAndroid (com.shockwave.pdfium), a native renderer no registry here serves:
// a document's information entries and its outline.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PdfDocument {

    /** The document information entries ("" where the document has none). */
    public static class Meta {
        private final Map<String, String> info;

        public Meta(Map<String, String> info) {
            this.info = info;
        }

        private String get(String key) {
            String value = info.get(key);
            return value == null ? "" : value;
        }

        public String getTitle() {
            return get("Title");
        }

        public String getAuthor() {
            return get("Author");
        }

        public String getSubject() {
            return get("Subject");
        }

        public String getKeywords() {
            return get("Keywords");
        }

        public String getCreator() {
            return get("Creator");
        }

        public String getProducer() {
            return get("Producer");
        }

        public String getCreationDate() {
            return get("CreationDate");
        }

        public String getModDate() {
            return get("ModDate");
        }
    }

    /** An outline entry and the page it points to. */
    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        private String title;
        private long pageIdx;

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public List<Bookmark> getChildren() {
            return children;
        }
    }
}
