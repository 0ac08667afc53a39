// Stand-in for the customer-service chat SDK (com.m7.imkfsdk), a cloud service this host cannot reach: starting a
// chat opens nothing and says so in a toast.
package com.m7.imkfsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class KfStartHelper {
    private static final KfStartHelper INSTANCE = new KfStartHelper();
    private KfImageLoader imageLoader;

    public static KfStartHelper getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(KfImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Log.i("KfStartHelper", "chat for " + userName + " (" + userId + "): customer service not reachable");
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = application();
            if (app != null) {
                Toast.makeText(app, "在线客服暂时无法连接", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
