// Stand-in for the Tencent map SDK's map fragment (com.tencent.tencentmap): its view is a plain view that passes
// taps to the TencentMap it holds.
package com.tencent.tencentmap.mapsdk.maps;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final TencentMap map = new TencentMap();

    public TencentMap getMap() {
        return map;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                map.tap(event.getX() - v.getWidth() / 2f, event.getY() - v.getHeight() / 2f,
                        v.getResources().getDisplayMetrics().density);
            }
            return true;
        });
        return view;
    }
}
