/*
 * Bank card holder details that Android components can pass to each other as a Parcelable: name,
 * identity number, bank, card name and number, card type label and phone. writeToParcel and the
 * Parcel constructor move the seven strings in one fixed order, and the platform rebuilds the
 * object through CREATOR. Getters return "" for null, while setters store values as given.
 */
package com.eltatix.businesscircle.model.json;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCardInfoJson implements Parcelable {

    private String name;
    private String identityNo;
    private String bankName;
    private String bankCardName;
    private String bankCardNo;
    private String cardTypeLabel;
    private String phone;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityNo() {
        return identityNo == null ? "" : identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getBankName() {
        return bankName == null ? "" : bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardName() {
        return bankCardName == null ? "" : bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCardNo() {
        return bankCardNo == null ? "" : bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel == null ? "" : cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the object holds no file descriptors, which matches its string-only
        // content.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor exactly, because a Parcel
        // carries no field names. Swapping two lines here would load, say, the card number into a
        // different field on the other side.
        dest.writeString(this.name);
        dest.writeString(this.identityNo);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardName);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.cardTypeLabel);
        dest.writeString(this.phone);
    }

    public BankCardInfoJson() {
    }

    protected BankCardInfoJson(Parcel in) {
        // A null written by writeString is read back as null here. For example, an unset phone
        // arrives as null, and getPhone then returns "".
        this.name = in.readString();
        this.identityNo = in.readString();
        this.bankName = in.readString();
        this.bankCardName = in.readString();
        this.bankCardNo = in.readString();
        this.cardTypeLabel = in.readString();
        this.phone = in.readString();
    }

    /**
     * The platform looks up this field by the name CREATOR, so it must stay public, static and
     * final.
     */
    public static final Creator<BankCardInfoJson> CREATOR = new Creator<BankCardInfoJson>() {
        @Override
        public BankCardInfoJson createFromParcel(Parcel source) {
            return new BankCardInfoJson(source);
        }

        @Override
        public BankCardInfoJson[] newArray(int size) {
            return new BankCardInfoJson[size];
        }
    };
}
