/*
 * Carries bank card lookup details: a type label, an image, the bank and card names, and an int
 * card state. Each String getter returns "" in place of null, so display code can use the values
 * directly.
 */
package com.eltatix.businesscircle.model;

public class QueryBankCardInfoModel {

    /**
     * cardTypeLabel : 中信借记卡
     * bankName : 中信
     * cardState : 1
     * cardName : 中信借记卡
     */

    private String cardTypeLabel;
    /**
     * The image field is not in the sample listed above, yet it is read and written like the
     * others.
     */
    private String img;
    private String bankName;
    /**
     * The sample shows 1 for this state. This class attaches no meaning to any value, and it
     * defaults to 0.
     */
    private int cardState;
    private String cardName;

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

    public int getCardState() {
        return cardState;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel == null ? "" : cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }
}
