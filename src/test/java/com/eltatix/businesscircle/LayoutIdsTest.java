package com.eltatix.businesscircle;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every id the code looks up (bindings, findViewById, adapters, RadioGroup switches; listed in
 * layout_ids.tsv) is in its layout, on a view of the class the code casts it to or a subclass.
 */
public class LayoutIdsTest {

    @Test
    public void everyIdTheCodeLooksUpIsInItsLayoutWithItsClass() throws Exception {
        StringBuilder wrong = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("/layout_ids.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.startsWith("#")) continue;
                String[] parts = line.split("\t");
                Map<String, String> tags = tagsById(new File("src/main/res/layout/" + parts[0] + ".xml"));
                for (String idAndClass : parts[1].split(" ")) {
                    String id = idAndClass.substring(0, idAndClass.indexOf('='));
                    String expected = idAndClass.substring(id.length() + 1);
                    String tag = tags.get(id);
                    if (tag == null || !compatible(tag, expected)) {
                        wrong.append(parts[0]).append(' ').append(id).append(": ").append(tag)
                                .append(" is no ").append(expected).append('\n');
                    }
                }
            }
        }
        assertEquals("", wrong.toString());
    }

    /** The view class of each id in a layout; a fragment tag counts as "fragment:" + its class. */
    private static Map<String, String> tagsById(File layout) throws Exception {
        NodeList all = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout)
                .getElementsByTagName("*");
        Map<String, String> tags = new HashMap<>();
        for (int i = 0; i < all.getLength(); i++) {
            Element e = (Element) all.item(i);
            String id = e.getAttribute("android:id").replace("@+id/", "").replace("@id/", "");
            if (id.isEmpty()) continue;
            tags.put(id, e.getTagName().equals("fragment") ? "fragment:" + e.getAttribute("android:name") : e.getTagName());
        }
        return tags;
    }

    private static boolean compatible(String tag, String expected) {
        if (tag.equals(expected)) return true;
        Class<?> want = load(expected);
        Class<?> have = load(tag);
        return want != null && have != null && want.isAssignableFrom(have);
    }

    /** A tag or class name as the inflater resolves it (bare names are android.widget/view/webkit). */
    private static Class<?> load(String name) {
        String[] candidates = name.contains(".") ? new String[] {name}
                : new String[] {"android.widget." + name, "android.view." + name, "android.webkit." + name};
        for (String c : candidates) {
            try {
                return Class.forName(c, false, LayoutIdsTest.class.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                // try the next package
            }
        }
        return null;
    }
}
