/*
 * Hosts a Tencent SupportMapFragment declared in the layout and sets up its map once in onCreate.
 * The fragment is found by id after setContentView, and its map and UI settings are kept in
 * protected fields. Zoom controls and zoom, scroll and tilt gestures are turned on, and the
 * compass is turned off. Finally the camera jumps to a fixed coordinate at zoom 15.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.eltatix.businesscircle.R;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SupportMapFragmentActivity extends AppCompatActivity {

    protected TencentMap tencentMap;
    protected UiSettings mapUiSettings;
    private SupportMapFragment supportMapFragment;
    private FragmentManager fm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_support_map_fragment);

        fm = getSupportFragmentManager();
        // map_frag must be a SupportMapFragment in activity_support_map_fragment. If it is
        // missing, findFragmentById returns null and the getMap call fails.
        supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);
        tencentMap = supportMapFragment.getMap();

        // These settings apply to the map just obtained, so they must come after getMap.
        mapUiSettings = tencentMap.getUiSettings();
        mapUiSettings.setZoomControlsEnabled(true);
        mapUiSettings.setZoomGesturesEnabled(true);
        mapUiSettings.setCompassEnabled(false);
        mapUiSettings.setScrollGesturesEnabled(true);
        mapUiSettings.setTiltGesturesEnabled(true);

        // The arguments are the target point, zoom 15, and then tilt and bearing, both 0.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(39.984066, 116.307548),
                15, 0, 0);

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        // moveCamera jumps straight to the position without an animation.
        tencentMap.moveCamera(cameraUpdate);
    }
}
