package com.eltatix.businesscircle.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * One emptiness test for everything the pages check: null, zero-length text, empty collections,
 * maps and arrays. Any other object is empty only when it is null.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }
}
