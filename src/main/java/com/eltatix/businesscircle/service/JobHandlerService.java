/*
 * Keeps LocalService and RemoteService running and schedules this class as a periodic JobScheduler
 * job. When started as a plain service, onStartCommand launches both services and registers a job
 * that needs charging, device idle and any network at the same time. Each job run checks the
 * running app-process list for names matching the two strings given, and starts both services
 * again if either check fails. onStopJob does the same check but restarts through the
 * version-aware helper. Both job callbacks return false, so the system treats each run as finished
 * and does not retry a stopped run.
 */
package com.eltatix.businesscircle.service;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

/**
 * 开启JobService
 */
public class JobHandlerService extends android.app.job.JobService {

    /**
     * Set only inside onStartCommand on Lollipop and later; it stays null until then.
     */
    JobScheduler mJobScheduler;

    // 开启服务，定时执行
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // 启动本地服务和远程服务
        startService(this);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // 调用JobScheduler进行定时，返回值小于等于0表示调度失败
            mJobScheduler = (JobScheduler) this.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // The job id is startId, and the component is this class, so the system calls
            // onStartJob and onStopJob here; scheduling again with an id already in use replaces
            // the earlier job with that id.
            JobInfo.Builder builder = new JobInfo.Builder(startId, new ComponentName(getPackageName(), JobHandlerService.class.getName()));
            // On Android 7.0+ the platform minimums are used, a 15-minute period with a 5-minute
            // flex window, so a run may happen anywhere in the last 5 minutes of each 15-minute
            // interval.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // 在Android 7.0的时候，间隔时间小于15分钟，也会变成15分钟
                // 设置JobService的间隔时间
                builder.setPeriodic(JobInfo.getMinPeriodMillis(), JobInfo.getMinFlexMillis());
                // JobInfo.getMinPeriodMillis()的值等于：1000 * 60 * 15
                // JobInfo.getMinFlexMillis()的值等于：1000 * 60 * 5
            } else {
                // Below Android 7.0 a plain 5000 ms period is requested instead.
                builder.setPeriodic(5000);
            }
            // These three constraints must all hold together, so a run only happens while the
            // device is charging, idle and has some network.
            builder.setRequiresCharging(true); // 当插入充电器，执行该任务
            builder.setRequiresDeviceIdle(true); // 系统空闲，执行该任务
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY); // 当执行该任务所需要的网络类型
            // schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0), so the check below treats
            // 0 as failure.
            int status = mJobScheduler.schedule(builder.build());
            if (status <= 0) {
                System.out.println("工作失败");
            } else {
                System.out.println("工作成功");
            }
        }
        // START_STICKY asks the system to recreate this service after its process is killed;
        // onStartCommand then runs again and schedules the job again.
        return START_STICKY;
    }

    /**
     * On Android 8.0+ both services are started as foreground services, which must then call
     * startForeground within the system time limit.
     */
    private void startService(Context context)
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, LocalService.class));
            startForegroundService(new Intent(this, RemoteService.class));
        } else {
            startService(new Intent(this, LocalService.class));
            startService(new Intent(this, RemoteService.class));
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        System.out.println("service5.0+:服务启动");
        System.out.println("service5.0+:开始工作");
        // 检查LocalService是否开启 和 RemoteService是否开启
        boolean isRunning = isServiceRunning(getApplicationContext(), "com.eltatix.businesscircle.service.LocalService");
        boolean isRunning2 = isServiceRunning(getApplicationContext(), "$packageName:remote");
        /**
         * 只要有一个没开启就开启两个服务
         */
        if (!isRunning || !isRunning2) {
            // If either check is false, both services are started, even the one that appears to be
            // running; plain startService is used here, and the catch keeps a refused start from
            // ending the job with an exception.
            try {
                startService(new Intent(this, LocalService.class));
                startService(new Intent(this, RemoteService.class));
            } catch (IllegalStateException e) {
                // From Android 8.0 on the system refuses a plain service start while the app is in
                // the background.
            }
        }
        // 返回false表示工作已经完成
        return false;
    }

    /**
     * Called when a constraint such as charging or idle stops holding during a run; unlike
     * onStartJob, this path restarts through the helper, so Android 8.0+ gets a foreground start.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        boolean isRunning = isServiceRunning(this, "com.eltatix.businesscircle.service.LocalService");
        boolean isRunning2 = isServiceRunning(this, "$packageName:remote");
        if (!isRunning || !isRunning2) {
            startService(this);
        }
        /**
         * 如果JobService因为一些条件不满足而停止时，返回true时，当条件可用时（插上电源时，执行工作），onStartJob方法将会被执行。
         * 返回false，表示JobService已经完成该工作，不必重启。
         */
        return false;
    }

    /**
     * 判断服务是否开启
     */
    public boolean isServiceRunning(final Context context, final String className) {
        // Scans the app processes the ActivityManager reports and compares each processName
        // exactly with the given string, so a match needs a process of exactly that name; it
        // returns false when the ActivityManager is unavailable.
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null){
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        // The loop does not stop at a match, so every process name is printed on each call.
        for (ActivityManager.RunningAppProcessInfo info:procList){
            System.out.println(info.processName);
            if (info.processName.equals(className)){
                isRunning = true;
            }
        }
        return isRunning;
    }

}
