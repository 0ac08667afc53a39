/*
 * Carries the address of a contract preview as a single string.
 */
package com.eltatix.businesscircle.model;

public class ContractPreviewBean {
    private String contractUrl;

    public String getContractUrl() {
        return contractUrl;
    }
}
