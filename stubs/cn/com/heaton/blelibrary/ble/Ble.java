// Stand-in for the BLE library's Ble manager (cn.com.heaton.blelibrary), for a host without a Bluetooth radio.
// A scan finds the devices named in the system property "ble.devices" ("name=address,name=address", none when
// unset); connecting to one of them succeeds, connecting to any other address times out. Writes to a connected
// device succeed and are kept (written(address)); deliverNotification(address, bytes) hands a run's bytes to the
// notify callback the app enabled, as the device would. All callbacks arrive on the main thread.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotiftCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class Ble<T extends BleDevice> {
    public static final String DEVICES_PROPERTY = "ble.devices";
    private static final Ble<BleDevice> INSTANCE = new Ble<>();
    private static final Options OPTIONS = new Options();

    private final Object locker = new Object();
    private final Map<String, T> connected = new LinkedHashMap<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new LinkedHashMap<>();
    private final Map<String, BleNotiftCallback<T>> notifyCallbacks = new LinkedHashMap<>();
    private final Map<String, List<byte[]>> written = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::stopScan;
    private BleScanCallback<T> scanCallback;
    private Handler handler;

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    private Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** This stand-in is the radio, and it speaks BLE. */
    public boolean isSupportBle(Context context) {
        // The library checks whether the device has the Bluetooth LE feature, but this stub
        // ignores the context and returns true on any host.
        return true;
    }

    public Object getLocker() {
        return locker;
    }

    public boolean isScanning() {
        return scanCallback != null;
    }

    /** Reports onStart, each device of the setting, and onStop after the scan period. */
    @SuppressWarnings("unchecked")
    public void startScan(BleScanCallback<T> callback) {
        if (isScanning() || callback == null) {
            return;
        }
        scanCallback = callback;
        callback.onStart();
        for (String[] entry : namedDevices()) {
            final T device;
            synchronized (locker) {
                T known = connected.get(entry[1]);
                device = known != null ? known : (T) new BleDevice(entry[1], entry[0]);
            }
            main().post(() -> {
                if (scanCallback == callback) {
                    // The library passes the RSSI and scan record that the radio received, but
                    // this stub reports each named device with a fixed RSSI of -60 and an empty
                    // scan record.
                    callback.onLeScan(device, -60, new byte[0]);
                }
            });
        }
        main().postDelayed(scanTimeout, OPTIONS.scanPeriod);
    }

    public void stopScan() {
        BleScanCallback<T> callback = scanCallback;
        scanCallback = null;
        main().removeCallbacks(scanTimeout);
        if (callback != null) {
            callback.onStop();
        }
    }

    private static List<String[]> namedDevices() {
        List<String[]> devices = new ArrayList<>();
        String setting = System.getProperty(DEVICES_PROPERTY, "");
        for (String pair : setting.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                devices.add(new String[]{pair.substring(0, eq).trim(), pair.substring(eq + 1).trim()});
            }
        }
        return devices;
    }

    private static boolean isNamed(String address) {
        for (String[] entry : namedDevices()) {
            if (entry[1].equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    public void connect(T device, BleConnectCallback<T> callback) {
        connectCallbacks.put(device.getBleAddress(), callback);
        device.setConnectionState(BluetoothProfile.STATE_CONNECTING);
        main().post(() -> {
            callback.onConnectionChanged(device);
            if (isNamed(device.getBleAddress())) {
                device.setConnectionState(BluetoothProfile.STATE_CONNECTED);
                synchronized (locker) {
                    connected.put(device.getBleAddress(), device);
                }
                callback.onConnectionChanged(device);
                callback.onReady(device);
            } else {
                main().postDelayed(() -> {
                    device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
                    callback.onConnectionChanged(device);
                    callback.onConnectTimeOut(device);
                }, OPTIONS.connectTimeout);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void connect(String address, BleConnectCallback<T> callback) {
        String name = null;
        for (String[] entry : namedDevices()) {
            if (entry[1].equalsIgnoreCase(address)) {
                name = entry[0];
            }
        }
        T known;
        synchronized (locker) {
            known = connected.get(address);
        }
        connect(known != null ? known : (T) new BleDevice(address, name), callback);
    }

    private T connectedDevice(T device) {
        synchronized (locker) {
            return device == null ? null : connected.get(device.getBleAddress());
        }
    }

    public void enableNotify(T device, boolean enable, BleNotiftCallback<T> callback) {
        if (connectedDevice(device) == null) {
            return;
        }
        if (enable) {
            notifyCallbacks.put(device.getBleAddress(), callback);
            main().post(() -> callback.onNotifySuccess(device));
        } else {
            notifyCallbacks.remove(device.getBleAddress());
        }
    }

    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        if (connectedDevice(device) == null) {
            main().post(() -> callback.onWiteFailed(device, BluetoothGatt.GATT_FAILURE));
            return false;
        }
        synchronized (locker) {
            List<byte[]> frames = written.get(device.getBleAddress());
            if (frames == null) {
                frames = new ArrayList<>();
                written.put(device.getBleAddress(), frames);
            }
            frames.add(data.clone());
        }
        BluetoothGattCharacteristic characteristic = characteristic(OPTIONS.uuidWriteCha, data);
        // No GATT write takes place in this stub: success is posted at once with a new
        // characteristic that holds a copy of the data under the configured write UUID.
        main().post(() -> callback.onWriteSuccess(device, characteristic));
        return true;
    }

    public void setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        T device;
        synchronized (locker) {
            device = connected.get(address);
        }
        if (device != null) {
            // The library negotiates the MTU with the device, but this stub reports success at
            // once with the request capped at 517.
            main().post(() -> callback.onMtuChanged(device, Math.min(mtu, 517), BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void disconnect(T device) {
        T known;
        synchronized (locker) {
            known = connected.remove(device.getBleAddress());
        }
        notifyCallbacks.remove(device.getBleAddress());
        device.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        BleConnectCallback<T> callback = connectCallbacks.remove(device.getBleAddress());
        if (known != null) {
            known.setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            if (callback != null) {
                main().post(() -> callback.onConnectionChanged(known));
            }
        }
    }

    public void disconnectAll() {
        for (T device : getConnetedDevices()) {
            disconnect(device);
        }
    }

    public List<T> getConnetedDevices() {
        synchronized (locker) {
            return new ArrayList<>(connected.values());
        }
    }

    /** Bluetooth stays on here, so the callback is never called. */
    public void setBleStatusCallback(BleStatusCallback callback) {
    }

    /** The frames written to a device, oldest first. */
    public List<byte[]> written(String address) {
        synchronized (locker) {
            List<byte[]> frames = written.get(address);
            return frames == null ? new ArrayList<>() : new ArrayList<>(frames);
        }
    }

    /**
     * Delivers bytes the device sends on its notify characteristic to the callback the app enabled for it.
     * Returns false when the device is not connected or has no notification enabled.
     */
    public boolean deliverNotification(String address, byte[] bytes) {
        T device;
        synchronized (locker) {
            device = connected.get(address);
        }
        BleNotiftCallback<T> callback = notifyCallbacks.get(address);
        if (device == null || callback == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = characteristic(OPTIONS.uuidNotify, bytes);
        main().post(() -> callback.onChanged(device, characteristic));
        return true;
    }

    @SuppressWarnings("deprecation")
    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.setValue(value.clone());
        return characteristic;
    }

    /** The settings the app gives before first use; only those that matter without a radio are kept. */
    public static class Options {
        long scanPeriod = 10_000;
        long connectTimeout = 10_000;
        UUID uuidWriteCha = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
        UUID uuidNotify = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");

        /**
         * The library keeps the values of this setter and of the other flag and descriptor
         * setters, but this stub ignores their arguments and keeps only the timeout, scan period,
         * write UUID and notify UUID.
         */
        public Options setLogBleEnable(boolean enable) {
            return this;
        }

        public Options setThrowBleException(boolean enable) {
            return this;
        }

        public Options setLogTAG(String tag) {
            return this;
        }

        public Options setAutoConnect(boolean enable) {
            return this;
        }

        public Options setFilterScan(boolean enable) {
            return this;
        }

        public Options setConnectFailedRetryCount(int count) {
            return this;
        }

        public Options setConnectTimeout(long millis) {
            connectTimeout = millis;
            return this;
        }

        public Options setScanPeriod(long millis) {
            scanPeriod = millis;
            return this;
        }

        public Options setUuidService(UUID uuid) {
            return this;
        }

        public Options setUuidWriteCha(UUID uuid) {
            uuidWriteCha = uuid;
            return this;
        }

        public Options setUuidNotify(UUID uuid) {
            uuidNotify = uuid;
            return this;
        }

        public Options setUuidNotifyDesc(UUID uuid) {
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context) {
            // The library's create sets Ble up with the context and these options, but this stub
            // ignores the context and returns the shared instance unchanged.
            return getInstance();
        }
    }
}
