/*
 * Serializable holder for a shop selection: a flag, the currently selected shop, and a list of
 * shops, each shop carrying an id, name, logo, coordinate strings and a master flag. Both nested
 * classes are static and also Serializable, which Java serialization needs for every object in the
 * graph. The id, name and logo getters return an empty string in place of null, but the coordinate
 * getters and getCurrentShop can return null. getShops returns a fresh empty list when none is
 * set, so items added to that list are lost.
 */
package com.eltatix.businesscircle.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述  店铺管理
 */
public class ShopManagementModel implements Serializable {

    /**
     * isMasterMchUser : false
     * currentShop : {"mchId":"","mchName":"","logo":"","isMaster":false}
     * shops : [{"mchId":"","mchName":"","logo":"","isMaster":false}]
     */
    /**
     * 是否管理门店
     */
    private boolean isMasterMchUser;
    /**
     * May be null; getCurrentShop returns it unchanged, with no empty fallback.
     */
    private CurrentShopBean currentShop;
    private List<ShopsBean> shops;

    public boolean isMasterMchUser() {
        return isMasterMchUser;
    }

    /**
     * The parameter lacks the is prefix, so plain assignment reaches the field; bean-style tools
     * see this property as masterMchUser.
     */
    public void setMasterMchUser(boolean masterMchUser) {
        isMasterMchUser = masterMchUser;
    }

    public CurrentShopBean getCurrentShop() {
        return currentShop;
    }

    public void setCurrentShop(CurrentShopBean currentShop) {
        this.currentShop = currentShop;
    }

    public List<ShopsBean> getShops() {
        // The empty list is new on each call and is not stored, so adding to it leaves shops
        // unchanged; use setShops instead. A non-null list is returned as the same instance, so
        // changes to it alter this model directly.
        if (shops == null)
            return new ArrayList<>();
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public static class CurrentShopBean implements Serializable {
        /**
         * mchId :
         * mchName :
         * logo :
         * isMaster : false
         */
        private String mchId;
        private String mchName;
        private String logo;
        /**
         * Coordinates are kept as strings, and their getters return null when unset, unlike the
         * id, name and logo getters.
         */
        private String latitude;
        private String longitude;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        private boolean isMaster;

        public String getMchId() {
            // Null maps to an empty string so callers can compare or display the id without a null
            // check; as a result, a missing id and an empty id look the same.
            if (mchId == null) {
                return "";
            }
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getMchName() {
            if (mchName == null) {
                return "";
            }
            return mchName;
        }

        public void setMchName(String mchName) {
            this.mchName = mchName;
        }

        public String getLogo() {
            if (logo == null) {
                return "";
            }
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public boolean isMaster() {
            return isMaster;
        }

        public void setMaster(boolean master) {
            isMaster = master;
        }
    }

    public static class ShopsBean implements Serializable {
        /**
         * mchId :
         * mchName :
         * logo :
         * isMaster : false
         */
        private String logo;
        private String mchId;
        //店铺名字
        private String mchName;
        private boolean isMaster;
        /**
         * 经纬度
         */
        private String longitude;
        private String latitude;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getMchId() {
            if (mchId == null) {
                return "";
            }
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public String getMchName() {
            if (mchName == null) {
                return "";
            }
            return mchName;
        }

        /**
         * The parameter is named msgName but is stored into mchName.
         */
        public void setMchName(String msgName) {
            this.mchName = msgName;
        }

        public String getLogo() {
            if (logo == null) {
                return "";
            }
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public boolean isMaster() {
            return isMaster;
        }

        public void setMaster(boolean master) {
            isMaster = master;
        }
    }
}
