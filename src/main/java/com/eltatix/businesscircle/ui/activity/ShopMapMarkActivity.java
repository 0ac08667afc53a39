/*
 * Lets the user pick a shop location on an AMap map and hands the chosen point back through the
 * event bus. Intent extras carry a starting province, city, district, district code and
 * latitude/longitude. initData places the starting marker and starts a forward geocode of the
 * region name. A map tap stores the coordinates and starts a reverse geocode, whose callback fills
 * the address fields and redraws the marker. Only once that callback has stored an address does
 * the confirm button post the fields as a TreeMap and close the screen; the MapView receives the
 * activity's lifecycle calls throughout.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseActivity;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.ThreadUtil;
import com.eltatix.businesscircle.util.XLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * 功能：店铺地图标注点
 *
 */
public class ShopMapMarkActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    /**
     * Looked up with findViewById in initData rather than view binding; each lifecycle method
     * below forwards to it.
     */
    MapView mMapView;

    private AMap aMap;
    private Marker mMarker;
    private MarkerOptions markerOption;
    private GeocodeSearch geocoderSearch;
    /**
     * Set only from a successful reverse geocode's formatted address; while empty, isSelected
     * blocks confirmation.
     */
    private String mSeleAddress;
    /**
     * Coordinates of the last map tap, written in onMapClick before its reverse geocode returns.
     */
    private double mSeleLongitude;
    private double mSeleLatitude;
    /**
     * Filled in addMarkerTopMap from a reverse geocode result; mAdress holds the formatted address
     * after splitStr has cut off the part up to the county or district.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mAdress;
    private String mAdCode;

    /**
     * Starting region from the intent; getExtraDistrictCode is also the adcode matched in district
     * searches and in isRange.
     */
    private String getExtraProvince;
    private String getExtraCity;
    private String getExtraDistrict;
    private String getExtraDistrictCode;

    /**
     * Coordinates arrive as strings and are parsed with Double.parseDouble in initData and
     * activate, so both must be numeric text; both zero means there is no preset point.
     */
    private String getExtraLatCode;
    private String getExtraLongCode;

    public static final String EXTRA_LAT_CODE = "extra_lat";
    public static final String EXTRA_LONG_CODE = "extra_long";

    public static final String EXTRA_PROVINCE = "extra_province";
    public static final String EXTRA_CITY = "extra_city";
    public static final String EXTRA_DISTRICT = "extra_district";
    public static final String EXTRA_DISTRICT_CODE = "extra_district_code";

    private static final String TAG = "ShopMapMarkActivity";

    /**
     * Holds the last result of isRange.
     */
    private boolean isRange=false;

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * onLocationChanged returns early while this listener is null.
     */
    private OnLocationChangedListener mListener;

    /**
     * Cleared by the first successful location fix; later fixes are only logged.
     */
    private boolean isFirstLocation=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_map_mark;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_shop_map_point);
        toolbarRightTv.setText(R.string.btn_confirm);
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getExtraProvince = getIntent().getStringExtra(EXTRA_PROVINCE);
        getExtraCity = getIntent().getStringExtra(EXTRA_CITY);
        getExtraDistrict = getIntent().getStringExtra(EXTRA_DISTRICT);
        getExtraDistrictCode = getIntent().getStringExtra(EXTRA_DISTRICT_CODE);
        getExtraLatCode = getIntent().getStringExtra(EXTRA_LAT_CODE);
        getExtraLongCode = getIntent().getStringExtra(EXTRA_LONG_CODE);
        XLog.d(getExtraProvince + "-----------" + getExtraCity + "-----------" + getExtraDistrict + "-----------" + getExtraDistrictCode+"-----------"+sHA1(this));

        mMapView = findViewById(R.id.map);
        // The MapView needs onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        //实例化
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Map taps drive selection through onMapClick.
        aMap.setOnMapClickListener(this);

        UiSettings mUiSettings = aMap.getUiSettings();

        setUpMap(mUiSettings);

        // One GeocodeSearch serves both the forward lookup here and the reverse lookups from map
        // taps; both report to mOnGeocodeSearchListener.
        geocoderSearch = new GeocodeSearch(this);
        // 设置逆地理编码监听
        geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener);

        // The dialog is dismissed in whichever geocode callback fires.
        showDialog("加载中...");
        // The region name is plain concatenation, e.g. "浙江省" + "杭州市" + "西湖区" gives "浙江省杭州市西湖区"; a
        // null extra becomes the text "null". The same string is passed as both the address and
        // the city argument.
        GeocodeQuery query = new GeocodeQuery(String.format("%s%s%s",getExtraProvince,getExtraCity,getExtraDistrict),
                String.format("%s%s%s",getExtraProvince,getExtraCity,getExtraDistrict));
        geocoderSearch.getFromLocationNameAsyn(query);

        //传的lan和longi不为空，直接使用
        if (markerOption == null) markerOption = new MarkerOptions();
        // Throws if either coordinate extra is null or not a number, since parseDouble needs
        // numeric text.
        LatLng latLng = new LatLng(Double.parseDouble(getExtraLatCode), Double.parseDouble(getExtraLongCode));
        // With a preset point the options get the pressed icon, that position and dragging; if
        // either value is zero the marker is still added with the options as they stand, and the
        // camera still moves to the parsed point.
        if (Double.parseDouble(getExtraLatCode)!=0&&Double.parseDouble(getExtraLongCode)!=0) {
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_marker_pressed))
                    .position(latLng)
                    .draggable(true);
        }
        mMarker = aMap.addMarker(markerOption);
        mMarker.showInfoWindow();// 显示信息窗口
        // Centres the camera on the intent's point at zoom level 15.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap(UiSettings uiSettings) {
        // 缩放按钮
        uiSettings.setZoomControlsEnabled(true);

        // 设置地图是否可以手势缩放大小
        uiSettings.setZoomGesturesEnabled(true);

        // 控制比例尺控件是否显示
        uiSettings.setScaleControlsEnabled(true);

        // 设置地图默认的指南针是否显示
        uiSettings.setCompassEnabled(true);

        // 设置地图是否可以通过手势移动
        uiSettings.setScrollGesturesEnabled(true);

        // 设置地图是否可以通过手势倾斜
        uiSettings.setTiltGesturesEnabled(true);
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle(){
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(180, 3, 145, 255));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));
        // 设置定位蓝点的Style
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Both toolbar views are wired to this method by the view binding.
     */
    @OnClick({R.id.toolbarRightTv, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // A repeated fast click on the same view is dropped before either action runs.
        if (SingleClickUtil.isFastClick(view))
            return;
        switch (view.getId()) {
            case R.id.toolbarRightTv:
                // Needs an address from a reverse geocode; otherwise isSelected shows a warning
                // and the screen stays open.
                if (isSelected()) {
                    // TreeMap sorts the keys (adCode, adress, city, district, latitude, longitude,
                    // province, selectedAddress); the coordinates go in as boxed doubles and the
                    // strings come straight from the last reverse geocode.
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("longitude",mSeleLongitude);
                    treeMap.put("latitude",mSeleLatitude);
                    treeMap.put("selectedAddress",mSeleAddress);
                    treeMap.put("adress",mAdress);
                    treeMap.put("province",mProvince);
                    treeMap.put("city",mCity);
                    treeMap.put("district",mDistrict);
                    treeMap.put("adCode",mAdCode);
                    // Subscribers recognise the result by EVENT_CODE_LONGITUDE_LATITUDE; the event
                    // goes out before finish.
                    EventBusUtil.sendEvent(new MessageEvent(CommonTools.EVENT_CODE_LONGITUDE_LATITUDE,treeMap));
                    finish();
                }
                break;
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    private boolean isSelected() {
        if (TextUtils.isEmpty(mSeleAddress)) {
            toastWarning("请在地图上点击标注位置");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each of these lifecycle calls to resume, pause, destroy and save its
        // state.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null)
            mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's own state in the bundle that initData later hands to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Handles both directions: reverse results come from map taps, the forward result from the
     * region lookup in initData.
     */
    private GeocodeSearch.OnGeocodeSearchListener mOnGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            dismissDialog();
            // Any other code is only logged, so the previous address and marker stay as they were.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                        mSeleAddress= result.getRegeocodeAddress().getFormatAddress();
                        XLog.d(mSeleAddress);
                            // Places the marker at the coordinates stored by onMapClick, not at a
                            // position from the result, so it sits where the user tapped.
                            addMarkerTopMap(mSeleLatitude, mSeleLongitude, result.getRegeocodeAddress().getProvince(), result.getRegeocodeAddress().getCity(),
                                    result.getRegeocodeAddress().getDistrict(), mSeleAddress,result.getRegeocodeAddress().getAdCode());
                } else {
                    toast("对不起,没有搜索到相关数据");
                }
            } else {
                XLog.d("逆地理编码失败:" + rCode);
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult result, int rCode) {
            dismissDialog();
            // CODE_AMAP_SUCCESS is the only result code treated as success.
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                // A missing or empty list asks the user to move the view by hand.
                if (result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    GeocodeAddress address = result.getGeocodeAddressList().get(0);
                } else {
                    toast("位置查找失败,请手动移动视图");
                }
            } else {
                XLog.d("响应地理编码查询失败:" + rCode);
            }
        }
    };

    /**
     * Draws the outline of the district whose adcode matches the intent's district code, for
     * searches started by canvasAreaRang.
     */
    private DistrictSearch.OnDistrictSearchListener mOnDistrictSearchListener = new DistrictSearch.OnDistrictSearchListener() {
        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            if (districtResult != null && districtResult.getDistrict() != null) {
                // CODE_AMAP_SUCCESS is the only error code taken as success here.
                if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                    DistrictItem districtItem = null;
                    for (int i = 0; i < districtResult.getDistrict().size(); i++) {
                        // The first match wins. getExtraDistrictCode must be non-null or equals
                        // throws; with no match the method returns without drawing.
                        if (getExtraDistrictCode.equals(districtResult.getDistrict().get(i).getAdcode())) {
                            districtItem = districtResult.getDistrict().get(i);
                            break;
                        }
                    }
                    if (districtItem == null)
                        return;

                    // An effectively final copy so the lambda can capture it.
                    DistrictItem finalDistrictItem = districtItem;
                    // Boundary parsing runs on a ThreadUtil worker rather than on the callback
                    // thread.
                    ThreadUtil.getInstance().execute(() -> {
                        String[] polyStr = finalDistrictItem.districtBoundary();
                        if (polyStr == null || polyStr.length == 0) {
                            return;
                        }
                        for (String str : polyStr) {
                            // Each boundary string lists "lng,lat" pairs separated by semicolons;
                            // one polyline is drawn per string.
                            String[] lat = str.split(";");
                            PolylineOptions polylineOption = new PolylineOptions();
                            boolean isFirst = true;
                            LatLng firstLatLng = null;
                            for (String latStr : lat) {

                                String[] lats = latStr.split(",");
                                if (isFirst) {
                                    isFirst = false;
                                    // Index 1 is latitude and index 0 longitude, e.g. "120.1,30.2"
                                    // becomes LatLng(30.2, 120.1).
                                    firstLatLng = new LatLng(Double.parseDouble(lats[1]),
                                            Double.parseDouble(lats[0]));
                                }
                                polylineOption.add(new LatLng(Double.parseDouble(lats[1]),
                                        Double.parseDouble(lats[0])));

                            }
                            if (firstLatLng != null) {
                                // Adding the first point again closes the ring, e.g. points A;B;C
                                // are drawn as A-B-C-A.
                                polylineOption.add(firstLatLng);
                            }
                            // Width 15 and red at alpha 100 of 255, so the map shows through the
                            // line.
                            polylineOption.width(15).color(Color.argb(100, 255, 0, 0));
                            aMap.addPolyline(polylineOption);

                        }
                    });
                }
            }
        }
    };

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Location starts only when both intent coordinates are zero, meaning no preset point;
        // once a client exists it is not created or started again.
        if (Double.parseDouble(getExtraLatCode)==0&&Double.parseDouble(getExtraLongCode)==0) {
            if (mlocationClient == null) {
                mlocationClient = new AMapLocationClient(this);
                //初始化定位参数
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // Fixes arrive in onLocationChanged; onMapClick stops the client once the user
                // picks a point.
                mlocationClient.startLocation();
            }
        }
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener == null || aMapLocation == null) {
            return;
        }
        if (aMapLocation != null) {
            // Error code 0 is the success case; any other code shows a toast and is logged.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng curLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // Only the first successful fix clears the flag; later ones go to the log branch.
                if (isFirstLocation) {
                    isFirstLocation=false;

                } else {
                    XLog.e(TAG,"回调了" + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
                }
            } else {
                toastError("定位失败"+ aMapLocation.getErrorCode());
                XLog.e(TAG,"定位失败" + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 定位完成后回调函数
     *
     * @param location
     */
    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            XLog.e(TAG,"onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: "
                    + location.getLongitude());
            // errorCode, errorInfo and locationType are read from the Location extras; without
            // extras nothing more is read.
            Bundle bundle = location.getExtras();
            if (bundle == null) {
                return;
            }
            int errorCode = bundle.getInt("errorCode");
            String errorInfo = bundle.getString("errorInfo");
            // 定位类型，可能为GPS WIFI等
            int locationType = bundle.getInt("locationType");
            LatLng curLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * 判断当前位置
     *
     * @param aMap
     * @param latlngs
     * @param point
     * @return
     */
    public static boolean polygonCon(AMap aMap, List<LatLng> latlngs, LatLng point) {
        // Tests containment by adding an invisible polygon to aMap, asking contains, and then
        // removing the polygon so the map is left as it was. For example, the square
        // (0,0),(0,1),(1,1),(1,0) contains (0.5,0.5) but not (2,2).
        PolygonOptions polygonOption = new PolygonOptions();
        for (LatLng p : latlngs) {
            polygonOption.add(p);
        }
        polygonOption.visible(false);
        Polygon polygon = aMap.addPolygon(polygonOption);

        boolean isContain = polygon.contains(point);
        polygon.remove();
        return isContain;
    }

    @Override
    public void onMapClick(LatLng latLng) {//点击切换标注地址
        // A running location client is stopped once the user picks a point by hand.
        if (mlocationClient != null && mlocationClient.isStarted())
            mlocationClient.stopLocation();
        // Stored before the lookup, because onRegeocodeSearched reads these fields to place the
        // marker.
        mSeleLongitude = latLng.longitude;
        mSeleLatitude = latLng.latitude;
        showDialog("位置查询中...");
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Reverse geocode with a 200-metre radius in AMap coordinates; the dialog shown above is
        // closed in the callback.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Records the region fields that the confirm event sends, then replaces the marker with one
     * titled "province city district" and a snippet of the trimmed address followed by 附近.
     */
    private void addMarkerTopMap(double selLatitude, double selLongitude, String province, String city, String district, String selAddress, String adCode) {
        if (markerOption == null) markerOption = new MarkerOptions();
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mAdCode = adCode;
        mAdress = splitStr(selAddress);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_marker_pressed))
                .position(new LatLng(selLatitude, selLongitude))
                .title(String.format("%s %s %s", province, city, district))
                .snippet(mAdress + "附近")
                .draggable(true);
        // Removing the old marker first leaves only one marker on the map.
        if (mMarker != null) mMarker.remove();
        mMarker = aMap.addMarker(markerOption);
        mMarker.showInfoWindow();// 显示信息窗口
    }

    /**
     * 截取省市区
     *
     * @param selAddress
     * @return
     */
    private String splitStr(String selAddress) {
        int lastDistrict;
        // Cuts off everything up to and including the first 县, or else the first 区; e.g.
        // "浙江省杭州市西湖区文三路" gives "文三路". Text with neither character is returned unchanged, and
        // selAddress must be non-null.
        if (selAddress.contains("县"))
            lastDistrict = selAddress.indexOf("县");
        else
            lastDistrict = selAddress.indexOf("区");

        if (lastDistrict != -1)
            selAddress = selAddress.substring(lastDistrict + 1);

        return selAddress;
    }

    /**
     * 判断是否在范围内
     * @param s
     * @return
     */
    private boolean isRange(String s) {
        // Stores and returns whether s equals the intent's district code; s must be non-null.
        return isRange=s.equals(getExtraDistrictCode);
    }

    /**
     * 画区域
     *
     * @param canvasDistrict
     */
    private void canvasAreaRang(String canvasDistrict) {
        // Asynchronous search by name with boundary data switched on; mOnDistrictSearchListener
        // receives the result and draws the outline.
        DistrictSearch districtSearch = new DistrictSearch(getApplicationContext());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(canvasDistrict);
        query.setShowBoundary(true);
        districtSearch.setQuery(query);
        districtSearch.setOnDistrictSearchListener(mOnDistrictSearchListener);
        districtSearch.searchDistrictAsyn();
    }

    /**
     * 获取应用SHA1值
     *
     * @param context
     * @return
     */
    public static String sHA1(Context context) {
        try {
            // Reads the app's first signing certificate via GET_SIGNATURES and hashes it with
            // SHA1.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            // Each byte becomes two uppercase hex digits followed by a colon, with single digits
            // padded by a 0, e.g. 0x0A gives "0A:".
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon; a 20-byte SHA1 digest gives 59 characters.
            return result.substring(0, result.length()-1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so callers get null on failure.
        return null;

    }
}
