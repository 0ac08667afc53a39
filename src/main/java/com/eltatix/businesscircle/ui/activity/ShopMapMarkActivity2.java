/*
 * Lets the user pick a shop position on a map and sends the chosen coordinates, address and region
 * back over the event bus. onCreate reads the start coordinates from the intent. If both are
 * nonzero it centres the map there and reverse-geocodes. Otherwise it starts location updates, and
 * when both values are zero the first fix becomes the start point. A map tap or POI tap sets new
 * coordinates and clears the address. Each successful reverse-geocode sets the address, region
 * fields and marker, and the confirm button publishes only once an address is set.
 */
package com.eltatix.businesscircle.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.XLog;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.List;
import java.util.TreeMap;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopMapMarkActivity2 extends SupportMapFragmentActivity implements EasyPermissions.PermissionCallbacks,
        LocationSource, TencentLocationListener, TencentMap.OnMapClickListener, TencentMap.OnMapPoiClickListener {

    /**
     * Region and address from the latest successful reverse-geocode, set in addMarkerTopMap and
     * sent on confirm; a failed lookup leaves the previous values.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mAdCode;
    private String mAdress;


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    /**
     * Raw intent extras; the two coordinate strings go through Double.parseDouble, so a missing or
     * non-numeric value throws inside onCreate.
     */
    private String getExtraProvince;
    private String getExtraCity;
    private String getExtraDistrict;
    private String getExtraDistrictCode;
    private String getExtraLatCode;
    private String getExtraLongCode;

    /**
     * Set up only in initLocation, so it stays null when a nonzero start position was passed in;
     * deactivate clears it.
     */
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private static final int TYPE_BITMAP = 0;

    private MarkerOptions markerOption;
    /**
     * Extra keys read in onCreate; latitude and longitude are passed as strings, not doubles.
     */
    public static final String EXTRA_PROVINCE = "extra_province";
    public static final String EXTRA_CITY = "extra_city";
    public static final String EXTRA_LAT_CODE = "extra_lat";
    public static final String EXTRA_LONG_CODE = "extra_long";
    public static final String EXTRA_DISTRICT = "extra_district";
    public static final String EXTRA_DISTRICT_CODE = "extra_district_code";
    /**
     * Current selection; zero means no position yet, which onLocationChanged tests so that only
     * the first fix is applied.
     */
    private double mSeleLongitude;
    private LatLng latLng;
    /**
     * Non-empty only after a reverse-geocode succeeds; map and POI taps clear it, and isSelected
     * checks it before confirming.
     */
    private String mSeleAddress;

    private double mSeleLatitude;
    /**
     * The marker with the info window; each geocode replaces it instead of adding another.
     */
    private Marker mMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Map setup continues while the request is pending; onPermissionsGranted only logs, so
        // granting does not restart location.
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Log.i("location", "已获取权限");
        } else {
            EasyPermissions.requestPermissions(this, "必要的权限", 0, permissions);
        }
        tencentMap.setOnMapClickListener(this);
        tencentMap.setOnMapPoiClickListener(this);
        getExtraProvince = getIntent().getStringExtra(EXTRA_PROVINCE);
        getExtraCity = getIntent().getStringExtra(EXTRA_CITY);
        getExtraDistrict = getIntent().getStringExtra(EXTRA_DISTRICT);
        getExtraDistrictCode = getIntent().getStringExtra(EXTRA_DISTRICT_CODE);
        getExtraLatCode = getIntent().getStringExtra(EXTRA_LAT_CODE);
        getExtraLongCode = getIntent().getStringExtra(EXTRA_LONG_CODE);
        mSeleLongitude = Double.parseDouble(getExtraLongCode);
        // Example: extras "0" and "0" give 0.0 and 0.0, which takes the location branch below.
        mSeleLatitude = Double.parseDouble(getExtraLatCode);
        if (markerOption == null) {
            markerOption = new MarkerOptions();
        }
        mapUiSettings.setMyLocationButtonEnabled(true); // 显示默认的定位按钮
        // A zero in either value also takes the else branch; with longitude 0 and latitude 30.5,
        // updates start but onLocationChanged never adopts a fix, because it needs both values
        // zero.
        if (mSeleLongitude != 0 && mSeleLatitude != 0) {
            latLng = new LatLng();
            latLng.setLatitude(Double.parseDouble(getExtraLatCode));
            latLng.setLongitude(Double.parseDouble(getExtraLongCode));
            // Zoom 15 with tilt and rotation 0, the same camera used after each geocode.
            tencentMap.moveCamera(CameraUpdateFactory
                    .newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
            reGeocoder(latLng);

        } else {
            initLocation();//定位回调后再获取数据，不然会获取不到经纬度
        }

        AppCompatImageView back = findViewById(R.id.toolbarBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        AppCompatTextView ok = findViewById(R.id.toolbarRightTv);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no address, isSelected shows a toast and the screen stays open.
                if (isSelected()) {
                    // Coordinates go in as boxed doubles and the rest as strings; selectedAddress
                    // and adress hold the same recommended address after a successful lookup.
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("longitude", mSeleLongitude);
                    map.put("latitude", mSeleLatitude);
                    map.put("selectedAddress", mSeleAddress);
                    map.put("adress", mAdress);
                    map.put("province", mProvince);
                    map.put("city", mCity);
                    map.put("district", mDistrict);
                    map.put("adCode", mAdCode);
                    EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_LONGITUDE_LATITUDE, map));
                    finish();
                }
            }
        });
    }


    /**
     * Scales the decoded drawable to exactly 40 by 68 pixels without keeping its aspect: an 80 by
     * 100 source gets x scale 0.5 and y scale 0.68.
     */
    private Bitmap getBitMap(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // 缩放为 40x68 的图标
        float zoomScale = 40f / width;
        float zoomScaley = 68f / height;
        matrix.postScale(zoomScale, zoomScaley);
        return Bitmap.createBitmap(bitmap, 0, 0, width,
                height, matrix, true);
    }

    /**
     * The map calls this after initLocation registers this activity as its location source. Fixes
     * go to onLocationChanged on the calling thread's looper, a return of 1, 2 or 3 shows a toast,
     * and other values are ignored.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
        switch (error) {
            case 1:
                Toast.makeText(this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * 添加标记到地图上
     */
    private void addMarkerTopMap(double latitude, double longitude, String province, String city, String district, String address, String adcode) {
        if (markerOption == null) {
            markerOption = new MarkerOptions();
        }
        // Cached here so the confirm button can send them.
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mAdCode = adcode;
        mAdress = address;
        // The same MarkerOptions object is reconfigured each time with the new position, with the
        // address as the snippet.
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(getBitMap(R.drawable.gps_marker_pressed))).position(new LatLng(latitude, longitude))
                .snippet(address).draggable(true);

        // Removing the previous marker keeps at most one info-window marker on the map.
        if (null != mMarker) {
            mMarker.remove();
        }
        mMarker = tencentMap.addMarker(markerOption);
        mMarker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    /**
     * Drops everything up to and including the first "县" if present, otherwise the first "区".
     * "AB区CD" becomes "CD", text with neither is returned unchanged, and a null input throws.
     */
    private String splitStr(String original) {
        int index = 0;
        if (original.contains("县")) {
            index = original.indexOf("县");
        } else {
            index = original.indexOf("区");
        }

        if (index != -1) {
            original = original.substring(index + 1);
        }
        return original;
    }

    @Override
    public void deactivate() {
        // Stops updates and releases the manager, request and map listener.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        locationRequest = null;
        locationChangedListener = null;
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) { //权限申请成功
        Log.e("location quest: ", "success");
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        Log.e("location quest: ", "failed");
    }

    @Override
    public void onMapClick(LatLng clickedLatLng) {
        // The coordinates change immediately and the previous address is cleared; the region
        // fields change only when geocoding succeeds.
        mSeleLongitude = clickedLatLng.longitude;
        mSeleLatitude = clickedLatLng.latitude;
        mSeleAddress = null;
        reGeocoder(clickedLatLng);
    }

    /**
     * Clears every overlay, including the previous info-window marker, then adds a plain marker.
     * reGeocoder calls this just before addMarkerTopMap, which adds the info-window marker on top.
     */
    private void setMarker(LatLng latLng) {
//设置图标样式
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getBitMap(R.drawable.gps_marker_pressed));
        markerOption.position(latLng).icon(bitmapDescriptor);
        tencentMap.clear();
