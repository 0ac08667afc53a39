package com.eltatix.businesscircle.start;

import java.io.IOException;
import java.net.ServerSocket;

import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * The settings that point the app at this machine: the merchant server stand-in's port and the
 * URLs read by http/AppUrlConfig (app.REDIRECT for the addresses written in the code) and the websocket
 * stand-in (push.ws.base). Robolectric asks this provider (registered in META-INF/services) for its
 * global config before it loads the app in any test's sandbox, so the settings are in place when
 * the app's classes read them. A value given on the command line (-D) is kept.
 */
public class LoopbackSettings implements GlobalConfigProvider {

    @Override
    public Config get() {
        apply();
        return new Config.Builder().build();
    }

    public static synchronized void apply() {
        if (System.getProperty("merchantserver.port") == null) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty("merchantserver.port", String.valueOf(s.getLocalPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        String host = "127.0.0.1:" + System.getProperty("merchantserver.port");
        setDefault("app.BASE_URL", "http://" + host + "/appapi/62700/");
        setDefault("app.BASE_URL_PICTURES", "http://" + host);
        setDefault("app.BASE_URL_PICTURES_PUSH", "http://" + host + "/");
        setDefault("app.REDIRECT", "http://" + host);
        setDefault("push.ws.base", "ws://" + host);
    }

    private static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }
}
