/*
 * Describes one purchasable package, following the field notes above. It holds the price, ad
 * earnings figures, a zero-rate amount, an expected-free count, the period and the purchase state
 * with buy time and validity. As a Parcelable, writeToParcel writes all fourteen fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * order. The isBuy flag travels as one byte. The image, name, buy time and validity getters turn
 * null into "", while every number defaults to zero.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenCreditBusinessModel implements Parcelable {

    /**
     *   id: 4,//套餐ID
     *         name:"年套餐"，//套餐名称
     *         img：“xxxx.img"，//图片
     *         payMoney:1000.00，//支付金额
     *         getAdRate：3.65，//获得日广告位收益率
     *         adEarningsEveryday：3.65，//广告位每日收益
     *         totalAdEarnings：3650.00，//广告位总收益
     *         zeroRateMoney：100000.00，//零利率金额
     *         exceptFree：400，//预期再免费
     *         period：12，//有效期
     *         orderId:1,//订单ID	不为空则已购买
     *         isBuy:true,//是否已经购买
     *         buyTime"2020-06-06 00:00",//购买时间
     *         validity: "2020-06-06",//有效期至
     */
    private int id;
    private String img;
    private String name;
    private double payMoney;
    private double getAdRate;
    private double adEarningsEveryday;
    private double totalAdEarnings;
    private double zeroRateMoney;
    private double exceptFree;
    private int period;
    private int orderId;
    private boolean isBuy;
    private String buyTime;
    private String validity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img==null?"":img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * The field itself is named getAdRate, so the bean accessors become getGetAdRate and
     * setGetAdRate. Renaming either one changes the property name that callers see.
     */
    public double getGetAdRate() {
        return getAdRate;
    }

    public void setGetAdRate(double getAdRate) {
        this.getAdRate = getAdRate;
    }

    public double getAdEarningsEveryday() {
        return adEarningsEveryday;
    }

    public void setAdEarningsEveryday(double adEarningsEveryday) {
        this.adEarningsEveryday = adEarningsEveryday;
    }

    public double getTotalAdEarnings() {
        return totalAdEarnings;
    }

    public void setTotalAdEarnings(double totalAdEarnings) {
        this.totalAdEarnings = totalAdEarnings;
    }

    public double getZeroRateMoney() {
        return zeroRateMoney;
    }

    public void setZeroRateMoney(double zeroRateMoney) {
        this.zeroRateMoney = zeroRateMoney;
    }

    public double getExceptFree() {
        return exceptFree;
    }

    public void setExceptFree(double exceptFree) {
        this.exceptFree = exceptFree;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * An int cannot be null, so an unset order id reads as 0. isBuy is tracked separately and is
     * not derived from this value.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public boolean isBuy() {
        return isBuy;
    }

    /**
     * The setter drops the "is" prefix, so the bean property is named buy while the field is named
     * isBuy.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getBuyTime() {
        return buyTime==null?"":buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getValidity() {
        return validity==null?"":validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }


    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors; only numbers, strings and one
        // byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: int id, strings img and name, six doubles, ints period
        // and orderId, one byte for isBuy, then strings buyTime and validity. The constructor
        // below must read the same types in the same order.
        dest.writeInt(this.id);
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeDouble(this.payMoney);
        dest.writeDouble(this.getAdRate);
        dest.writeDouble(this.adEarningsEveryday);
        dest.writeDouble(this.totalAdEarnings);
        dest.writeDouble(this.zeroRateMoney);
        dest.writeDouble(this.exceptFree);
        dest.writeInt(this.period);
        dest.writeInt(this.orderId);
        // The boolean is written as a byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
        dest.writeString(this.buyTime);
        dest.writeString(this.validity);
    }

    /**
     * Lets callers build an empty package and fill it through setters, since the Parcel
     * constructor is protected.
     */
    public OpenCreditBusinessModel() {
    }

    /**
     * Reads in the same order as writeToParcel. A type mismatch, such as reading an int where a
     * double was written, would shift every later field onto the wrong bytes.
     */
    protected OpenCreditBusinessModel(Parcel in) {
        this.id = in.readInt();
        this.img = in.readString();
        this.name = in.readString();
        this.payMoney = in.readDouble();
        this.getAdRate = in.readDouble();
        this.adEarningsEveryday = in.readDouble();
        this.totalAdEarnings = in.readDouble();
        this.zeroRateMoney = in.readDouble();
        this.exceptFree = in.readDouble();
        this.period = in.readInt();
        this.orderId = in.readInt();
        this.isBuy = in.readByte() != 0;
        this.buyTime = in.readString();
        this.validity = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels the class. createFromParcel hands
     * the parcel to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<OpenCreditBusinessModel> CREATOR = new Creator<OpenCreditBusinessModel>() {
        @Override
        public OpenCreditBusinessModel createFromParcel(Parcel source) {
            return new OpenCreditBusinessModel(source);
        }

        @Override
        public OpenCreditBusinessModel[] newArray(int size) {
            return new OpenCreditBusinessModel[size];
        }
    };
}
