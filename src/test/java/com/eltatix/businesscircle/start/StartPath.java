package com.eltatix.businesscircle.start;

import android.widget.ToggleButton;

import androidx.viewpager.widget.ViewPager;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.ui.activity.GuideActivity;
import com.eltatix.businesscircle.ui.activity.LoginActivity;

import java.util.function.Consumer;

/** The user's way in, shared by the start command and the tests: launcher, guide, login. */
public final class StartPath {
    private final Device device;
    private final Consumer<String> log;

    public StartPath(Device device, Consumer<String> log) {
        this.device = device;
        this.log = log;
    }

    /**
     * Launches the app; on a first run swipes the guide to its last page and taps its button.
     * Returns whether the guide was shown.
     */
    public boolean launchAndPassGuide() {
        device.launch();
        log.accept(device.screen());
        boolean guide = device.top() instanceof GuideActivity;
        if (guide) {
            ViewPager pager = device.find(R.id.mViewPager);
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                device.settle();
            }
            log.accept(device.screen());
            device.tap(R.id.startBtn);
            log.accept(device.screen());
        }
        return guide;
    }

    /** On the login screen: types the phone and password, agrees to the terms, taps login. */
    public void logIn(String phone, String password) {
        if (!(device.top() instanceof LoginActivity)) {
            throw new AssertionError("not on the login screen: " + device.screen());
        }
        device.type(R.id.phoneEt, phone);
        device.type(R.id.passwordEt, password);
        if (!((ToggleButton) device.find(R.id.login_toggle)).isChecked()) {
            device.tap(R.id.login_toggle_linar);
        }
        log.accept(device.screen());
        device.tap(R.id.loginBtn);
        log.accept(device.screen());
    }

    /** Launch, guide, login as the data file's first merchant: the main screen is on top. */
    public void logInAsTheMerchant() {
        String[] merchant = device.merchant();
        launchAndPassGuide();
        logIn(merchant[0], merchant[1]);
    }

    /** From the main screen: the Mine tab, then its settings icon. */
    public void openSettings() {
        device.tap(R.id.radioBtn4);
        device.tap(R.id.toolbar_setting_img);
    }
}
