// Stand-in for the websocket manager's status listener (com.jasongq.wsmanager): a class with empty bodies, since the
// app calls super on each. WebSocketManager calls it on OkHttp's websocket thread.
package com.jasongq.wsmanager.listener;

import okhttp3.Response;

public abstract class WsStatusListener {
    public void onOpen(Response response) {}
    public void onMessage(String text) {}
    public void onReconnect() {}
    public void onClosing(int code, String reason) {}
    public void onClosed(int code, String reason) {}
    public void onFailure(Throwable t, Response response) {}
}
