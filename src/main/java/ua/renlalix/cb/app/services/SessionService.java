/*
 * Keeps a user session alive by running as a foreground service with a notification and a
 * one-second Timer whose task enqueues SessionWorker once a renewal interval has passed. Other
 * code controls it only through the static helpers, which send a "command" extra ("start", "stop"
 * or "update_notification") by startService; onStartCommand routes each one to enableRenewal,
 * disableRenewal or refreshNotification. The renewalEnabled flag and the timer/task pair are the
 * shared state: enableRenewal sets them up, disableRenewal and onDestroy tear them down, and
 * refreshNotification acts only while renewal is on. When the task is removed, the cookie store is
 * cleared before renewal stops.
 */
package ua.renlalix.cb.app.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.config.CookieStore;
import app.config.SessionData;
import app.resources.ResourceProvider;

import logging.Logger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import ua.renlalix.cb.R;
import ua.renlalix.cb.app.Privat24App;
import ua.renlalix.cb.app.injection.components.DaggerAppComponent;
import ua.renlalix.cb.app.injection.components.ModuleRootService;
import ua.renlalix.cb.app.injection.components.ServiceModuleProvider;
import ua.renlalix.cb.utils.common.SessionWorker;

public class SessionService extends ModuleRootService {

    /**
     * Returned by onBind; SessionBinder declares no members, so a bound client gets nothing to
     * call through it.
     */
    private final IBinder binder = new SessionBinder();

    /**
     * These three fields are package-private so SessionServiceMembersInjector can assign them;
     * enableRenewal and buildNotification read them, so they must be set before any command
     * arrives.
     */
    ResourceProvider stringResolver;
    SessionData sessionSettings;
    CookieStore sessionStore;
    /**
     * Gates refreshNotification, so an "update_notification" command before "start" or after
     * "stop" does nothing.
     */
    private boolean renewalEnabled = false;
    private Timer renewalTimer;
    private RenewalTask renewalTask;

    /**
     * The channel id must match the one passed to NotificationCompat.Builder in buildNotification,
     * or the foreground notification has no channel on Android O and later.
     */
    private void createRenewalChannel() {
        NotificationManager notificationManager = (NotificationManager)
                getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel;
        channel = new NotificationChannel(
                "Auto-renew session",
                "Auto-renew session",
                NotificationManager.IMPORTANCE_DEFAULT);

        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);

        // Passing null for the sound makes notifications on this channel silent.
        channel.setSound(null, null);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * stopForeground(true) also removes the notification, then the timer is cancelled and the flag
     * cleared so later refreshes are ignored.
     */
    private void disableRenewal() {
        stopForeground(true);
        cancelTimer();
        renewalEnabled = false;
    }

    private Notification buildNotification() {
        return new NotificationCompat.Builder(this, "Auto-renew session")
                .setContentTitle(stringResolver.getString(R.string.app_name))
                .setContentText(stringResolver.getString(R.string.session_renewal_push_text))
                .setSmallIcon(R.drawable.ic_stat_autorenew)
                .build();
    }

    /**
     * Example: getSessionTime() of 600 gives 600000 ms, then 480000 ms (eight minutes); 60 is raised
     * to 300000 and gives 240000 ms.
     */
    private long computeRenewalDelay() {
        final long updateSessionAtSec = sessionSettings.getSessionTime();
        long renewAtMs = TimeUnit.SECONDS.toMillis(updateSessionAtSec);

        // renew at 80% of the session lifetime, taking the lifetime as at least five minutes
        renewAtMs = Math.max(TimeUnit.MINUTES.toMillis(5), renewAtMs);
        // Compound assignment on a long truncates the double product back to a whole number of
        // milliseconds.
        renewAtMs *= 0.8;

        return renewAtMs;
    }

