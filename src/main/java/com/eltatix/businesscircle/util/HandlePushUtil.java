package com.eltatix.businesscircle.util;

import android.content.Context;

import com.jasongq.speechvoice.VoicePlay;

import java.util.Map;

/**
 * Handles a received-payment message: the text is spoken when voice broadcast is on, and the
 * amount goes to the main page (event 8), which sends it to the connected Bluetooth speakers.
 * The message's extra parameters may carry the text to speak ("voice", else the body is spoken)
 * and the amount ("amount"); a message without a numeric amount is not sent to the speaker.
 */
public class HandlePushUtil {

    /**
     * @param isNotification true when the message came as a system notification, which alerts the
     *                       user itself, so it is not spoken again; the websocket passes false
     */
    public static void dealPush(boolean isNotification, Context context, String title, String body,
                                Map<String, String> ext) {
        XLog.d("HandlePushUtil", "push: " + title + " " + body + " " + ext);
        if (!isNotification && UserInfoUtil.getInstance().isEnablePushVoice()) {
            String voice = ext != null && !EmptyUtil.isEmpty(ext.get("voice")) ? ext.get("voice") : body;
            if (!EmptyUtil.isEmpty(voice)) {
                VoicePlay.with(context).play(voice);
            }
        }
        String amount = ext == null ? null : ext.get("amount");
        if (amount != null && amount.matches("\\d+(\\.\\d+)?")) {
            EventBusUtil.sendEvent(new MessageEvent<>(CommonTools.EVENT_CODE_DEVICE_BLETOOTH_NOTIFY, amount));
        }
    }
}
