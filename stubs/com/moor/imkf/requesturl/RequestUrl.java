// Stand-in for the customer-service chat SDK's server choice (com.moor.imkf): no chat server is reached here, so the
// choice is only taken.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int TENCENT_REQUEST = 1;

    public static void setRequestBasic(int request) {
    }
}
