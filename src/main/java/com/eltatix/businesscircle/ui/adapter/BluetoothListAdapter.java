/*
 * Lists BLE devices with their name, or 未知设备 when the name is empty, plus their address and a
 * connection-state label. The border layout reports taps through the child-click callback.
 * addDevice skips duplicates by address and inserts through addData, which refreshes the list.
 * addDevices skips entries the list already contains and appends them directly.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

public class BluetoothListAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public BluetoothListAdapter(List<BleDevice> devices) {
        super(R.layout.item_bluetooth_list, devices);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        helper.setText(R.id.item_name_tv, TextUtils.isEmpty(item.getBleName()) ? "未知设备" : item.getBleName())
                .setText(R.id.item_address_tv, String.format("蓝牙地址:%s", item.getBleAddress()));

        AppCompatTextView connectBtn = helper.getView(R.id.item_state_tv);
        // Connecting is checked first, so a device flagged both connecting and connected reads
        // 正在连接中....
        if (item.isConnectting()) {
            connectBtn.setText("正在连接中...");
        } else if (item.isConnected()) {
            connectBtn.setText("已连接");
        } else {
            connectBtn.setText("未连接");
        }
        helper.addOnClickListener(R.id.border_layout);
    }

    public void addDevice(BleDevice bleDevice) {
        for (BleDevice device : getData()) {
            // A device whose address is already listed is dropped, and the existing entry with its
            // connection state stays in place.
            if (device.getBleAddress().equals(bleDevice.getBleAddress())) {
                return;
            }
        }
        addData(bleDevice);
    }

    public void addDevices(List<BleDevice> list) {
        for (BleDevice bleDevice : list) {
            // Items are appended straight to the backing list without any notify, so they appear
            // only after the caller refreshes the adapter.
            if (!getData().contains(bleDevice)) {
                getData().add(bleDevice);
            }
        }
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }
}
