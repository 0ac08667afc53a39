// Stand-in for the app-update library's manager (com.jiuye.appupdate). checkNewApp asks the update URL through the
// app's HttpManager, lets the app's UpdateCallback read the answer, and offers a newer version in
// UpdateDialogFragment, which downloads it through the same HttpManager into the target path.
package com.jiuye.appupdate;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jiuye.appupdate.listener.ExceptionHandler;

import java.util.HashMap;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                try {
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && bean.isUpdate()) {
                        show(bean);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                } catch (Exception e) {
                    handle(e);
                    callback.noNewApp(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, new HashMap<>(), answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, new HashMap<>(), answer);
        }
    }

    private void show(UpdateAppBean bean) {
        if (!(builder.activity instanceof FragmentActivity) || builder.activity.isFinishing()) {
            Log.w("UpdateAppManager", "no screen to offer version " + bean.getNewVersion() + " on");
            return;
        }
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.offer(this, bean);
        dialog.show(((FragmentActivity) builder.activity).getSupportFragmentManager(), "update_app");
    }

    void handle(Exception e) {
        if (builder.exceptionHandler != null) {
            builder.exceptionHandler.onException(e);
        }
    }

    Builder settings() {
        return builder;
    }

    public static class Builder {
        Activity activity;
        HttpManager httpManager;
        String updateUrl;
        ExceptionHandler exceptionHandler;
        int themeColor;
        int topPic;
        boolean post;
        String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public HttpManager getHttpManager() {
            return httpManager;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setTopPic(int drawableRes) {
            this.topPic = drawableRes;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
