/*
 * Describes one contract: numeric id, number text, title, mchName, signer name, and type and
 * status codes. The codes are plain ints with no constants in the class, and every field is read
 * through a getter only.
 */
package com.eltatix.businesscircle.model;

public class ContractBean {
    private int contractId;
    private String no;
    private String title;
    private String mchName;
    private String signName;
    private int contractType;
    private int contractStatus;

    public int getContractId() {
        return contractId;
    }

    public String getNo() {
        return no;
    }

    public String getTitle() {
        return title;
    }

    public String getMchName() {
        return mchName;
    }

    public String getSignName() {
        return signName;
    }

    public int getContractType() {
        return contractType;
    }

    public int getContractStatus() {
        return contractStatus;
    }
}
