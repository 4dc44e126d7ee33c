/*
 * Turns incoming Firebase Cloud Messaging data payloads into Android notifications.
 * onMessageReceived first sends a DELIVERED report for any message that carries a push id, then
 * picks a handler by the "type" field, with onUnknownType handling every value not listed in the
 * companion object. Each handler reads its own keys from the data map and chooses a tap target,
 * either a ScreenLinking payload or a URL wrapped by IntentHandlingService, then passes everything
 * to issueNotification, which may download an image before posting. onCreate must inject
 * dependencies and build the OkHttp client before any message is handled, and onDestroy clears the
 * report subscriptions held in the shared CompositeDisposable.
 */
package com.meldalor.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.domain.datasource.IConfigDataSource
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.util.JsonSerializer
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.dto.ScreenLinking
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.sdk.subscription.model.PushStatus
import com.meldalor.service.data.dto.MindBoxButtonDTO
import com.meldalor.service.ui.vo.NotificationButton
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.utils.DisciplineUtils
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jetbrains.anko.notificationManager
import timber.log.Timber

@Suppress("RedundantVisibilityModifier")
class FcmListener : FirebaseMessagingService() {

    /**
     * Built once in onCreate from the injected builder and used only by retrieveBitmapByUrl; being
     * lateinit, it must not be read before onCreate has run.
     */
    private lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var analyticsController: IAnalyticController

    @Inject
    lateinit var configDataSource: IConfigDataSource

    @Inject
    lateinit var okHttpBuilder: OkHttpClient.Builder

    @Inject
    lateinit var provider: FonProvider

    /**
     * Collects the delivery-report subscriptions started in onMessageReceived so that onDestroy
     * can drop them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        // Injection has to come first, because okHttpBuilder is set only by this call and the next
        // line reads it.
        AndroidInjection.inject(this)

        okHttpClient = okHttpBuilder.build()

        super.onCreate()
    }

    /**
     * Any exception thrown on this thread while parsing the payload is caught and logged, so a
     * malformed message is dropped. Errors inside the delivery report chain are handled by its own
     * subscriber and do not reach this catch.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Fetched once here and handed to whichever handler runs, so every branch posts
            // through the same manager.
            val notificationManager = this.notificationManager
            val data = message.data
            // A report goes out only when id(data) finds push_id or uniqueKey. It is subscribed on
            // the io scheduler, so building the notification below does not wait for it to finish.
            id(data)?.let { notificationId ->
                SubscriptionHandle(provider)
                    .sendReport(
                        notificationId,
                        null,
                        PushStatus.DELIVERED,
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe(FcmListenerOnMessageReceivedClosure1x1, FcmListenerOnMessageReceivedClosure1x2)
                    .addTo(disposables)
            }

            // A missing type and any unrecognised value both fall to onUnknownType, so generic
            // messages need no type field at all.
            when (data["type"]) {
                TYPE_SCORE_CHANGED -> onScoreChanged(notificationManager, data)
                TYPE_EVENT_STARTED -> onEventStarted(notificationManager, data)
                TYPE_BET_CALCULATED -> onBetCalculated(notificationManager, data)
                TYPE_EVENT_ENDED -> onEventEnded(notificationManager, data)
                else -> onUnknownType(notificationManager, data)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun onScoreChanged(notificationManager: NotificationManager, data: Map<String, String>) {
        // A missing key just gives null, but toInt throws on a non-numeric value such as "12a";
        // that lands in the catch of onMessageReceived and no notification is shown.
        val eventId = data["eventId"]?.toInt()
        val sportId = data["sportId"]?.toInt()
        val eventName = data["eventName"] ?: ""
        val score = data["score"]
        // toBoolean is true only for "true" in any letter case, so values like "1" or "yes" leave
        // the notification without the sound set below.
        val sound = data["sound"]?.toBoolean() ?: false
        val target = data["open_screen"]
        val targetObjectId = data["screen_object_id"]

        // With no event id the message is dropped silently. Using eventId as the notification id
        // means a later score change for event 42 replaces that event's earlier notification
        // instead of adding a second one.
        if (eventId != null) {
            issueNotification(
                notificationManager = notificationManager,
                notificationChannelId = "score_changed",
                id = eventId,
                icon = DisciplineUtils.icon(sportId, 36),
                color = DisciplineUtils.lightColor(sportId),
                title = eventName,
                content = getString(R.string.notification_score_changed, score),
                expandedContent = "",
                intent = IntentHandlingService.getPendingIntent(
                    context = applicationContext,
                    requestCode = eventId,
                    payload = ScreenLinking.create(target, targetObjectId, null, eventName)
                        ?: ScreenLinking.GoToEvent(eventId),
                    pushId = id(data),
                ),
                image = null,
                sound = sound,
            )
        }
    }

    /**
     * Shares the channel and the eventId-based notification id with onScoreChanged, so an ended
     * message for an event replaces that event's score notification. The tap always opens
     * subscriptions for the event, and no open_screen key is read.
     */
    private fun onEventEnded(notificationManager: NotificationManager, data: Map<String, String>) {
        val eventId = data["eventId"]?.toInt()
        val sportId = data["sportId"]?.toInt()
        val eventName = data["eventName"] ?: ""
        val score = data["score"]
        val sound = data["sound"]?.toBoolean() ?: false

        if (eventId != null) {
            issueNotification(
                notificationManager = notificationManager,
                notificationChannelId = "score_changed",
                id = eventId,
                icon = DisciplineUtils.icon(sportId, 36),
                color = DisciplineUtils.lightColor(sportId),
                title = eventName,
                content = getString(R.string.notification_event_finished_with_score, score),
                expandedContent = "",
                intent = IntentHandlingService.getPendingIntent(
                    context = applicationContext,
                    requestCode = eventId,
                    payload = ScreenLinking.GoToSubscriptions(eventId = eventId),
                    pushId = id(data),
                ),
                image = null,
                sound = sound,
            )
        }
    }

