/*
 * Turns the base service's update-check and download callbacks into status-bar notifications, and
 * handles the intents those notifications send back. When an update is found, an ongoing
 * notification offers "remind later" and "download"; tapping its body also downloads, and release
 * notes go into an expanded style. Each action is a PendingIntent that restarts this same service
 * class with a target action, and handleIntent routes it after the base class has had the first
 * try. The download listener rewrites the same notification with throttled progress, then turns it
 * into an install prompt carrying the file path. onCreate must set the notification manager and
 * resources provider before calling the base onCreate, because the base builds the download
 * listener there and that listener reads the provider as it is constructed.
 */
package com.meldalor.updater;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.updater.util.UpdateUtils;

import java.io.File;
import java.util.List;

/**
 * Intent service that uses FonUpdater to check for update and (optionally) download and install sequentially,
 * relaying the actions with user via notifications.
 *
 * If an update is found, user may be presented with the following options:
 *
 *     - "Remind later"
 *     - "Download" (immediately start downloading the update)
 *     - "Click" notification (also starts downloading the update)
 *
 * At the end, notification with "Install" action is shown.
 *
 * Release notes, if any, are shown in the expanded notification.
 */
public abstract class AbstractUpdateNotificationService extends AbstractUpdateService {
    /**
     * Action strings placed on the PendingIntents built below and matched in handleIntent to pick
     * the work to do.
     */
    protected static final String TARGET_REMIND_LATER = "t_remind_later";
    protected static final String TARGET_INSTALL_UPDATE = "t_install_update";

    /**
     * Extra holding the downloaded APK's absolute path; composeInstallUpdateIntent writes it and
     * handleIntent reads it back to build the File.
     */
    protected static final String EXTRA_FILE_PATH = "e_file_path";

    /**
     * One id is shared by the update offer, the progress display and the install prompt, so each
     * notify call replaces whatever was shown before.
     */
    protected static final int NOTIFICATION_ID = 4408131;

    /**
     * Minimal interval between consecutive notification updates.
     */
    protected static final long NOTIFICATIONS_RATE_MS = 250L;

    private NotificationManager notifManager;
    private ResourcesProvider resourcesProvider;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service; it is
     * used only to post the delayed final download notification.
     */
    private final Handler handler = new Handler();

    protected abstract String getNotificationChannelId();

    /**
     * Called once in onCreate, before the base onCreate, so the provider exists by the time the
     * download listener is created.
     */
    protected abstract ResourcesProvider provideResourcesProvider();

    /**
     * Runs when the remind-later action arrives; this class does not cancel the update
     * notification itself.
     */
    protected abstract void remindLater();

    /**
     * Supplies the strings and drawable ids for the three notification states: update offer,
     * download in progress and download complete.
     */
    public interface ResourcesProvider {
        int smallIconResId();
        String updateNotificationTitle();
        String updateNotificationTicker();
        String updateNotificationExpandForDetails();
        String updateNotificationRemindLater();
        String updateNotificationDownload();
        int remindLaterIconResId();
        int downloadIconResId();

        String downloadInProgressTitle();
        String downloadCompleteNotificationTitle();
        String downloadCompleteNotificationInstall();
        String downloadCompleteNotificationTicker();

        int installIconResId();
    }

    @Override
    public void onCreate() {
        notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        resourcesProvider = provideResourcesProvider();

        super.onCreate();
    }

    @Override
    protected boolean handleIntent(Intent intent) {
        // The base class consumes the check and download targets first, so only the remaining
        // actions reach the switch below.
        if (super.handleIntent(intent)) {
            return true;
        }

        // getAction is never null or empty here, because the base onHandleIntent only calls
        // handleIntent when the action is non-empty.
        switch (intent.getAction()) {
            case TARGET_REMIND_LATER:
                remindLater();
                return true;
            case TARGET_INSTALL_UPDATE:
                // Rebuilds the File from the path stored by composeInstallUpdateIntent and passes
                // the subclass authority to the install dialog helper.
                UpdateUtils.showInstallDialog(this, new File(intent.getStringExtra(EXTRA_FILE_PATH)), getAuthority());
                return true;
        }

        return false;
    }

    @Override
    protected final void onUpdateFound(RemoteVersionInfo remoteVersionInfo) {
        // getActiveNotifications exists only from API 23; there, an already visible notification
        // with this id (an offer, a running download or an install prompt) is left untouched,
        // while on older versions the offer is always posted again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarNotification[] activeBars = notifManager.getActiveNotifications();
            for (StatusBarNotification activeBar : activeBars) {
                if (activeBar.getId() == NOTIFICATION_ID) {
                    return;
                }
            }
        }

