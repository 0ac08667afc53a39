/*
 * Binds the settings screen's views to SettingActivity and sends their clicks to it. Views are
 * looked up in a root view, which defaults to the activity's decor view, and are stored in the
 * activity's fields. Every clickable view gets a debouncing listener that calls
 * target.onViewClicked, and that method tells the views apart by id. A reference to each clickable
 * view is also kept here so that unbind can remove its listener. Build the binding once after the
 * layout is inflated, and call unbind at most once, because a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind; a null value is how a repeated unbind is
     * detected.
     */
    private SettingActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners. Views such as
     * toolbarBack have no field on the activity, so this is the only reference to them.
     */
    private View modifyPhoneView;
    private View pushMessageSwitchView;
    private View voiceSettingView;
    private View logoutView;
    private View lockGuestView;
    private View storedValueSettingView;
    private View toolbarBackView;
    private View modifyPsdView;
    private View bindAlipayLayoutView;
    private View bindWxLayoutView;
    private View bindBcLayoutView;
    private View withdrawalCashSettingView;
    private View withdrawalCashPasswordView;
    private View signoutView;
    private View optimizeVoiceView;

    /**
     * Searches the activity's whole window, so the content view must already be set, or the
     * required lookups fail.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view in source and assigns the activity fields before wiring listeners. If
     * any id is missing, or a view has an unexpected type, construction stops partway with an
     * exception.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;
        // The quoted description is the text ButterKnife reports if the id is not found, which
        // tells which binding needs this view.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        View view;
        // The view is looked up once and reused both for the typed field and as the click source,
        // so both refer to the same instance.
        view = Utils.findRequiredView(source, R.id.modify_phone_tv, "field 'modifyPhoneTv' and method 'onViewClicked'");
        target.modifyPhoneTv = Utils.castView(view, R.id.modify_phone_tv, "field 'modifyPhoneTv'", AppCompatTextView.class);
        modifyPhoneView = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // current click has been handled and re-enabled on the main thread. A double tap therefore
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so onViewClicked must branch on
                // view.getId() to act.
                target.onViewClicked(p0);
            }
        });

        // These views only show text and get no listener, so no extra reference is kept for them.
        target.alipayNickTv = Utils.findRequiredViewAsType(source, R.id.alipay_nick_tv, "field 'alipayNickTv'", AppCompatTextView.class);
        target.wxNickTv = Utils.findRequiredViewAsType(source, R.id.wx_nick_tv, "field 'wxNickTv'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.push_message_switch, "field 'pushMessageSwitch' and method 'onViewClicked'");
        // The switch's click goes through the same onViewClicked path as the text rows, not
        // through a separate change callback.
        target.pushMessageSwitch = Utils.castView(view, R.id.push_message_switch, "field 'pushMessageSwitch'", SwitchButton.class);
        pushMessageSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.voice_setting_tv, "field 'voiceSettingTv' and method 'onViewClicked'");
        target.voiceSettingTv = Utils.castView(view, R.id.voice_setting_tv, "field 'voiceSettingTv'", AppCompatTextView.class);
        voiceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logoutTv' and method 'onViewClicked'");
        target.logoutTv = Utils.castView(view, R.id.logout_tv, "field 'logoutTv'", AppCompatTextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lock_guest_tv, "field 'lockGuestTv' and method 'onViewClicked'");
        target.lockGuestTv = Utils.castView(view, R.id.lock_guest_tv, "field 'lockGuestTv'", AppCompatTextView.class);
        lockGuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.storedValue_setting_tv, "field 'storedValueSettingTv' and method 'onViewClicked'");
        target.storedValueSettingTv = Utils.castView(view, R.id.storedValue_setting_tv, "field 'storedValueSettingTv'", AppCompatTextView.class);
        storedValueSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These status labels are display-only fields that the activity updates.
        target.mBingState = Utils.findRequiredViewAsType(source, R.id.bing_state, "field 'mBingState'", AppCompatTextView.class);

        target.wxmBingState = Utils.findRequiredViewAsType(source, R.id.wx_bing_state, "field 'wxmBingState'", AppCompatTextView.class);

        target.bcmBingState = Utils.findRequiredViewAsType(source, R.id.bc_bing_state, "field 'bcmBingState'", AppCompatTextView.class);

        target.tv_bankcard_hint = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_hint, "field 'tv_bankcard_hint'", AppCompatTextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", AppCompatTextView.class);

        // The description names only the method, because these views are bound for clicks and are
        // never stored on the activity.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.modify_psd_tv, "method 'onViewClicked'");
        modifyPsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_alipay_layout, "method 'onViewClicked'");
        bindAlipayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_wx_layout, "method 'onViewClicked'");
        bindWxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bind_bc_layout, "method 'onViewClicked'");
        bindBcLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_cash_setting_tv, "method 'onViewClicked'");
        withdrawalCashSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_cash_password_tv, "method 'onViewClicked'");
        withdrawalCashPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.signout_tv, "method 'onViewClicked'");
        signoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.optimize_voice_tv, "method 'onViewClicked'");
        optimizeVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an activity that no
        // longer owns this binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding counts as released even if a later step
        // throws.
        this.target = null;
        // After this, activity code that reads these fields gets null, so it must not touch views
        // after unbind.
        target.toolbarTitle = null;
        target.modifyPhoneTv = null;
        target.alipayNickTv = null;
        target.wxNickTv = null;
        target.pushMessageSwitch = null;
        target.voiceSettingTv = null;
        target.logoutTv = null;
        target.lockGuestTv = null;
        target.storedValueSettingTv = null;
        target.mBingState = null;
        target.wxmBingState = null;
        target.bcmBingState = null;
        target.tv_bankcard_hint = null;
        target.tv_company = null;
        // Removing the listener drops the anonymous class that captured target, so the view no
        // longer holds the activity.
        modifyPhoneView.setOnClickListener(null);
        modifyPhoneView = null;

        pushMessageSwitchView.setOnClickListener(null);
        pushMessageSwitchView = null;

        voiceSettingView.setOnClickListener(null);
        voiceSettingView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;

        lockGuestView.setOnClickListener(null);
        lockGuestView = null;

        storedValueSettingView.setOnClickListener(null);
        storedValueSettingView = null;

        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        modifyPsdView.setOnClickListener(null);
        modifyPsdView = null;

        bindAlipayLayoutView.setOnClickListener(null);
        bindAlipayLayoutView = null;
        bindWxLayoutView.setOnClickListener(null);
        bindWxLayoutView = null;

        bindBcLayoutView.setOnClickListener(null);
        bindBcLayoutView = null;

        withdrawalCashSettingView.setOnClickListener(null);
        withdrawalCashSettingView = null;
        withdrawalCashPasswordView.setOnClickListener(null);
        withdrawalCashPasswordView = null;

        signoutView.setOnClickListener(null);
        signoutView = null;
        optimizeVoiceView.setOnClickListener(null);
        optimizeVoiceView = null;
    }
}