    /**
     * Same shape as onEventEnded without a score: it posts on the score_changed channel under the
     * event id and opens the event's subscriptions when tapped.
     */
    private fun onEventStarted(notificationManager: NotificationManager, data: Map<String, String>) {
        val eventId = data["eventId"]?.toInt()
        val sportId = data["sportId"]?.toInt()
        val eventName = data["eventName"] ?: ""
        val sound = data["sound"]?.toBoolean() ?: false

        if (eventId != null) {
            issueNotification(
                notificationManager = notificationManager,
                notificationChannelId = "score_changed",
                id = eventId,
                icon = DisciplineUtils.icon(sportId, 36),
                color = DisciplineUtils.lightColor(sportId),
                title = eventName,
                content = getString(R.string.notification_event_started),
                expandedContent = "",
                intent = IntentHandlingService.getPendingIntent(
                    context = applicationContext,
                    requestCode = eventId,
                    payload = ScreenLinking.GoToSubscriptions(eventId = eventId),
                    pushId = id(data),
                ),
                image = null,
                sound = sound,
            )
        }
    }

    private fun onBetCalculated(notificationManager: NotificationManager, data: Map<String, String>) {
        val message = data["message"]
        val marker = data["marker"]
        val result = data["result"]
        val sound = data["sound"]?.toBoolean() ?: false
        val target = data["open_screen"]
        val targetObjectId = data["screen_object_id"]

        // Only "win" and "lose" get their own string; any other result, or none, gives the misc
        // string. This text becomes the notification body, while the fixed info string is used as
        // the title.
        val title = when (result) {
            "win" -> getString(R.string.notification_bet_won)
            "lose" -> getString(R.string.notification_bet_lost)
            null -> getString(R.string.notification_bet_misc)
            else -> getString(R.string.notification_bet_misc)
        }

        // Both marker and message are required. marker.hashCode() serves as notification id and
        // request code, so repeated messages for the same marker overwrite one notification.
        if (marker != null && message != null) {
            issueNotification(
                notificationManager = notificationManager,
                notificationChannelId = "bet_calculated",
                id = marker.hashCode(),
                icon = ImageVO.Resource(R.drawable.app_notif_icon),
                color = ColorVO.Attribute(R.attr.color_splash),
                title = getString(R.string.notification_info),
                content = title,
                expandedContent = message,
                intent = IntentHandlingService.getPendingIntent(
                    context = applicationContext,
                    requestCode = marker.hashCode(),
                    payload = ScreenLinking.create(target, targetObjectId) ?: ScreenLinking.GoToCoupon(marker),
                    pushId = id(data),
                ),
                image = null,
                sound = sound,
            )
        }
    }

