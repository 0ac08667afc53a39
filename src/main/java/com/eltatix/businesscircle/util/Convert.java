package com.eltatix.businesscircle.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Static helpers backed by one shared Gson with default settings.
 */
public class Convert {
    /**
     * The holder creates Gson on first use. JVM class initialization makes that creation
     * thread-safe, and Gson instances can be shared across threads.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Use the Class overloads for non-generic targets and the Type overloads for generic ones
     * built with TypeToken. A null json string returns null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    /**
     * No exceptions are declared here, but JsonSyntaxException is unchecked and can still be
     * thrown.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return create().fromJson(json, typeOfT);
    }

    /**
     * Reads one value from the reader. The caller still owns the reader and must close it.
     */
    public static <T> T fromJson(JsonReader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {

        return create().fromJson(json, classOfT);
    }

    /**
     * This method deserializes the Json read from the specified reader into an object of the specified type. This method
     * is useful if the specified object is a generic type. For non-generic objects, use
     * {@link #fromJson(Reader, Class)} instead.
     *
     * @param <T>
     * @param json     the reader producing the Json from which the object is to be deserialized.
     * @param typeOfT  The specific genericized type of src. You can obtain this type by using the
     *                 {@link com.google.gson.reflect.TypeToken} class. For example, to get the type for
     *                 {@code Collection<Foo>}, you should use:
     *                 <pre>
     *                 Type typeOfT = new TypeToken&lt;Collection&lt;Foo&gt;&gt;(){}.getType();
     *                 </pre>
     * @return an object of type T from the json. Returns {@code null} if {@code json} is at EOF.
     * @throws JsonIOException     if there was a problem reading from the Reader
     * @throws JsonSyntaxException if json is not a valid representation for an object of type typeOfT
     */
    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    /**
     * A null obj serializes to the text "null". Generic fields take their runtime types, so use
     * the Type overload for generic objects.
     */
    public static String toJson(Object obj) {
        return create().toJson(obj);
    }

    /**
     * This method serializes the specified object, including those of generic types, into its equivalent Json
     * representation. This method must be used if the specified object is a generic type. For non-generic objects, use
     * {@link #toJson(Object)} instead.
     *
     * @param src     the object for which Json representation is to be created setting for Gson
     * @param typeOfT The specific genericized type of src. You can obtain this type by using the
     *                {@link com.google.gson.reflect.TypeToken} class. For example, to get the type for
     *                {@code Collection<Foo>}, you should use:
     *                <pre>
     *                Type typeOfT = new TypeToken&lt;Collection&lt;Foo&gt;&gt;(){}.getType();
     *                </pre>
     * @return Json representation of {@code src}.
     */
    public static String toJson(Object src, Type typeOfT) {
        return create().toJson(src, typeOfT);
    }
}
