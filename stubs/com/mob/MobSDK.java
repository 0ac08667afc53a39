// Stand-in for the share SDK's core (com.mob): takes the user's answer to the privacy policy; nothing is collected.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