    @Suppress("UsePropertyAccessSyntax")
    private fun onUnknownType(notificationManager: NotificationManager, data: Map<String, String>) {
        // The title is optional here and falls back to the generic info string; the body comes
        // from message and is checked before posting.
        val title = data["title"] ?: getString(R.string.notification_info)
        val content = data["message"]
        // The image key takes precedence over imageUrl, and url over clickUrl. Because parseUri
        // returns null when parsing throws, an unparsable first key lets the second one be tried.
        val imageUrl = data["image"]?.let { parseUri(it) } ?: data["imageUrl"]?.let { parseUri(it) }
        val clickUrl = data["url"]?.let { parseUri(it) } ?: data["clickUrl"]?.let { parseUri(it) }
        val target = data["open_screen"]
        val targetObjectId = data["screen_object_id"]
        val sound = data["sound"]?.toBoolean() ?: false
        // For example, a message with body "Hello" gets "Hello".hashCode() as its id whatever its
        // push id, so two messages with the same text share one notification slot; only a
        // body-less message falls back to the push id hash, then 0.
        val requestId = content?.hashCode() ?: id(data)?.hashCode() ?: 0

        // The value is a JSON array of MindBoxButtonDTO; emptyList() is passed as the serializer's
        // fallback, and a missing key also yields an empty list. Each button gets its own
        // PendingIntent keyed by the hash of its uniqueKey and carrying its url, requestId and the
        // push id; icon 0 gives the action no icon.
        val buttons = data["buttons"]
            ?.let {
                JsonSerializer.deserialize<List<MindBoxButtonDTO>>(
                    FcmListenerOnUnknownTypeButtonsClosure1x1().type,
                    it,
                    emptyList(),
                )
            }
            ?.map {
                NotificationButton(
                    icon = 0,
                    text = IStringVO.Plain(it.text.orEmpty()),
                    intent = IntentHandlingService.getPendingIntent(
                        context = this,
                        requestCode = it.uniqueKey.hashCode(),
                        url = it.url.orEmpty(),
                        originNotifMessageId = requestId,
                        pushId = id(data) ?: "",
                        buttonId = it.uniqueKey,
                    )
                )
            } ?: emptyList()

        // A click URL wins over open_screen. With one, tapping opens that URL; without it, the tap
        // goes to the ScreenLinking target or else the main screen. The two branches take their
        // request code from different sources: the push id hash versus the body hash.
        val defaultIntent = if (clickUrl != null) {
            IntentHandlingService.getPendingIntent(
                context = this,
                requestCode = id(data)?.hashCode() ?: 0,
                url = clickUrl.toString(),
                originNotifMessageId = requestId,
                pushId = id(data),
            )
        } else {
            IntentHandlingService.getPendingIntent(
                context = applicationContext,
                requestCode = content?.hashCode() ?: 0,
                payload = ScreenLinking.create(target, targetObjectId) ?: ScreenLinking.Main(null),
                pushId = id(data),
            )
        }

        // A message without a body builds its intents but posts nothing.
        if (content != null) {
            issueNotification(
                notificationManager = notificationManager,
                notificationChannelId = "info_message",
                id = requestId,
                icon = ImageVO.Resource(R.drawable.app_notif_icon),
                color = ColorVO.Attribute(R.attr.color_splash),
                title = title,
                content = content,
                expandedContent = content,
                intent = defaultIntent,
                image = imageUrl,
                sound = sound,
                actions = buttons,
            )
        }
    }

