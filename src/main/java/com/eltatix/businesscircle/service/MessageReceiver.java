/*
 * Handles push SDK callbacks. Most callbacks only log, while the clicked and shown callbacks turn
 * a notification's custom content into EventBus events. Both parse the custom content as JSON into
 * MessageParamBean and return early when that gives null. A click with action type 0 and no
 * content sends a back-page event flagged by whether the app is in the foreground. A click with
 * content looks up the activity for its type: if it is not on top a JumpPushPageEvent opens it,
 * otherwise a BackPageEvent asks the open page to refresh. The static helpers read the
 * ActivityManager for the top activity and the process importance.
 */
package com.eltatix.businesscircle.service;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.event.JumpPushPageEvent;
import com.eltatix.businesscircle.event.MessagePushEvent;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.ui.activity.ActualAccountBookDetailsActivity;
import com.eltatix.businesscircle.ui.activity.BusinessReportFormsActivity;
import com.eltatix.businesscircle.ui.activity.GoodsPreviewFailedActivity;
import com.eltatix.businesscircle.ui.activity.GoodsRushFinishDetailActivity;
import com.eltatix.businesscircle.ui.activity.MessageDetailsActivity;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.List;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Registration, tag, account and attribute results are only logged; the int result code is not
     * inspected.
     */
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xgPushRegisterResult) {
        Log.d("LXX---", "onRegisterResult");
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        Log.d("LXX---", "onUnregisterResult=");
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.d("LXX---", "onSetTagResult=" + s);
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.d("LXX---", "onDeleteTagResult=" + s);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        Log.d("LXX---", "onSetAccountResult=" + s);
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        Log.d("LXX---", "onDeleteAccountResult=" + s);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        Log.d("LXX---", "onSetAttributeResult=" + s);
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
        Log.d("LXX---", "onQueryTagsResult=" + s + "-----" + s1);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        Log.d("LXX---", "onDeleteAttributeResult=" + s);
    }

    /**
     * 透传消息
     */
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xgPushTextMessage) {
        // Pass-through messages are only logged here; routing happens only on click or show.
        Log.d("LXX---", "onTextMessage=" + xgPushTextMessage.getContent());
    }

    /**
     * 推送点击
     *
     * @param context
     * @param xgPushClickedResult
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xgPushClickedResult) {
        Log.d("LXX---", "onNotificationClickedResult=" + xgPushClickedResult.toString() + "======" + xgPushClickedResult.getContent());
        // Gson returns null for null or empty custom content, which ends the method before any
        // event is sent.
        MessageParamBean bean = new Gson().fromJson(xgPushClickedResult.getCustomContent(), MessageParamBean.class);
        if (bean == null) {
            return;
        }

        // Only action type 0 is routed. Within it, a null content marks a pass-through click;
        // otherwise the type picks the target page: 23 to 25 the business report, 22 the account
        // book detail, 20 and 21 message details, 26 and 27 the goods pages, 28 and 29
        // MainActivity. Any other type sends no event.
        if (xgPushClickedResult.getActionType() == 0L) {
            //点击了透传点击
            if (xgPushClickedResult.getContent() == null) {
                // isRunBackground also returns false when no process matches, so that case takes
                // the foreground branch.
                if (!isRunBackground(context)) {
                    //APP在前台
                    Log.d("LXX---", "不在后台");
                    // In the foreground, a MessageEvent with code 0 goes out before the back-page
                    // event with foreground set to true.
                    EventBusUtil.sendEvent(new MessageEvent(0, "push"));
                    // 走消息提醒列表界面
                    EventBusUtil.sendEvent(new BackPageEvent(true, bean.getArgs(), bean.getExt(), bean.getType()));
                } else {
                    //APP在后台
                    EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getExt(), bean.getType()));
                }
            } else {
                //点击了通知栏
                if (bean.getType() == 23 || bean.getType() == 24|| bean.getType() == 25) {
                    // 点击的通知是否在栈顶，在栈顶再走接口刷新数据，不在栈顶就要起页面
                    if (!isActivityTop(BusinessReportFormsActivity.class, context)) {
                        // Types 23, 24 and 25 share this branch, and both of their events carry
                        // args, ext and type.
                        Log.d("LXX---", "不在在栈顶");
                        // 跳转对应界面
                        EventBusUtil.sendEvent(new JumpPushPageEvent(true, bean.getType(), bean.getArgs(), bean.getExt()));
                    } else {
                        EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getExt(), bean.getType()));
                    }
                } else if (bean.getType() == 22) {
                    // 点击的通知是否在栈顶，在栈顶再走接口刷新数据，不在栈顶就要起页面
                    if (!bean.getExt().equalsIgnoreCase("3")) {
                        // This type is routed only when ext is not "3" (compared ignoring case);
                        // with ext "3" the click sends no event.
                        if (!isActivityTop(ActualAccountBookDetailsActivity.class, context)) {
                            Log.d("LXX---", "不在在栈顶");
                            // 跳转对应界面
                            EventBusUtil.sendEvent(new JumpPushPageEvent(true, bean.getType(), bean.getArgs()));
                        } else {
                            // This refresh event carries args and type but no ext, unlike the 23
                            // to 25 branch.
                            EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getType()));
                        }
                    }
                } else if (bean.getType() == 21 || bean.getType() == 20) {
                    // 点击的通知是否在栈顶，在栈顶再走接口刷新数据，不在栈顶就要起页面
                    if (!isActivityTop(MessageDetailsActivity.class, context)) {
                        Log.d("LXX---", "不在在栈顶");
                        // 跳转对应界面 (MainActivity reads the message id from args)
                        EventBusUtil.sendEvent(new JumpPushPageEvent(true, bean.getType(), bean.getArgs(), bean.getExt()));
                    } else {
                        // The jump above carries ext, but this refresh event carries only args and
                        // type.
                        EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getType()));
                    }
                } else if (bean.getType() == 26) {
                    // 点击的通知是否在栈顶，在栈顶再走接口刷新数据，不在栈顶就要起页面
                    if (!isActivityTop(GoodsRushFinishDetailActivity.class, context)) {
                        Log.d("LXX---", "不在在栈顶");
                        // 跳转对应界面
                        EventBusUtil.sendEvent(new JumpPushPageEvent(true, bean.getType(), bean.getExt()));
                    } else {
                        EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getExt(), bean.getType()));
                    }
                } else if (bean.getType() == 27) {
                    // 点击的通知是否在栈顶，在栈顶再走接口刷新数据，不在栈顶就要起页面
                    if (!isActivityTop(GoodsPreviewFailedActivity.class, context)) {
                        Log.d("LXX---", "不在在栈顶");
                        // 跳转对应界面
                        EventBusUtil.sendEvent(new JumpPushPageEvent(true, bean.getType(), bean.getArgs()));
                    } else {
                        // Type 27 uses args only, for both the jump and the refresh.
                        EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getType()));
                    }
                } else if (bean.getType() == 28 || bean.getType() == 29) {
                    // 点击的通知是否在栈顶，在栈顶再走接口刷新数据，不在栈顶就要起页面
                    if (!isActivityTop(MainActivity.class, context)) {
                        // For types 28 and 29 the check is whether MainActivity itself is on top.
                        Log.d("LXX---", "不在在栈顶");
                        // 跳转对应界面
                        EventBusUtil.sendEvent(new JumpPushPageEvent(true, bean.getType(), bean.getArgs()));
                    } else {
                        EventBusUtil.sendEvent(new BackPageEvent(false, bean.getArgs(), bean.getType()));
                    }
                }
            }
        }
    }

    /**
     * 推送展示
     */
    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xgPushShowedResult) {
        Log.d("LXX---", "onNotificationShowedResult=" + xgPushShowedResult.toString());
        MessageParamBean bean = new Gson().fromJson(xgPushShowedResult.getCustomContent(), MessageParamBean.class);
        if (bean == null) {
            return;
        }
        // Sent for every shown notification whose custom content parses, whatever its type, and
        // always followed by a BackPageEvent carrying only the type.
        EventBusUtil.sendEvent(new MessagePushEvent(true, bean.getType(), bean.getArgs(), bean.getExt()));
        EventBusUtil.sendEvent(new BackPageEvent(false, bean.getType()));
    }

    /**
     * Compares the fully qualified class name of the top activity in the first running task, so
     * only that exact class matches and a subclass on top gives false.
     */
    public static boolean isActivityTop(Class cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most one task, and since Lollipop only the caller's own
        // tasks. An empty list means the activity is not on top.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return false;
        }
        String cname = tasks.get(0).topActivity.getClassName();
        return cname.equals(cls.getName());
    }

    /**
     * 判断app进程是否在后台
     *
     * @param context
     * @return
     */
    public static boolean isRunBackground(Context context) {

        // Returns true only when the app's own process has importance exactly
        // IMPORTANCE_BACKGROUND; for example IMPORTANCE_FOREGROUND (100) or IMPORTANCE_SERVICE
        // (300) gives false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
            // The process is found by comparing its name with the package name, which is the name
            // of the app's main process unless the manifest sets another.
            if (process.processName.equals(context.getPackageName())) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        // Reached when no process name matched, and the app is then treated as not in the
        // background.
        return false;
    }
}
