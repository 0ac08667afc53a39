/*
 * Bank card row that Android components can pass as a Parcelable. writeToParcel flattens the seven
 * fields, the Parcel constructor rebuilds them, and CREATOR links the two for the platform. String
 * getters turn null into an empty string, but the parcel code uses the raw fields, so a null value
 * survives the round trip as null.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardSelectedModel implements Parcelable {

    private String img;
    private String bankName;
    private String bankCardNo;
    private int bindState;
    private int cardType;
    private String bindTime;
    private String phone;

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNo() {
        return bankCardNo == null ? "" : bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getBindTime() {
        return bindTime == null ? "" : bindTime;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in the Parcel constructor field by field. Swapping two
     * strings would silently put values in the wrong fields, and swapping a string with an int
     * would misread the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNo);
        dest.writeInt(this.bindState);
        dest.writeInt(this.cardType);
        dest.writeString(this.bindTime);
        dest.writeString(this.phone);
    }

    /**
     * The empty constructor lets code build a card and fill it through setters before parcelling
     * it.
     */
    public BankCardSelectedModel() {
    }

    protected BankCardSelectedModel(Parcel in) {
        this.img = in.readString();
        this.bankName = in.readString();
        this.bankCardNo = in.readString();
        this.bindState = in.readInt();
        this.cardType = in.readInt();
        this.bindTime = in.readString();
        this.phone = in.readString();
    }

    /**
     * The platform finds this object by the name CREATOR, calls createFromParcel to rebuild an
     * instance, and calls newArray to allocate typed arrays.
     */
    public static  final Parcelable.Creator<BankCardSelectedModel> CREATOR = new Parcelable.Creator<BankCardSelectedModel>() {
        @Override
        public BankCardSelectedModel createFromParcel(Parcel source) {
            return new BankCardSelectedModel(source);
        }

        @Override
        public BankCardSelectedModel[] newArray(int size) {
            return new BankCardSelectedModel[size];
        }
    };
}
