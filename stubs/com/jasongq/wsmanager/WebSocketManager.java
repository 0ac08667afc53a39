// Stand-in for the websocket manager library (com.jasongq.wsmanager), handing on to OkHttp's WebSocket.
// The system property "push.ws.base" (e.g. ws://127.0.0.1:8090) replaces the scheme, host and port of the URL the
// app gives, keeping its path and query; without it the manager dials nothing and reports the failure, so no run
// reaches the host written in the code. After a failure or a close from the server it redials with a growing delay when needReconnect is set,
// until stopConnect().
package com.jasongq.wsmanager;

import android.content.Context;

import com.jasongq.wsmanager.listener.WsStatusListener;

import java.net.UnknownHostException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager {
    public static final String BASE_PROPERTY = "push.ws.base";
    private static final ScheduledExecutorService RETRY = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ws-reconnect");
        t.setDaemon(true);
        return t;
    });

    private final OkHttpClient client;
    private final String wsUrl;
    private final boolean needReconnect;
    private WsStatusListener listener = new WsStatusListener() {};
    private WebSocket webSocket;
    private boolean connected;
    private boolean stopped;
    private int attempts;

    private WebSocketManager(Builder builder) {
        client = builder.client != null ? builder.client : new OkHttpClient();
        wsUrl = builder.wsUrl;
        needReconnect = builder.needReconnect;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    public synchronized boolean isWsConnected() {
        return connected;
    }

    public synchronized void startConnect() {
        stopped = false;
        connect();
    }

    public synchronized void stopConnect() {
        stopped = true;
        if (webSocket != null) {
            webSocket.close(1000, "normal close");
            webSocket = null;
        }
        connected = false;
    }

    private synchronized void connect() {
        if (stopped || webSocket != null) {
            return;
        }
        String url = target(wsUrl);
        if (url == null) {
            listener.onFailure(new UnknownHostException("no push server set (" + BASE_PROPERTY + ") for " + wsUrl), null);
            return;
        }
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                synchronized (WebSocketManager.this) {
                    connected = true;
                    attempts = 0;
                }
                listener.onOpen(response);
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                listener.onClosing(code, reason);
                socket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                dropped(socket);
                listener.onClosed(code, reason);
                reconnectLater();
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                dropped(socket);
                listener.onFailure(t, response);
                reconnectLater();
            }
        });
    }

    private synchronized void dropped(WebSocket socket) {
        if (webSocket == socket) {
            webSocket = null;
            connected = false;
        }
    }

    private synchronized void reconnectLater() {
        if (!needReconnect || stopped) {
            return;
        }
        attempts++;
        RETRY.schedule(() -> {
            synchronized (WebSocketManager.this) {
                if (stopped || webSocket != null) {
                    return;
                }
            }
            listener.onReconnect();
            connect();
        }, Math.min(60, 2L * attempts), TimeUnit.SECONDS);
    }

    /** The URL to dial: the app's URL on the host of the setting, or null when there is no setting. */
    static String target(String url) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty() || url == null) {
            return null;
        }
        int scheme = url.indexOf("://");
        int rest = scheme < 0 ? 0 : scheme + 3;
        while (rest < url.length() && url.charAt(rest) != '/' && url.charAt(rest) != '?') {
            rest++;
        }
        String tail = url.substring(rest);
        return (base.endsWith("/") && tail.startsWith("/") ? base.substring(0, base.length() - 1) : base) + tail;
    }

    public static class Builder {
        private OkHttpClient client;
        private String wsUrl;
        private boolean needReconnect = true;

        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WebSocketManager build() {
            return new WebSocketManager(this);
        }
    }
}
