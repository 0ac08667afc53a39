// Stand-in for the app-update library's exception listener (com.jiuye.appupdate).
package com.jiuye.appupdate.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
