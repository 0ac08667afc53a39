// Stand-in for the app-update library's check callback (com.jiuye.appupdate): the app parses the server's answer
// in parseJson and overrides the rest, calling super on onBefore/onAfter.
package com.jiuye.appupdate;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
