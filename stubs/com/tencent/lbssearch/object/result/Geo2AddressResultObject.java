// Stand-in for the Tencent location search SDK's reverse geocoding answer (com.tencent.lbssearch): the fields the
// app reads.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result;

    public static class ReverseAddressResult {
        public String address;
        public FormattedAddresses formatted_addresses;
        public AdInfo ad_info;
    }

    public static class FormattedAddresses {
        public String recommend;
    }

    public static class AdInfo {
        public String province;
        public String city;
        public String district;
        public String adcode;
    }
}