    /**
     * The image is downloaded on the io scheduler, and the calling thread waits for the result
     * before notify is called. Any
     * download or decode failure is turned into None, so the notification still appears, just
     * without the picture.
     */
    @Suppress("LongParameterList")
    private fun issueNotification(
        notificationManager: NotificationManager,
        notificationChannelId: String,
        id: Int,
        icon: ImageVO.Resource,
        color: ColorVO,
        title: String,
        content: String,
        expandedContent: String,
        intent: PendingIntent,
        image: Uri?,
        sound: Boolean,
        actions: List<NotificationButton> = emptyList(),
    ) {
        // The onErrorReturnItem call is what lets a failed image fetch degrade to a text-only
        // notification instead of an error.
        val bitmapSingle: Single<Optional<Bitmap>> = image?.let {
            retrieveBitmapByUrl(it).map(FcmListenerIssueNotificationRxImageClosure).onErrorReturnItem(None)
        } ?: Single.just(None)

        bitmapSingle
            .map { bitmapImage ->
                NotificationCompat.Builder(this, notificationChannelId).apply {
                    // toNullable turns None into null, so the style choice below can test the
                    // bitmap directly.
                    val bitmap = bitmapImage.toNullable()

                    setSmallIcon(icon.res)
                    setContentTitle(title)
                    setContentText(content)
                    setAutoCancel(true)
                    setContentIntent(intent)

                    actions.forEach {
                        addAction(
                            it.icon,
                            it.text.get(this@FcmListener),
                            it.intent,
                        )
                    }

                    when {
                        // A picture takes priority over long text, so when an image loaded,
                        // expandedContent is not shown in expanded form. The event handlers pass
                        // an empty expandedContent and no image, so they get neither style.
                        bitmap != null -> setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                        expandedContent.isNotEmpty() -> setStyle(NotificationCompat.BigTextStyle().bigText(expandedContent))
                    }

                    if (sound) {
                        setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    }

                    setColor(color.get(this@FcmListener))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .blockingGet()
            .let { notificationManager.notify(id, it.build()) }
    }

    /**
     * Clearing the disposables cancels pending delivery reports.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun retrieveBitmapByUrl(uri: Uri): Single<Bitmap> {
        // The request runs synchronously inside fromCallable, so it executes on whichever
        // scheduler subscribes, which is io in issueNotification; a network failure becomes an
        // error of this Single, and issueNotification turns that into None.
        return Single.fromCallable { okHttpClient.newCall(Request.Builder().url(uri.toString()).build()).execute() }
            .map(FcmListenerRetrieveBitmapByUrlClosure2)
    }

    /**
     * Logs any exception from Uri.parse and returns null in its place, so the elvis chains in
     * onUnknownType move on to the alternate key.
     */
    private fun parseUri(uriString: String): Uri? {
        return try {
            Uri.parse(uriString)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * push_id takes precedence over uniqueKey. The result feeds the delivery report, the pushId
     * passed into every PendingIntent and some request codes; null means no report is sent.
     */
    private fun id(data: Map<String, String>): String? {
        return data["push_id"] ?: data["uniqueKey"]
    }

    /**
     * These are the known values of the payload's type field; anything else is treated as a
     * generic message.
     */
    private companion object {
        private const val TYPE_SCORE_CHANGED = "scoreChanged"
        private const val TYPE_EVENT_STARTED = "eventStarted"
        private const val TYPE_BET_CALCULATED = "betCalculated"
        private const val TYPE_EVENT_ENDED = "eventEnded"
    }
}
