// Stand-in for the BLE library's BleConnectCallback (cn.com.heaton.blelibrary): a class with empty bodies, since the app
// overrides only some methods and calls super on them. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleConnectCallback<T> {
    public void onConnectionChanged(T device) {}
    public void onConnectException(T device, int errorCode) {}
    public void onConnectTimeOut(T device) {}
    public void onConnectCancel(T device) {}
    public void onReady(T device) {}
}
