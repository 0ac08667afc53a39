/*
 * Read-only withdrawal account data: a public-settle flag, a property code, bank card, bank name,
 * branch code, holder name, phone and legal person name, plus two lists of holder names and legal
 * person names, each entry wrapping one String.
 */
package com.eltatix.businesscircle.model;

import java.util.List;

public class WithdrawInfo {
    private boolean publicSettle;
    private int merProperty;
    private String bankCard;
    private String bankName;
    private String branchCode;
    private String holderName;
    private String phone;
    private String legalPersonName;
    /**
     * These lists sit beside the single holderName and legalPersonName fields and are not derived
     * from them; either list is null unless filled.
     */
    private List<Holder> holder;
    private List<legalPeople> legalPeople;

    public boolean isPublicSettle() {
        return publicSettle;
    }

    public int getMerProperty() {
        return merProperty;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getPhone() {
        return phone;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public List<Holder> getHolder() {
        return holder;
    }

    public List<legalPeople> getLegalPeople() {
        return legalPeople;
    }

    public static class Holder {
        private String holder;

        public String getHolder() {
            return holder;
        }
    }

    public static class legalPeople {
        private String legalPersonName;

        public String getLegalPersonName() {
            return legalPersonName;
        }
    }
}