    /**
     * Any exception from startService, such as the one Android O and later throw for background
     * starts, is logged and swallowed, so the caller never sees a failure.
     */
    public static void startRenewalService(final Context ctx) {
        try {
            final Intent service = new Intent(ctx, SessionService.class);
            service.putExtra("command", "start");
            ctx.startService(service);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * The renewal interval is computed once here; a later change to getSessionTime() takes effect
     * only when enableRenewal runs again. The timer ticks every second starting one second from
     * now, and the task itself decides when to renew.
     */
    private void scheduleRenewal() {
        renewalTimer = new Timer();
        renewalTask = new RenewalTask(computeRenewalDelay());
        long delay = TimeUnit.SECONDS.toMillis(1);
        long delta = TimeUnit.SECONDS.toMillis(1);
        renewalTimer.schedule(renewalTask, delay, delta);
    }

    public static void stopRenewalService(final Context ctx) {
        try {
            final Intent service = new Intent(ctx, SessionService.class);
            service.putExtra("command", "stop");
            ctx.startService(service);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Timer.cancel discards the scheduled task and ends the timer thread; both references are
     * nulled so scheduleRenewal can install a new pair.
     */
    private void cancelTimer() {
        if (null != renewalTimer) {
            renewalTimer.cancel();
            renewalTimer = null;
        }
        if (null != renewalTask) {
            renewalTask = null;
        }
    }

    /**
     * The notification is rebuilt from the current resource strings and reposted under the same id
     * 1 used by enableRenewal.
     */
    private void refreshNotification() {
        if (!renewalEnabled) {
            return;
        }
        stopForeground(true);
        startForeground(1, buildNotification());
    }

    public static void updateRenewalNotification(final Context ctx) {
        try {
            final Intent service = new Intent(ctx, SessionService.class);
            service.putExtra("command", "update_notification");
            ctx.startService(service);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    @Override
    protected ServiceModuleProvider createComponent() {
        return DaggerAppComponent.builder()
                .appComponent(Privat24App.getAppComponent())
                .build();
    }

    /**
     * The channel must exist before startForeground posts a notification on it. cancelTimer runs
     * before scheduleRenewal so that a repeated "start" replaces the old timer instead of running
     * two.
     */
    public void enableRenewal() {
        Logger.log("Session enableRenewal " + sessionSettings.getSessionTime());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRenewalChannel();
        }

        startForeground(1, buildNotification());

        cancelTimer();
        scheduleRenewal();

        renewalEnabled = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        Logger.log("Session onDestroy");

        cancelTimer();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other or missing command value falls through all branches and changes nothing.
        String cmd = intent.getStringExtra("command");

        Logger.log("Session onStartCommand " + cmd);

        if ("start".equals(cmd)) {
            enableRenewal();
        } else if ("stop".equals(cmd)) {
            disableRenewal();
        } else if ("update_notification".equals(cmd)) {
            refreshNotification();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it, so
        // renewal resumes only on a new "start".
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.log("Session onTaskRemoved");
        // Session cookies are cleared when the app's task is swiped away, and then renewal is
        // stopped.
        sessionStore.clear();
        disableRenewal();
        super.onTaskRemoved(rootIntent);
    }

    // Runs every second and enqueues a renewal once the interval has passed
    private class RenewalTask extends TimerTask {

        /**
         * The renewal interval from computeRenewalDelay, fixed for the life of this task.
         */
        private final long intervalMillis;
        private long lastRunMillis;

        RenewalTask(long intervalMillis) {
            // Starting the clock at construction delays the first enqueue by one full interval,
            // e.g. 480000 ms means the first SessionWorker is queued on the first one-second tick
            // at least eight minutes after scheduling.
            this.lastRunMillis = System.currentTimeMillis();
            this.intervalMillis = intervalMillis;
        }

        @Override
        public void run() {
            // Runs on the Timer's thread; after each enqueue the clock restarts from the current
            // time, so renewals repeat about once per interval.
            if (System.currentTimeMillis() >= (lastRunMillis + intervalMillis)) {
                lastRunMillis = System.currentTimeMillis();
                SessionWorker.enqueue(SessionService.this.getApplicationContext());
            }
        }
    }

    public class SessionBinder extends Binder {
    }
}
