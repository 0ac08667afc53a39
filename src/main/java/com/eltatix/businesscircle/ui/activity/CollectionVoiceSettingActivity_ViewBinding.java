/*
 * Connects CollectionVoiceSettingActivity to its layout. The constructor looks up each required
 * view under the source view and casts it into the activity's fields. It gives six clickable views
 * a DebouncingOnClickListener that forwards to onViewClicked. The four views that only take clicks
 * have no activity field, so this object keeps them for unbind. unbind may run only once; it nulls
 * the activity's view fields and detaches every listener it set.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.SwitchButton;

public class CollectionVoiceSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CollectionVoiceSettingActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can remove it. The switch
     * and notify-row copies are needed because unbind nulls the activity's own fields first.
     */
    private View allowVoiceSpeechSwitchView;
    private View toolbarBackView;
    private View speechTypeLayoutView;
    private View systemNotifyLayoutView;
    private View selfStartLayoutView;
    private View backgroundLockLayoutView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the required lookups throw.
     */
    public CollectionVoiceSettingActivity_ViewBinding(CollectionVoiceSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionVoiceSettingActivity_ViewBinding(final CollectionVoiceSettingActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // string names the field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source,R.id.toolbarTitle, "field 'toolbarTitle'",
                AppCompatTextView.class);
        // Views that are both a field and a click target are found once, cast into the field and
        // then given the listener, so the field and the listener share one view.
        View allowVoiceSpeechSwitch = Utils.findRequiredView(source, R.id.allow_voice_speech_switch,
            "field 'allowVoiceSpeechSwitch' and method 'onViewClicked'");
        target.allowVoiceSpeechSwitch = Utils.castView(allowVoiceSpeechSwitch, R.id.allow_voice_speech_switch, "field 'allowVoiceSpeechSwitch'", SwitchButton.class);
        allowVoiceSpeechSwitchView = allowVoiceSpeechSwitch;
        // The debouncing listener drops clicks that follow too closely on an earlier one.
        // onViewClicked then applies its own SingleClickUtil check as well.
        allowVoiceSpeechSwitch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.voiceSetLayout = Utils.findRequiredViewAsType(source, R.id.voice_set_layout, "field 'voiceSetLayout'",
                LinearLayout.class);
        target.speechTypeTv = Utils.findRequiredViewAsType(source, R.id.speech_type_tv, "field 'speechTypeTv'",
                AppCompatTextView.class);
        View systemNotifyLayout = Utils.findRequiredView(source, R.id.system_notify_layout,
                "field 'systemNotifyLayout' and method 'onViewClicked'");
        target.systemNotifyLayout = Utils.castView(systemNotifyLayout, R.id.system_notify_layout, "field 'systemNotifyLayout'", LinearLayout.class);
        systemNotifyLayoutView = systemNotifyLayout;
        systemNotifyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.systemNotifyStateTv = Utils.findRequiredViewAsType(source, R.id.system_notify_state_tv, "field 'systemNotifyStateTv'",
                AppCompatTextView.class);
        target.systemNotifyDescribeTv = Utils.findRequiredViewAsType(source, R.id.system_notify_describe_tv,
                "field 'systemNotifyDescribeTv'", AppCompatTextView.class);

        // The back button has no field in the activity, so only this binding keeps a reference to
        // it.
        View toolbarBack = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = toolbarBack;
        toolbarBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View speechTypeLayout = Utils.findRequiredView(source, R.id.speech_type_layout, "method 'onViewClicked'");
        speechTypeLayoutView = speechTypeLayout;
        speechTypeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View selfStartLayout = Utils.findRequiredView(source, R.id.self_start_layout, "method 'onViewClicked'");
        selfStartLayoutView = selfStartLayout;
        selfStartLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View backgroundLockLayout = Utils.findRequiredView(source, R.id.background_lock_layout, "method 'onViewClicked'");
        backgroundLockLayoutView = backgroundLockLayout;
        backgroundLockLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target before anything else makes a repeated call
        // throw instead of clearing twice.
        CollectionVoiceSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind, the activity's view fields read as null rather than pointing at detached
        // views.
        target.toolbarTitle = null;
        target.allowVoiceSpeechSwitch = null;
        target.voiceSetLayout = null;
        target.speechTypeTv = null;
        target.systemNotifyLayout = null;
        target.systemNotifyStateTv = null;
        target.systemNotifyDescribeTv = null;

        // Each anonymous listener holds the activity through target, so removing the listeners
        // drops those references.
        allowVoiceSpeechSwitchView.setOnClickListener(null);
        allowVoiceSpeechSwitchView = null;
        systemNotifyLayoutView.setOnClickListener(null);
        systemNotifyLayoutView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        speechTypeLayoutView.setOnClickListener(null);
        speechTypeLayoutView = null;
        selfStartLayoutView.setOnClickListener(null);
        selfStartLayoutView = null;
        backgroundLockLayoutView.setOnClickListener(null);
        backgroundLockLayoutView = null;
    }
}
