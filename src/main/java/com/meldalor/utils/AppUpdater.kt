/*
 * Keeps this install's rollout value and decides whether a remote update should be announced. On
 * creation it registers the "app_updates" notification channel on Android O and later, and it
 * picks a random rollout value that stays fixed for each app version code. checkForUpdate fetches
 * remote version info on the IO scheduler and handles the result on the main thread. It broadcasts
 * an "app_update_receiver" intent when the app is unsupported, or when an update's coverage
 * reaches this install's value. composeNotification turns one AppUpdateDTO into a notification on
 * that channel.
 */
package com.meldalor.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import android.text.TextUtils
import com.meldalor.R
import com.meldalor.core.config.Config
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.data.dto.AppUpdateDTO
import com.meldalor.data.dto.IntentPayloadDTO
import com.meldalor.service.IntentDTOService
import com.meldalor.updater.FonUpdater
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.notificationManager
import timber.log.Timber
import java.io.Serializable
import java.util.Random

class AppUpdater(
        private val context: Context,
        deviceInfoModule: DeviceInfoModule,
        private val updater: FonUpdater
) {

    companion object {
        private const val LAST_COVERAGE_GEN_VERSION_PREF = "LastCoverageGenVersion"
        private const val COVERAGE_VALUE = "COVERAGE_VALUE"
        private const val COVERAGE_PREFS = "COVERAGE_PREFS"
    }

    //  [0; 1)
    private val coverageValue: Float

    init {
        // Notification channels exist only from API 26, and the "app_updates" channel that
        // composeNotification uses has to be registered before its notifications can be shown
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    "app_updates",
                    context.getString(R.string.notification_channel_app_updates),
                    NotificationManager.IMPORTANCE_HIGH)

            context.notificationManager.createNotificationChannel(channel)
        }

        //  let's choose a current coverage value for rolling out the app updates
        val preferences = context.getSharedPreferences(COVERAGE_PREFS, Context.MODE_PRIVATE)
        // The version code is nullable, and a null version forces a new draw on every
        // construction.
        val currentVersion = deviceInfoModule.appVersionCode()
        // A new coverage value is drawn when none is stored, when the version code is null, or
        // when the stored version differs, so each install version gets one fixed value. With a
        // null version code -1 is stored as the version.
        coverageValue = if (!preferences.contains(COVERAGE_VALUE)
                || currentVersion == null
                || preferences.getInt(LAST_COVERAGE_GEN_VERSION_PREF, -1) != currentVersion) {
            // generating a new coverage
            // this effectively means that even if there is no newer version of the app the coverage will be generated
            Random(System.currentTimeMillis()).nextFloat().also {
                // apply() writes in the background, but the drawn value is returned at once
                // through `it`, so this instance never has to read it back.
                preferences.edit()
                        .putFloat(COVERAGE_VALUE, it)
                        .putInt(LAST_COVERAGE_GEN_VERSION_PREF, currentVersion ?: -1)
                        .apply()
            }
        } else {
            //  restoring the old coverage value
            preferences.getFloat(COVERAGE_VALUE, 1F)
        }
    }

    /**
     * The subscription is not kept, so the request cannot be cancelled from here, and a result can
     * arrive after the caller has gone.
     */
    fun checkForUpdate(config: Config?) {
        fun handleUpdate(info: AppUpdateDTO) {
            val intent = Intent("app_update_receiver")
            // The payload is sent as a Serializable extra under IntentPayloadDTO.EXTRA, so a
            // receiver of "app_update_receiver" must read it back the same way.
            intent.putExtra(IntentPayloadDTO.EXTRA, IntentPayloadDTO.ShowUpdateInfo(info) as Serializable)
            context.sendBroadcast(intent)
        }

        updater.remoteVersionInfo(config)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The URL check comes first: with an empty or null URL nothing is broadcast,
                    // even for an unsupported version.
                    if (TextUtils.isEmpty(it.url)) {
                        Timber.e(IllegalStateException("Remote version info does not contain update URL"))
                    } else if (!it.isSupported) {
                        // An unsupported version is announced with the flag set to true, whatever
                        // its coverage.
                        handleUpdate(AppUpdateDTO.fromRemoteVersionInfo(true, it))
                    } else if (it.isUpdatable && it.coverage >= coverageValue) {
                        handleUpdate(AppUpdateDTO.fromRemoteVersionInfo(false, it))
                    }
                }, {
                    // Failures are only logged, and there is no retry.
                    Timber.e(it)
                })
    }

    fun composeNotification(update: AppUpdateDTO): Notification {
        val builder = NotificationCompat.Builder(context, "app_updates")
                .setSmallIcon(R.drawable.app_notif_icon)
                .setTicker(context.getString(R.string.notification_update_available))
                .setContentTitle(context.getString(R.string.notification_update_available))
                .setContentIntent(IntentDTOService.getPendingIntent(context, 12350, IntentPayloadDTO.DownloadUpdate(update)))
                .setAutoCancel(true)

        // Without release notes, the notification shows only its title.
        if (update.releaseNotes.isNotEmpty()) {
            builder.setContentText(context.getString(R.string.notification_update_expand_for_details))
            val style = NotificationCompat.BigTextStyle()
            // One note is shown as it is. Several notes become a dashed list, so ["A", "B"]
            // becomes "- A\n- B".
            if (update.releaseNotes.size == 1) {
                style.bigText(update.releaseNotes[0])
            } else {
                style.bigText("- " + TextUtils.join("\n- ", update.releaseNotes))
            }
            builder.setStyle(style)
        }

        return builder.build()
    }
}
