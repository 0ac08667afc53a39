/*
 * Stand-in for the com.jason.rxhttp library (RxHttpUtils), which no registry serves. Only the members the app
 * calls, handing on to Retrofit 2.9.0 over OkHttp 3.14.9 with the RxJava 2 call adapter, the scalars converter
 * (plain String bodies, tried first) and the Gson converter.
 *
 * Set-up, once where the app starts (MyApplication.onCreate):
 *
 *     RxHttpUtils.getInstance().init(this)
 *             .setBaseUrl(AppUrlConfig.BASE_URL)     // base of createApi(Class); RxUrlManager.getUrl() returns it
 *             .setHeaders(() -> headers)             // asked on every request, so a later login takes effect
 *             .setLog(true);                         // optional: log each exchange (HttpLoggingInterceptor, BODY)
 *
 * createApi(key, url, Class) binds a service to its own URL, kept in RxUrlManager under the key.
 * Cookies are kept in memory; removeAllCookie() clears them. cancelAll() disposes what the observers of this
 * package have open and cancels OkHttp's calls in flight.
 */
package com.jason.rxhttp;

import android.app.Application;

import com.jason.rxhttp.interceptor.HttpLoggingInterceptor;
import com.jason.rxhttp.manage.RxUrlManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RxHttpUtils {

    /** Headers added to every request; asked again for each one. */
    public interface HeaderSupplier {
        Map<String, String> get();
    }

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private static final Set<Disposable> DISPOSABLES = Collections.synchronizedSet(new HashSet<Disposable>());

    private Application context;
    private volatile HeaderSupplier headers;
    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor("RxHttpUtils");
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    private final OkHttpClient client;

    private RxHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        Map<String, Cookie> byName = cookies.computeIfAbsent(url.host(), h -> new ConcurrentHashMap<>());
                        for (Cookie c : list) {
                            byName.put(c.name(), c);
                        }
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> out = new ArrayList<>();
                        Map<String, Cookie> byName = cookies.get(url.host());
                        if (byName != null) {
                            for (Cookie c : byName.values()) {
                                if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) {
                                    out.add(c);
                                }
                            }
                        }
                        return out;
                    }
                })
                .addInterceptor(chain -> {
                    HeaderSupplier supplier = headers;
                    Map<String, String> map = supplier == null ? null : supplier.get();
                    if (map == null || map.isEmpty()) {
                        return chain.proceed(chain.request());
                    }
                    Request.Builder builder = chain.request().newBuilder();
                    for (Map.Entry<String, String> e : map.entrySet()) {
                        if (e.getKey() != null && e.getValue() != null) {
                            builder.header(e.getKey(), e.getValue());
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .addInterceptor(logging)
                .build();
    }

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    /** Keeps the application (ToastUtils shows through it); starts with no cookies and nothing in flight. */
    public RxHttpUtils init(Application application) {
        context = application;
        cancelAll();
        removeAllCookie();
        return this;
    }

    public RxHttpUtils setBaseUrl(String baseUrl) {
        RxUrlManager.getInstance().setUrl(baseUrl);
        return this;
    }

    public RxHttpUtils setHeaders(HeaderSupplier supplier) {
        headers = supplier;
        return this;
    }

    public RxHttpUtils setLog(boolean log) {
        logging.setPrintLevel(log ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return this;
    }

    public static Application getContext() {
        return INSTANCE.context;
    }

    public static OkHttpClient getOkHttpClient() {
        return INSTANCE.client;
    }

    /** A service on the base URL given to setBaseUrl. */
    public static <K> K createApi(Class<K> cls) {
        return retrofit(RxUrlManager.getInstance().getUrl()).create(cls);
    }

    /** A service on its own URL, which RxUrlManager keeps under the key. */
    public static <K> K createApi(String key, String baseUrl, Class<K> cls) {
        RxUrlManager.getInstance().setUrl(key, baseUrl);
        return retrofit(baseUrl).create(cls);
    }

    /** The body of an absolute URL, fetched on an io thread (DownloadObserver saves it there). */
    public static Observable<ResponseBody> downloadFile(String url) {
        String base = RxUrlManager.getInstance().getUrl();
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed != null) {
            base = parsed.scheme() + "://" + parsed.host() + ":" + parsed.port() + "/";
        }
        return retrofit(base).create(DownloadApi.class).download(url).subscribeOn(Schedulers.io());
    }

    public static void cancelAll() {
        List<Disposable> list;
        synchronized (DISPOSABLES) {
            list = new ArrayList<>(DISPOSABLES);
            DISPOSABLES.clear();
        }
        for (Disposable d : list) {
            d.dispose();
        }
        INSTANCE.client.dispatcher().cancelAll();
    }

    public static void removeAllCookie() {
        INSTANCE.cookies.clear();
    }

    /** Called by the observers of this package so that cancelAll() reaches them. */
    public static void addDisposable(Disposable d) {
        DISPOSABLES.add(d);
    }

    public static void removeDisposable(Disposable d) {
        DISPOSABLES.remove(d);
    }

    private static Retrofit retrofit(String baseUrl) {
        if (baseUrl == null) {
            throw new IllegalStateException("RxHttpUtils: no base URL set (RxHttpUtils.getInstance().setBaseUrl)");
        }
        Retrofit r = INSTANCE.retrofits.get(baseUrl);
        if (r == null) {
            r = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(INSTANCE.client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            INSTANCE.retrofits.put(baseUrl, r);
        }
        return r;
    }
}
