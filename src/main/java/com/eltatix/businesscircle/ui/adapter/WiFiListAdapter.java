/*
 * Lists Wi-Fi scan results, showing each SSID with a band label worked out from its frequency in
 * MHz. A click on the name view reaches the adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.net.wifi.ScanResult;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

public class WiFiListAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public WiFiListAdapter(List<ScanResult> data) {
        super(R.layout.item_popup_tv, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        AppCompatTextView tv = helper.setText(R.id.item_name_tv, item.SSID).getView(R.id.item_frequency_tv);
        // Both ranges exclude their ends: 2412 shows "2.4G" and 5180 shows "5G", while exactly
        // 2400 or 5900 falls through to the unknown-frequency label.
        if (is24GHzWifi(item.frequency)) {
            tv.setText("2.4G");
        } else if (is5GHzWifi(item.frequency)) {
            tv.setText("5G");
        }else{
            tv.setText("未知频率");
        }
        // Registering the id sends clicks on the name text to the item child click listener.
        helper.addOnClickListener(R.id.item_name_tv);
    }

    private boolean is24GHzWifi(int frequency) {
        return frequency > 2400 && frequency < 2500;
    }

    private boolean is5GHzWifi(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

}
