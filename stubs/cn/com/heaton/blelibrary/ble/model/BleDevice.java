// Stand-in for the BLE library's device model (cn.com.heaton.blelibrary): a named address with a connection state.
// Written from the app's calls; Parcelable for intent extras and plain fields for Gson. Two devices are equal when
// their addresses are.
package cn.com.heaton.blelibrary.ble.model;

import android.bluetooth.BluetoothProfile;
import android.os.Parcel;
import android.os.Parcelable;

public class BleDevice implements Parcelable {
    private String bleAddress;
    private String bleName;
    private int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    public BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleName() {
        return bleName;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int state) {
        this.connectionState = state;
    }

    public boolean isConnected() {
        return connectionState == BluetoothProfile.STATE_CONNECTED;
    }

    public boolean isConnectting() {
        return connectionState == BluetoothProfile.STATE_CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == BluetoothProfile.STATE_DISCONNECTED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && String.valueOf(bleAddress).equals(String.valueOf(((BleDevice) o).bleAddress));
    }

    @Override
    public int hashCode() {
        return String.valueOf(bleAddress).hashCode();
    }

    @Override
    public String toString() {
        return "BleDevice{name=" + bleName + ", address=" + bleAddress + ", state=" + connectionState + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bleAddress);
        dest.writeString(bleName);
        dest.writeInt(connectionState);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            BleDevice device = new BleDevice(in.readString(), in.readString());
            device.connectionState = in.readInt();
            return device;
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
