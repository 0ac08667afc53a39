/*
 * Agreement text: name and content have setters and can be replaced, while agreementId keeps its
 * filled value.
 */
package com.eltatix.businesscircle.model;

public class UserAgreementResult {
    private int agreementId;
    private String name;
    private String content;

    public int getAgreementId() {
        return agreementId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