//添加图标
        tencentMap.addMarker(markerOption);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String detail) {
        // Fixes reach the map's blue dot only when there is no error and the map has activated
        // this source.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            Location loc = new Location(location.getProvider());
            loc.setLatitude(location.getLatitude());
            loc.setLongitude(location.getLongitude());
            loc.setAccuracy(location.getAccuracy());
            locationChangedListener.onLocationChanged(loc);
            // Both zero only before any selection, so only the first fix becomes the selection;
            // later fixes just move the dot.
            if (mSeleLongitude == 0 && mSeleLatitude == 0) {
                mSeleLongitude = location.getLongitude();
                mSeleLatitude = location.getLatitude();
                latLng = new LatLng();
                latLng.setLatitude(mSeleLatitude);
                latLng.setLongitude(mSeleLongitude);
                tencentMap.moveCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
                reGeocoder(latLng);
            }
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    private void initLocation() {
        locationManager = TencentLocationManager.getInstance(this);
        // GCJ-02 coordinates with a 3000 ms interval; setting this activity as location source
        // makes the map call activate.
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // 创建定位请求
        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(3000);  //设置定位请求的间隔周期，单位：ms
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * 逆地址解析获取详细地址
     */
    protected void reGeocoder(final LatLng mEndLatlng) {
        // A null point is ignored without a request.
        if (null == mEndLatlng) {
            return;
        }
        //创建TencentSearch实例
        TencentSearch tencentSearch = new TencentSearch(this);
        //创建逆地址解析参数对象
        Geo2AddressParam param = new Geo2AddressParam(mEndLatlng).getPoi(true).setPoiOptions(new Geo2AddressParam.PoiOptions()
                .setRadius(1000).setCategorys("面包").setPolicy(2));
        //发起请求并设置返回结果的回调接口
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null result or missing formatted address ends quietly; after a tap the address
                // stays cleared, so confirm is refused.
                if (null == baseObject) {
                    return;
                }
                Geo2AddressResultObject obj = (Geo2AddressResultObject) baseObject;
                if (null == obj.result.formatted_addresses) {
                    return;
                }
                // The recommended address becomes the selection, and the coordinates are set again
                // to this request's point.
                mSeleAddress = obj.result.formatted_addresses.recommend;
                mSeleLongitude = mEndLatlng.longitude;
                mSeleLatitude = mEndLatlng.latitude;
                //设置中心点和地图缩放级别
                tencentMap.moveCamera(CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(mEndLatlng, 15, 0, 0)));
                setMarker(mEndLatlng);
                XLog.d(mSeleAddress);
                // Region fields come from the result's ad_info, and the recommended address is
                // cached with them.
                addMarkerTopMap(mEndLatlng.latitude, mEndLatlng.longitude, obj.result.ad_info.province, obj.result.ad_info.city
                        , obj.result.ad_info.district, mSeleAddress, obj.result.ad_info.adcode);
            }


            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                // Only a toast is shown; after a tap the address stays null until a later lookup
                // succeeds.
                Toast.makeText(ShopMapMarkActivity2.this, "逆地理编码发生错误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the address is checked; coordinates alone never allow a confirm.
     */
    private boolean isSelected() {
        boolean flag = true;
        if (TextUtils.isEmpty(mSeleAddress)) {
            flag = false;
            Toast.makeText(ShopMapMarkActivity2.this, "请在地图上点击标注位置", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    @Override
    public void onClicked(MapPoi mapPoi) {
        // Treated like a map tap: the POI's position becomes the selection and its address is
        // looked up again.
        mSeleLongitude = mapPoi.getPosition().getLongitude();
        mSeleLatitude = mapPoi.getPosition().getLatitude();
        mSeleAddress = null;
        latLng = new LatLng();
        latLng.setLatitude(mSeleLatitude);
        latLng.setLongitude(mSeleLongitude);
        reGeocoder(latLng);
    }
}
