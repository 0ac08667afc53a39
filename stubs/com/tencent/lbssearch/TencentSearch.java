// Stand-in for the Tencent location search cloud (com.tencent.lbssearch), which this host cannot reach. Reverse
// geocoding answers, on the main thread, with the nearest place of the system property "geo.places"
// (standin.Geo), or fails with 404 when no place is known.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;

import standin.Geo;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        Geo.Place place = Geo.nearest(param.getLocation().latitude, param.getLocation().longitude);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (place == null) {
                listener.onFailure(404, "no address known for " + param.getLocation(), null);
                return;
            }
            Geo2AddressResultObject answer = new Geo2AddressResultObject();
            answer.message = "query ok";
            answer.result = new Geo2AddressResultObject.ReverseAddressResult();
            answer.result.address = place.province + place.city + place.district + place.address;
            answer.result.formatted_addresses = new Geo2AddressResultObject.FormattedAddresses();
            answer.result.formatted_addresses.recommend = place.address;
            answer.result.ad_info = new Geo2AddressResultObject.AdInfo();
            answer.result.ad_info.province = place.province;
            answer.result.ad_info.city = place.city;
            answer.result.ad_info.district = place.district;
            answer.result.ad_info.adcode = place.adcode;
            listener.onSuccess(200, answer);
        });
    }
}
