// Stand-in for the BLE library's BleMtuCallback (cn.com.heaton.blelibrary): a class with empty bodies, since the app
// overrides only some methods and calls super on them. Ble calls it on the main thread.
package cn.com.heaton.blelibrary.ble.callback;

public abstract class BleMtuCallback<T> {
    public void onMtuChanged(T device, int mtu, int status) {}
}
