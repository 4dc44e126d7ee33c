/*
 * Turns incoming push data maps into system notifications. onMessageReceive sends a delivery
 * report when the push has an id, then branches on the "type" value: each of the four known kinds
 * has its own handler, and anything else is treated as a generic info message. Each handler reads
 * its fields from the map, builds a navigation PendingIntent and passes everything to
 * issueNotification. issueNotification can download a picture with the OkHttpClient that init
 * creates, fills the builder on the io scheduler and posts the notification on the main thread.
 * Delivery-report subscriptions share one CompositeDisposable, which onServiceDestroy clears.
 */
package com.solrerix.service

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.solrerix.core.common.ext.fromJsonOrDefault
import com.solrerix.ui.core.common.ext.notificationManager
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.navigation.api.INavigationPendingIntentFactory
import com.meldalor.navigation.api.domain.data.ScreenLinking
import com.meldalor.service.data.dto.MindBoxButtonDTO
import com.meldalor.service.ui.vo.NotificationButton
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.meldalor.subscription.api.network.data.PushStatus
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.bkfon.R
import timber.log.Timber

class PushNotificationListenerImpl(
    private val appContext: Context,
    private val subscriptionDataSource: ISubscriptionDataSource,
    private val navigationPendingIntentFactory: INavigationPendingIntentFactory,
    private val okHttpBuilder: OkHttpClient.Builder,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val urlFormatter: IUrlFormatter,
    private val gson: Gson,
) : PushNotificationListener {

    /**
     * Built from okHttpBuilder in init. Reading it before init throws inside retrieveBitmapByUrl's
     * callable, and issueNotification turns that error into a notification without a picture.
     */
    private lateinit var okHttpClient: OkHttpClient
    private val notificationManager = appContext.notificationManager
    /**
     * Holds only the delivery-report subscriptions that onMessageReceive creates.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fixed accent colors used by pushIconColors below. When the current variant has an entry
     * there, its color overrides the color argument of issueNotification.
     */
    private val pushColorRu = Color.parseColor("#C80C00")
    private val pushColorFg = Color.parseColor("#C80C00")
    private val pushColorRed = Color.parseColor("#E21D02")
    private val pushColorFb = Color.parseColor("#D42A28")
    private val pushColorPb = Color.parseColor("#00C7B1")
    private val pushColorUb = Color.parseColor("#DB9F00")

    // Notification accent color per app variant
    private val pushIconColors = hashMapOf(
        AppVariant.FON_RU to pushColorRu,
        AppVariant.FON_FG to pushColorFg,
        AppVariant.FON_BY to pushColorRed,
        AppVariant.FON_GR to pushColorRed,
        AppVariant.FON_CY to pushColorRed,
        AppVariant.FON_KZ to pushColorRed,
        AppVariant.FON_FB to pushColorFb,
        AppVariant.PARIBET_RU to pushColorPb,
        AppVariant.FON_UB to pushColorUb,
    )

    /**
     * Must run before the first image download. Calling it again replaces the client with a new
     * build from the same builder.
     */
    override fun init() {
        okHttpClient = okHttpBuilder.build()
    }

    /**
     * Any exception during handling is logged and the push is dropped without a notification, for
     * example a non-numeric eventId failing toInt. A delivery report that was already started is
     * not undone.
     */
    override fun onMessageReceive(data: Map<String, String>) {
        try {
            // Every key/value pair is logged only in debug builds.
            if (appMetaInfo.isDebug) {
                Timber.d("-- [BEGIN PUSH]")
                data.forEach {
                    Timber.d("${it.key} == \"${it.value}\"")
                }
                Timber.d("-- [END PUSH]")
            }

            // The id comes from push_id, falling back to uniqueKey. Without either, no DELIVERED
            // report is sent, but the push is still dispatched below.
            val pushId = this.id(data)
            if(pushId != null) {
                // The report runs on the io scheduler and its errors are only logged, so a failed
                // report does not stop the notification.
                subscriptionDataSource.sendReport(pushId = pushId, buttonId = null, status = PushStatus.DELIVERED)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { Timber.e(it) })
                    .addTo(disposables)
            }

            // Branches on the raw type string. A missing type, or any value other than the four
            // constants, goes to onUnknownType.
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

    /**
     * Clearing cancels pending delivery reports. Notifications still loading are not added to
     * disposables, so they are posted after the service is destroyed.
     */
    override fun onServiceDestroy() {
        disposables.clear()
    }

    /**
     * eventId is both the notification id and the request code, so a later score push for the same
     * event replaces the earlier one instead of stacking. Without an eventId nothing is shown. The
     * tap opens the screen from open_screen/screen_object_id when ScreenLinking.create resolves
     * them, otherwise the event screen.
     */
    private fun onScoreChanged(notificationManager: NotificationManagerCompat, data: Map<String, String>) {
        val eventId = data[DATA_EVENT_ID]?.toInt()
        val eventName = data[DATA_EVENT_NAME]
        val score = data[DATA_SCORE]
        val sound = data[DATA_SOUND]?.toBoolean() ?: false
        val openScreen = data[DATA_OPEN_SCREEN]
        val screenObjectId = data[DATA_SCREEN_OBJECT_ID]
        if (eventId != null) {
            issueNotification(
                notificationManager,
                CHANNEL_ID_LIVE_UPDATES,
                eventId,
                R.drawable.app_notif_icon,
                IColorVO.Attribute(R.attr.color_white_100),
                eventName,
                appContext.getString(R.string.notification_score_changed, score),
                "",
                payloadPendingIntent = navigationPendingIntentFactory.getPayloadPendingIntent(
                    context = appContext,
                    requestCode = eventId,
                    payload = ScreenLinking.create(
                        screenId = openScreen,
                        screen = screenObjectId,
                        dialogAttributes = null,
                        eventName = eventName
                    ) ?: ScreenLinking.GoToEvent(eventId = eventId, null),
                    pushId = this.id(data)
                ),
                sound = sound,
            )
        }
    }

    /**
     * Uses the same eventId scheme as onScoreChanged, so the final notice replaces earlier live
     * updates for that event. It always opens subscriptions and ignores open_screen.
     */
    private fun onEventEnded(notificationManager: NotificationManagerCompat, data: Map<String, String>) {
        val eventId = data[DATA_EVENT_ID]?.toInt()
        val eventName = data[DATA_EVENT_NAME]
        val score = data[DATA_SCORE]
        val sound = data[DATA_SOUND]?.toBoolean() ?: false

        if (eventId != null) {
            issueNotification(
                notificationManager,
                CHANNEL_ID_LIVE_UPDATES,
                eventId,
                R.drawable.app_notif_icon,
                IColorVO.Attribute(R.attr.color_white_100),
                eventName,
                appContext.getString(R.string.notification_event_finished_with_score, score),
                "",
                payloadPendingIntent = navigationPendingIntentFactory.getPayloadPendingIntent(
                    context = appContext,
                    requestCode = eventId,
                    payload = ScreenLinking.GoToSubscriptions(eventId),
                    pushId = this.id(data)
                ),
                sound = sound,
            )
        }
    }

    /**
     * Works like onEventEnded, but the text is a fixed string with no score.
     */
    private fun onEventStarted(notificationManager: NotificationManagerCompat, data: Map<String, String>) {
        val eventId = data[DATA_EVENT_ID]?.toInt()
        val eventName = data[DATA_EVENT_NAME]
        val sound = data[DATA_SOUND]?.toBoolean() ?: false

        if (eventId != null) {
            issueNotification(
                notificationManager,
                CHANNEL_ID_LIVE_UPDATES,
                eventId,
                R.drawable.app_notif_icon,
                IColorVO.Attribute(R.attr.color_white_100),
                eventName,
                getString(R.string.notification_event_started),
                "",
                payloadPendingIntent = navigationPendingIntentFactory.getPayloadPendingIntent(
                    context = appContext,
                    requestCode = eventId,
                    payload = ScreenLinking.GoToSubscriptions(eventId = eventId),
                    pushId = this.id(data)
                ),
                sound = sound,
            )
        }
    }

    /**
     * Both marker and message are required. marker.hashCode() serves as the notification id and
     * the request code, so repeats for the same marker replace each other. The title is null so
     * none is set, and message becomes the expanded text.
     */
    private fun onBetCalculated(notificationManager: NotificationManagerCompat, data: Map<String, String>) {
        val message = data[DATA_MESSAGE]
        val marker = data[DATA_MARKET]
        val result = data[DATA_RESULT]
        val sound = data[DATA_SOUND]?.toBoolean() ?: false
        val openScreen = data[DATA_OPEN_SCREEN]
        val screenObjectId = data[DATA_SCREEN_OBJECT_ID]
        // "win" and "lose" pick their own texts, and any other or absent result gets the misc
        // text. useBettingTermsV2 chooses between two wordings of each.
        val notificationText = when {
            result == "win" -> if (appFeatures.useBettingTermsV2) getString(R.string.notification_bet_won_2) else getString(R.string.notification_bet_won)
            result == "lose" -> if (appFeatures.useBettingTermsV2) getString(R.string.notification_bet_lost_2) else getString(R.string.notification_bet_lost)
            else -> if (appFeatures.useBettingTermsV2) getString(R.string.notification_bet_misc_2) else getString(R.string.notification_bet_misc)
        }

        if (marker != null && message != null) {
            issueNotification(
                notificationManager,
                CHANNEL_ID_BET_CALCULATED,
                marker.hashCode(),
                R.drawable.app_notif_icon,
                IColorVO.Attribute(R.attr.color_accent_red_100),
                null,
                notificationText,
                message,
                payloadPendingIntent = navigationPendingIntentFactory.getPayloadPendingIntent(
                    context = appContext,
                    requestCode = marker.hashCode(),
                    payload = ScreenLinking.create(
                        screenId = openScreen,
                        screen = screenObjectId
                    ) ?: ScreenLinking.GoToCoupon(marker = marker),
                    pushId = this.id(data)
                ),
                sound = sound,
            )
        }
    }

    /**
     * Handles every type other than the four known ones. Buttons and the tap intent are built
     * first, but nothing is shown unless the push has a message.
     */
    private fun onUnknownType(notificationManager: NotificationManagerCompat, data: Map<String, String>) {
        val title = data[DATA_TITLE]
        val message = data[DATA_MESSAGE]
        // image takes precedence over imageUrl. If image is absent or parseUri returns null for
        // it, imageUrl is tried.
        val image = data[DATA_IMAGE]?.let { parseUri(it) }
            ?: data[DATA_IMAGE_URL]?.let { parseUri(it) }
        // url takes precedence over clickUrl and is resolved against siteBaseUrl. A non-null
        // result makes the tap open that link instead of a screen.
        val url = (data[DATA_URL] ?: data[DATA_CLICK_URL])?.let {
            urlFormatter.format(baseUrl = appFeatures.siteBaseUrl, relativeUrl = it)
        }
        val buttons = data[DATA_BUTTONS]
        val openScreen = data[DATA_OPEN_SCREEN]
        val screenObjectId = data[DATA_SCREEN_OBJECT_ID]
        val sound = data[DATA_SOUND]?.toBoolean() ?: false
        // The notification id is the message hash, else the push id hash, else 0. Example: no
        // message and push_id "a" gives "a".hashCode(), though without a message nothing is
        // posted.
        val notificationId = message?.hashCode() ?: id(data)?.hashCode() ?: 0
        // buttons holds a JSON array of button DTOs, parsed with emptyList as the default. When
        // the key is absent, orEmpty yields no buttons.
        val customButtons = buttons?.let { json ->
            val type = object : TypeToken<List<MindBoxButtonDTO>>() {}.type
            gson.fromJsonOrDefault<List<MindBoxButtonDTO>>(json, type, emptyList())
                .map { button ->
                    val buttonUrl = button.url?.let {
                        urlFormatter.format(baseUrl = appFeatures.siteBaseUrl, relativeUrl = it)
                    }
                    // A button with a blank url opens the screen that ScreenLinking.create
                    // resolves, or the main screen. Otherwise it opens the formatted URL. Each
                    // button uses its uniqueKey hash as its request code.
                    NotificationButton(
                        icon = 0,
                        intent = if (button.url.isNullOrBlank()) {
                            navigationPendingIntentFactory.getCancelablePayloadPendingIntent(
                                context = appContext,
                                requestCode = button.uniqueKey.hashCode(),
                                payload = ScreenLinking.create(
                                    screenId = button.openScreen,
                                    screen = button.screenObjectId
                                ) ?: ScreenLinking.Main(dialogAttributes = null),
                                originNotifMessageId = notificationId,
                                pushId = id(data)?: "",
                                buttonId = button.uniqueKey
                            )
                        } else {
                            navigationPendingIntentFactory.getCancelableUrlPendingIntent(
                                context = appContext,
                                requestCode = button.uniqueKey.hashCode(),
                                uri = buttonUrl?.fullUrl?.let { Uri.parse(it) },
                                originNotifMessageId = notificationId,
                                pushId = id(data)?: "",
                                buttonId = button.uniqueKey
                            )
                        },
                        text = button.text?.takeIf { it.isNotEmpty() }?.let {
                            // Returning null from map drops a button with null or empty text, and
                            // filterNotNull removes it. Its PendingIntent has already been created
                            // by then.
                            IStringVO.Plain(it)
                        } ?: return@map null
                    )
                }
                .filterNotNull()
        }.orEmpty()

        // With no url, the tap opens open_screen/screen_object_id when they resolve. Otherwise it
        // shows a bottom sheet with the title and message when the message is non-empty, and falls
        // back to the main screen.
        val pi = if (url == null) {
            val linking = ScreenLinking.create(
                screenId = openScreen,
                screen = screenObjectId
            ) ?: when {
                message.isNullOrEmpty().not() -> ScreenLinking.BottomSheet(message = message, title = title)
                else -> ScreenLinking.Main(dialogAttributes = null)
            }

            // The request code is the message hash, or 0 when there is no message.
            navigationPendingIntentFactory.getCancelablePayloadPendingIntent(
                context = appContext,
                requestCode = message?.hashCode() ?: 0,
                payload = linking,
                originNotifMessageId = notificationId,
                pushId = id(data)
            )
        } else {
            // Here the request code is the push id hash rather than the message hash, or 0 when
            // there is no id.
            navigationPendingIntentFactory.getCancelableUrlPendingIntent(
                context = appContext,
                requestCode = id(data)?.hashCode() ?: 0,
                uri = url?.fullUrl?.let { Uri.parse(it) },
                originNotifMessageId = notificationId,
                pushId = id(data)
            )
        }

        // message is both the collapsed and the expanded text, so a long message is shown in full
        // through BigTextStyle unless a picture loads.
        if (message != null) {
            issueNotification(
                notificationManager,
                CHANNEL_ID_INFO,
                notificationId,
                R.drawable.app_notif_icon,
                IColorVO.Attribute(R.attr.color_accent_red_100),
                title,
                message,
                message,
                payloadPendingIntent = pi,
                image = image,
                sound = sound,
                customButtons
            )
        }
    }

    /**
     * Builds and posts one notification. On Android 13 and later, nothing happens without
     * POST_NOTIFICATIONS. If an image is given it is downloaded, and any failure becomes None, so
     * the notification still appears without a picture. Posting with an id that is already shown
     * replaces that notification.
     */
    private fun issueNotification(
        notificationManager: NotificationManagerCompat,
        notificationChannelId: String,
        id: Int,
        @DrawableRes smallIcon: Int,
        color: IColorVO,
        title: String?,
        notificationText: String,
        notificationTextExpanded: String?,
        payloadPendingIntent: PendingIntent?,
        image: Uri? = null,
        sound: Boolean = false,
        customButtons: List<NotificationButton> = emptyList(),
    ) {
        // The version check skips the runtime permission check below Android 13, where that
        // permission does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                appContext,
                POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The Optional wrapper lets the chain carry a missing bitmap, since RxJava 2 Singles
        // cannot emit null.
        val singleBitmap = when (image) {
            null -> Single.just(None)
            else -> retrieveBitmapByUrl(image).map { it.toOptional() }.onErrorReturnItem(None)
        }

        singleBitmap
            .map { maybeBitmap ->
                NotificationCompat.Builder(appContext, notificationChannelId)
                    .also { builder ->
                        val loadedBitmap = maybeBitmap.toNullable()
                        builder
                            .setSmallIcon(smallIcon)
                            .apply { if (title.isNullOrBlank().not()) setContentTitle(title) }
                            .setContentText(notificationText)
                            .setAutoCancel(true)
                            .setContentIntent(payloadPendingIntent)
                            .apply {
                                // Each button becomes an action with its own icon and intent, and
                                // its text is resolved against appContext.
                                customButtons.forEach {
                                    addAction(
                                        it.icon,
                                        it.text.get(appContext),
                                        it.intent
                                    )
                                }
                            }
                            .apply {
                                // A loaded picture takes precedence over the expanded text. If
                                // there is neither, the default single-line style stays.
                                if (loadedBitmap != null) {
                                    setStyle(
                                        NotificationCompat.BigPictureStyle()
                                            .bigPicture(loadedBitmap)
                                    )
                                } else if (!notificationTextExpanded.isNullOrEmpty()) {
                                    setStyle(
                                        NotificationCompat.BigTextStyle()
                                            .bigText(notificationTextExpanded)
                                    )
                                }
                            }
                            .apply {
                                if (sound) {
                                    setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                                }
                            }
                            .apply {
                                // A color mapped to the current app variant overrides the color
                                // argument, which is used only for variants missing from
                                // pushIconColors.
                                val iconColor = pushIconColors[appMetaInfo.appVariant]
                                setColor(iconColor ?: color.get(context = appContext))
                            }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { builder ->
                notificationManager.notify(id, builder.build())
            }
    }

    /**
     * The request runs synchronously inside fromCallable, so it blocks the subscribing thread,
     * which is the io scheduler set in issueNotification. use closes the response after decoding.
     * If decodeStream returns null, map turns that into an error, which the caller replaces with
     * None.
     */
    private fun retrieveBitmapByUrl(uri: Uri): Single<Bitmap> {
        return Single
            .fromCallable { okHttpClient.newCall(Request.Builder().url(uri.toString()).build()).execute() }
            .map { response ->
                response.use {
                    val inputStream = it.body?.byteStream()
                    BitmapFactory.decodeStream(inputStream)
                }
            }
    }

    private fun getString(@StringRes res: Int) = appContext.getString(res)

    private fun parseUri(uriString: String): Uri? {
        return try {
            Uri.parse(uriString.filterNot { it.isWhitespace() })
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * push_id takes precedence over uniqueKey, and the result is null when both are absent.
     */
    private fun id(data: Map<String, String>): String? = data[DATA_PUSH_ID] ?: data[DATA_UNIQUE_KEY]

    private companion object {
        /**
         * These ids are passed to NotificationCompat.Builder. On Android 8 and later, a
         * notification is shown only if a channel with that id exists.
         */
        const val CHANNEL_ID_LIVE_UPDATES = "score_changed"
        const val CHANNEL_ID_BET_CALCULATED = "bet_calculated"
        const val CHANNEL_ID_INFO = "info_message"

        /**
         * Values of the "type" key that onMessageReceive branches on.
         */
        const val TYPE_SCORE_CHANGED = "scoreChanged"
        const val TYPE_EVENT_STARTED = "eventStarted"
        const val TYPE_BET_CALCULATED = "betCalculated"
        const val TYPE_EVENT_ENDED = "eventEnded"

        /**
         * Keys read from the push data map.
         */
        const val DATA_PUSH_ID = "push_id"
        const val DATA_UNIQUE_KEY = "uniqueKey"
        const val DATA_TYPE = "type"
        const val DATA_TITLE = "title"
        const val DATA_MESSAGE = "message"
        const val DATA_MARKET = "marker"
        const val DATA_URL = "url"
        const val DATA_CLICK_URL = "clickUrl"
        const val DATA_IMAGE = "image"
        const val DATA_IMAGE_URL = "imageUrl"
        const val DATA_OPEN_SCREEN = "open_screen"
        const val DATA_SCREEN_OBJECT_ID = "screen_object_id"
        const val DATA_BUTTONS = "buttons"
        const val DATA_EVENT_ID = "eventId"
        const val DATA_EVENT_NAME = "eventName"
        const val DATA_SCORE = "score"
        const val DATA_SOUND = "sound"
        const val DATA_RESULT = "result"
    }
}
