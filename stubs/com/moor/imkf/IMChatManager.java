// Stand-in for the customer-service chat SDK's manager (com.moor.imkf): no chat runs here, so there is no
// foreground service to start; the app's choice is only taken.
package com.moor.imkf;

public class IMChatManager {
    public static void setUSE_ForegroundService(boolean use) {
    }
}