        notifManager.notify(NOTIFICATION_ID, createUpdateNotificationBuilder(remoteVersionInfo).build());
    }

    @Override
    protected final DownloadListener provideDownloadListener() {
        // Created once per service instance by the base onCreate; the builder is reused, so
        // completion keeps the icon and content text set during progress.
        return new DownloadListener() {
            private final NotificationCompat.Builder notifBuilder;

            // Starts at zero, so the first progress call always passes the 250 ms throttle.
            private long lastNotificationTimestamp;

            {
                notifBuilder = new NotificationCompat.Builder(AbstractUpdateNotificationService.this, getNotificationChannelId());
                notifBuilder.setContentTitle(resourcesProvider.downloadInProgressTitle())
                        .setContentText("")
                        .setSmallIcon(resourcesProvider.smallIconResId());
            }

            // Drops updates that come too soon. Example: if the last post was at 1000 ms, a call
            // at 1100 ms is skipped and a call at 1260 ms posts and moves the timestamp to 1260.
            @Override
            public void onDownloadInProgress(int progress, long bytesDownloaded, long bytesTotal) {
                if (SystemClock.elapsedRealtime() - lastNotificationTimestamp >= NOTIFICATIONS_RATE_MS) {
                    notifBuilder
                            .setProgress(100, progress, false)
                            .setContentText(
                                    GeneralUtils.bytesToHumanReadable(bytesDownloaded) + " / "
                                            + GeneralUtils.bytesToHumanReadable(bytesTotal))
                            .setAutoCancel(false)
                            .setOngoing(true);

                    notifManager.notify(NOTIFICATION_ID, notifBuilder.build());

                    lastNotificationTimestamp = SystemClock.elapsedRealtime();
                }
            }

            @Override
            public void onDownloadComplete(File apkFile) {
                PendingIntent pendingIntent = composeInstallUpdateIntent(apkFile);
                // Zero max and progress remove the progress bar; the last "downloaded / total"
                // text stays as the content text.
                notifBuilder
                        .setProgress(0, 0, false)
                        .setContentTitle(resourcesProvider.downloadCompleteNotificationTitle())
                        .setTicker(resourcesProvider.downloadCompleteNotificationTicker())
                        .setContentIntent(pendingIntent)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .addAction(resourcesProvider.installIconResId(),
                                resourcesProvider.downloadCompleteNotificationInstall(), pendingIntent);

                // The completion is never dropped by the throttle; if it comes within 250 ms of
                // the last post, it is shown one full interval later instead.
                if (SystemClock.elapsedRealtime() - lastNotificationTimestamp >= NOTIFICATIONS_RATE_MS) {
                    notifManager.notify(NOTIFICATION_ID, notifBuilder.build());
                    lastNotificationTimestamp = SystemClock.elapsedRealtime();
                } else {
                    // Ensure the last notification is shown
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed post does not update lastNotificationTimestamp.
                            notifManager.notify(NOTIFICATION_ID, notifBuilder.build());
                        }
                    }, NOTIFICATIONS_RATE_MS);
                }
            }

            @Override
            public void onDownloadError(Throwable error) {
                logException(error);
                // The error is only logged, and whatever notification has this id is removed.
                notifManager.cancel(NOTIFICATION_ID);
            }
        };
    }

    /**
     * Request codes 0, 1 and 2 keep the three PendingIntents distinct, and FLAG_CANCEL_CURRENT
     * replaces an earlier one with the same code, so the newest extras are delivered.
     */
    private PendingIntent composeDownloadUpdateIntent(RemoteVersionInfo remoteVersionInfo) {
        Intent intent = new Intent(this, getClass());
        intent.setAction(TARGET_DOWNLOAD_UPDATE);
        intent.putExtra(EXTRA_REMOTE_VERSION_INFO, remoteVersionInfo);

        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent composeInstallUpdateIntent(File apkFile) {
        Intent intent = new Intent(this, getClass());
        intent.setAction(TARGET_INSTALL_UPDATE);
        intent.putExtra(EXTRA_FILE_PATH, apkFile.getAbsolutePath());

        return PendingIntent.getService(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent composeRemindLaterIntent() {
        Intent intent = new Intent(this, getClass());
        intent.setAction(TARGET_REMIND_LATER);

        return PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * The body tap and the download action share one PendingIntent. Without release notes, no
     * content text or expanded style is set.
     */
    private NotificationCompat.Builder createUpdateNotificationBuilder(RemoteVersionInfo remoteVersionInfo) {
        PendingIntent downloadUpdatePI = composeDownloadUpdateIntent(remoteVersionInfo);
        PendingIntent remindLaterPI = composeRemindLaterIntent();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getNotificationChannelId());
        builder.setContentIntent(downloadUpdatePI)
                .setSmallIcon(resourcesProvider.smallIconResId())
                .setTicker(resourcesProvider.updateNotificationTicker())
                .setContentTitle(resourcesProvider.updateNotificationTitle())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(resourcesProvider.remindLaterIconResId(),
                        resourcesProvider.updateNotificationRemindLater(), remindLaterPI)
                .addAction(resourcesProvider.downloadIconResId(),
                        resourcesProvider.updateNotificationDownload(), downloadUpdatePI);

        List<String> releaseNotes = remoteVersionInfo.getReleaseNotes();
        if (!releaseNotes.isEmpty()) {
            builder.setContentText(resourcesProvider.updateNotificationExpandForDetails());

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            // Several notes become a dash list; for example ["Fixes", "Faster"] becomes "-
            // Fixes\n- Faster", while a single note is shown unchanged.
            if (releaseNotes.size() == 1) { // Assume that one release notes can be presented as-is
                bigTextStyle.bigText(releaseNotes.get(0));
            } else {
                bigTextStyle.bigText("- " + TextUtils.join("\n- ", releaseNotes));
            }

            builder.setStyle(bigTextStyle);
        }

        return builder;
    }
}
