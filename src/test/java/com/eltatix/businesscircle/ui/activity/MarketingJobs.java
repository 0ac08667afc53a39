package com.eltatix.businesscircle.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.start.Device;
import com.eltatix.businesscircle.start.FreshProcessRunner;
import com.eltatix.businesscircle.start.StartPath;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The marketing jobs start as the merchant starts them: launcher, login, then a tool of
 * the home screen's marketing grid, against the merchant server stand-in.
 */
@RunWith(FreshProcessRunner.class)
public abstract class MarketingJobs {
    protected Device device;

    @Before
    public void logIn() throws Exception {
        device = new Device();
        new StartPath(device, s -> { }).logInAsTheMerchant();
    }

    @After
    public void shutdown() throws Exception {
        device.shutdown();
    }

    /** Taps a tool of the home screen's marketing grid (0 收钱码/零钱 ... 7 收款单). */
    protected void openTool(int position) {
        device.tap(device.row(R.id.mRecyclerView, position));
    }

    /** The rows of data a list shows (not its empty view). */
    protected int rows(int list) {
        RecyclerView.Adapter<?> adapter = device.<RecyclerView>find(list).getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return device.<TextView>find(id).getText().toString();
    }

    /** Turns the wheels of the date picker on screen to the day and confirms. */
    protected void pick(Calendar day) {
        View picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        NumberPicker[] wheels = new NumberPicker[3];
        collect(picker, wheels, new int[1]);
        wheels[0].setValue(day.get(Calendar.YEAR));
        wheels[1].setValue(day.get(Calendar.MONTH) + 1);
        wheels[2].setValue(day.get(Calendar.DAY_OF_MONTH));
        device.tap(picker.findViewWithTag("submit"));
    }

    private static void collect(View v, NumberPicker[] out, int[] n) {
        if (v instanceof NumberPicker && n[0] < out.length) {
            out[n[0]++] = (NumberPicker) v;
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, n);
            }
        }
    }

    protected static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /** The logged-in merchant's data on the server stand-in, as it stands. */
    protected JsonObject account() {
        return device.server.account(device.merchant()[0]);
    }

    /** The item of the account's collection with this key's value, or null. */
    protected JsonObject stored(String collection, String key, String value) {
        for (JsonElement e : account().getAsJsonArray(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    protected JsonArray all(String collection) {
        return account().getAsJsonArray(collection);
    }

    /** The top screen is of this class. */
    protected void assertOn(Class<?> screen) {
        if (!screen.isInstance(device.top())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", toast " + device.toast() + ", on " + device.screen());
        }
    }

    /** Someone outside the app (a customer, the merchant's WeChat) opens the address. */
    protected static String visit(String method, String url, String json) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url);
        if (json != null) {
            request.method(method, okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), json));
        }
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return answer.body().string();
        }
    }

    /** Taps an item of the popup menu on screen. */
    protected void tapInPopup(int id) {
        device.tap(shadowOf(device.app).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** Taps the confirm button of the message dialog on screen. */
    protected void confirm() {
        device.tap(R.id.tv_message_confirm);
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
