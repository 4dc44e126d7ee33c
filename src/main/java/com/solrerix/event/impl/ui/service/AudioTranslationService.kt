/*
 * Runs a foreground service that shows a media notification for the audio translation player held
 * by the injected agent. If the agent has no player, the service stops at once. Otherwise it
 * builds a PlayerNotificationManager whose adapter fills the notification from the agent's
 * translation info. Its listener puts the service in the foreground when the notification is
 * posted and stops it when the notification is cancelled.
 */
package com.solrerix.event.impl.ui.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import com.meldalor.event.api.domain.agent.IAudioTranslationAgent
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.utils.ServiceUtils
import com.meldalor.navigation.api.INavigationPendingIntentFactory
import com.meldalor.navigation.api.domain.data.ScreenLinking
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class AudioTranslationService : Hilt_AudioTranslationService() {

    @Inject
    lateinit var audioTranslationAgent: IAudioTranslationAgent.IDetachedTranslation

    @Inject
    lateinit var navigationPendingIntentFactory: INavigationPendingIntentFactory

    private var playerNotificationManager: PlayerNotificationManager? = null
    private var channelId: String = CHANNEL_ID
    /**
     * The id comes from the channel id string's hashCode, which is fixed for a given string, so
     * the id stays the same between runs.
     */
    private var notificationId: Int = CHANNEL_ID.hashCode()

    override fun onCreate() {
        super.onCreate()

        // Without a player there is nothing to show. Returning early leaves
        // playerNotificationManager null, so the safe calls below and in onDestroy do nothing.
        if (audioTranslationAgent.player == null) {
            stopSelf()
            return
        }

        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
            this,
            channelId,
            R.string.event_audio_translation_notification_channel_name,
            0,
            notificationId,
            object : PlayerNotificationManager.MediaDescriptionAdapter {

                // Tapping the notification opens the event screen for the current translation.
                // With no translation info, the notification has no tap action.
                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    return audioTranslationAgent.translationInfo?.let { translationInfo ->
                        navigationPendingIntentFactory.getPayloadPendingIntent(
                            applicationContext,
                            translationInfo.eventId,
                            ScreenLinking.GoToEvent(translationInfo.eventId, null)
                        )
                    }
                }

                override fun getCurrentContentText(player: Player): String? {
                    return audioTranslationAgent.translationInfo?.tournament?.get(this@AudioTranslationService)
                }

                override fun getCurrentContentTitle(player: Player): String {
                    // The adapter requires a non-null title, so a missing name falls back to an
                    // empty string.
                    return audioTranslationAgent.translationInfo?.name?.get(this@AudioTranslationService) ?: ""
                }

                override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
                    return ServiceUtils.getBitmapFromVectorDrawable(this@AudioTranslationService, R.drawable.ic_audio_translation_large)
                }
            },
            object : PlayerNotificationManager.NotificationListener {

                // This is called on each post or update, and calling startForeground here keeps
                // the service in the foreground with the current notification.
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    startForeground(notificationId, notification)
                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    stopSelf()
                }
            }
        )
        // Hides the previous and next buttons.
        playerNotificationManager?.setUseNavigationActions(false)
        playerNotificationManager?.setPlayer(audioTranslationAgent.player)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then checks for a player again.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        playerNotificationManager?.setPlayer(null)
        super.onDestroy()
    }

    private companion object {
        const val CHANNEL_ID = "audioTranslationChannelId"
    }
}
