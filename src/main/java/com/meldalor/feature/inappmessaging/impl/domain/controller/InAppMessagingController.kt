/*
 * Keeps a local, merged copy of server-side in-app messages and their shown and read state.
 * Whenever the in-app messages version from the versions repository changes, all pages of unread
 * messages since the last merged version are fetched on the IO scheduler. They are mapped to
 * domain messages using loyalty action info and the local id sets, then folded by reduceMessages
 * into one accumulated set; rxAllInAppMessages publishes it sorted and rxHasUnreadMessages reduces
 * it to a flag. Shown and read marks go first into per-session sets so the list updates at once,
 * then into pending sets persisted in SharedPreferences, and leave the pending sets only after the
 * server accepts them. The messages and allInAppMessages fields change only while
 * rxAllInAppMessages has a subscriber.
 */
package com.meldalor.feature.inappmessaging.impl.domain.controller

import android.content.Context
import android.content.SharedPreferences
import com.solrerix.core.common.ext.combineLatest
import com.solrerix.core.common.ext.fromJsonOrDefault
import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import com.meldalor.feature.inappmessaging.impl.network.IInAppMessagingDataSource
import com.meldalor.feature.inappmessaging.impl.network.dto.InAppButtonTargetType
import com.meldalor.feature.inappmessaging.impl.network.dto.InAppKeyValueDTO
import com.meldalor.feature.inappmessaging.impl.network.dto.InAppMessageDTO
import com.meldalor.feature.inappmessaging.impl.network.query.GetUnreadMessagesFromVersionResponse
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.IconKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessageSource
import com.meldalor.inappmessaging.api.domain.data.ViewName
import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.data.LoyaltyActionInfo
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import com.solrerix.core.common.ext.combineLatest
import java.util.Collections
import javax.inject.Inject
import timber.log.Timber

/**
 * All streams are built in init but nothing subscribes there, so the paged fetching starts only
 * when rxAllInAppMessages or rxHasUnreadMessages is first subscribed.
 */
class InAppMessagingController @Inject constructor(
    context: Context,
    versionsRepository: IVersionsRepositoryRx,
    private val inAppMessagingDataSource: IInAppMessagingDataSource,
    loyaltyController: ILoyaltyController,
    schedulerProvider: ISchedulerProvider,
    private val appFeatures: IAppFeatures,
    private val gson: Gson
) : IInAppMessagingController {

    /**
     * Private preferences file holding the JSON-encoded pending shown and read id sets under the
     * two companion keys, so unsent marks survive a restart.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("inapp_messaging", Context.MODE_PRIVATE)
    /**
     * Last merged list in map order, before sorting; it is set as a side effect of
     * rxAllInAppMessages emissions and stays empty until that stream is subscribed.
     */
    override var allInAppMessages: List<InAppMessage> = emptyList()
        private set
    /**
     * Last merged state: its version is where the next paged fetch starts, and its initial value
     * seeds the scan, so the first merge starts from version "0" with an empty map.
     */
    private var messages: InAppMessages = InAppMessages("0", emptyMap())
    /**
     * Each of the four relays holds one synchronized mutable set that is changed in place and then
     * re-accepted, which makes combineLatest re-emit and re-map the latest response.
     */
    private val rxPendingShownMessageIds = BehaviorRelay.createDefault(
        Collections.synchronizedSet(HashSet<String>())
    )
    private val rxPendingReadMessageIds = BehaviorRelay.createDefault(
        Collections.synchronizedSet(HashSet<String>())
    )
    /**
     * Marks made during this process; they override the server flags until a fetched DTO reports
     * the same flag, at which point the id is dropped from the set.
     */
    private val rxShownWithinSessionMessageIds = BehaviorRelay.createDefault(
        Collections.synchronizedSet(HashSet<String>())
    )
    private val rxReadWithinSessionMessageIds = BehaviorRelay.createDefault(
        Collections.synchronizedSet(HashSet<String>())
    )

    /**
     * Holds either the accumulated full state or one fetch's delta; removedIds is filled only in
     * deltas, and reduceMessages always returns it empty.
     */
    private data class InAppMessages(
        val version: String,
        val messagesById: Map<CompositeInAppMessageId, InAppMessage>,
        val removedIds: Set<CompositeInAppMessageId> = emptySet()
    )

    override val rxAllInAppMessages: Observable<List<InAppMessage>>
    override val rxHasUnreadMessages: Observable<Boolean>

    init {
        // Persisted pending ids are restored before the streams are built, so the first mapping
        // already counts marks from an earlier run that the server never confirmed.
        rxPendingShownMessageIds.value
            ?.apply { addAll(readPendingShownMessageIds()) }
            ?.also(rxPendingShownMessageIds::accept)
        rxPendingReadMessageIds.value
            ?.apply { addAll(readPendingReadMessageIds()) }
            ?.also(rxPendingReadMessageIds::accept)

        // Emits one fetch result per distinct in-app messages version; failed fetches are filtered
        // out at the end, so an error leaves the list unchanged until the version changes again.
        val messagesObservable: Observable<FallibleInstance<InAppMessagesResponse>> =
            versionsRepository.rxDataVersions
                .filterSome()
                .map { it.inAppMessagesVersion.toOptional() }
                .filterSome()
                .distinctUntilChanged()
                .observeOn(schedulerProvider.ioScheduler)
                .switchMapSingle {
                    // The paging loop blocks on blockingGet; it runs on the IO scheduler because
                    // observeOn above delivers the version there and switchMapSingle subscribes to
                    // this Single on that thread.
                    Single.create<FallibleInstance<InAppMessagesResponse>> { emitter ->
                        var version = messages.version
                        val dtos = ArrayList<InAppMessageDTO>()
                        var errorData: IErrorData? = null
                        // The delta carries the first page's version, while later pages are
                        // requested with each page's own version. Example: merged at "0", page one
                        // returns "5" with more data, page two returns "9"; the delta, and so the
                        // next fetch, start at "5".
                        var firstVersionReceived: String? = null
                        var isFirst = true
                        // Load pages of unread messages until the server reports no more data
                        do {
                            // An unsuccessful response becomes an Error with extracted error data,
                            // and a thrown error is logged and returned as an Error, so a failing
                            // request ends as a value rather than an exception.
                            val response = inAppMessagingDataSource
                                .getMessagesFromVersion(version, null)
                                .map {
                                    if (it.isSuccess()) {
                                        it.asFallibleInstance()
                                    } else {
                                        FallibleInstance.Error(it.extractErrorData())
                                    }
                                }
                                .doOnError { Timber.e(it) }
                                .onErrorReturn { FallibleInstance.Error(ErrorData.fromException(it)) }
                                .blockingGet()

                            if (response is FallibleInstance.Success) {
                                version = response.instance.version
                                if (isFirst) {
                                    firstVersionReceived = version
                                }
                                dtos += response.instance.messages
                                isFirst = false
                            } else if (response is FallibleInstance.Error) {
                                // A failed page ends the loop, since getInstanceOrNull yields null
                                // for an Error, and the pages already collected are discarded with
                                // it.
                                errorData = response.errorData
                            }
                        } while (response.getInstanceOrNull<GetUnreadMessagesFromVersionResponse>()?.hasMoreData == true)

                        // The !! relies on the first page having been a Success, which set
                        // firstVersionReceived, whenever errorData stayed null.
                        emitter.onSuccess(
                            errorData?.let { FallibleInstance.Error(it) }
                                ?: InAppMessagesResponse(firstVersionReceived!!, dtos).asFallibleInstance()
                        )
                    }
                }
                .observeOn(schedulerProvider.computationScheduler)
                .filter { it is FallibleInstance.Success }

        // Recomputes the delta whenever the fetched response, the loyalty action list or any id
        // set emits, so a local mark changes isShown or isRead on the latest response without
        // another fetch.
        val messagesUpdatesObservable = Observables
            .combineLatest(
                messagesObservable,
                loyaltyController.rxActionInfoList,
                rxPendingShownMessageIds,
                rxPendingReadMessageIds,
                rxShownWithinSessionMessageIds,
                rxReadWithinSessionMessageIds
            )
            .observeOn(schedulerProvider.computationScheduler)
            .map { (messages, actionInfos, pendingShownMessageIds, pendingReadMessageIds, shownWithinSessionMessageIds, readWithinSessionMessageIds) ->
                val messagesResponse = messages.getInstanceOrNull<InAppMessagesResponse>()!!
                // The !! holds because only Success results pass the filter on messagesObservable.
                val version = messagesResponse.version
                messagesResponse.dtos.forEach {
                    if (it.isShown) {
                        // Once the server reports the flag, the session override is no longer
                        // needed; the set is changed in place without accept, so this removal
                        // triggers no new emission.
                        rxShownWithinSessionMessageIds.value!!.remove(it.id)
                    }
                    if (it.isRead) {
                        rxReadWithinSessionMessageIds.value!!.remove(it.id)
                    }
                }
                InAppMessages(
                    version = version,
                    messagesById = messagesResponse.dtos.mapNotNull {
                        mapMessage(
                            dto = it,
                            actionInfos = actionInfos,
                            pendingShownMessageIds = pendingShownMessageIds,
                            pendingReadMessageIds = pendingReadMessageIds,
                            shownWithinSessionMessageIds = shownWithinSessionMessageIds,
                            readWithinSessionMessageIds = readWithinSessionMessageIds
                        )
                    }.associateBy { it.compositeId },
                    removedIds = messagesResponse.dtos.filter { it.isRemoved }.mapTo(HashSet()) {
                        // Removed ids are built with the EXTERNAL source, the same one mapContent
                        // assigns, so they match keys of the full set.
                        CompositeInAppMessageId(source = InAppMessageSource.EXTERNAL, id = it.id)
                    }
                ).toOptional()
            }

        // scan emits its seed first, so subscribers get an empty list before any fetch finishes;
        // each later delta is folded into the accumulated set.
        rxAllInAppMessages = messagesUpdatesObservable
            .filterSome()
            .scan(messages) { fullDataSet, changes ->
                reduceMessages(fullDataSet, changes)
            }
            .doOnNext {
                // Stored so the next fetch pages from this version and markAllAsRead sees the
                // current messages.
                messages = it
            }
            .map { it.messagesById.values.toList() }
            .doOnNext {
                // The sort below puts unread messages before read ones, since false orders before
                // true, each group oldest first by createTimeMillis; replayingShare shares one
                // upstream subscription and replays the last list to late subscribers.
                allInAppMessages = it
            }
            .map { it.sortedWith(compareBy(InAppMessage::isRead, InAppMessage::createTimeMillis)) }
            .replayingShare()

        // startWith(false) gives a value before the shared stream emits; because isRead includes
        // local marks, reading the last unread message turns this false before the server confirms
        // it.
        rxHasUnreadMessages = rxAllInAppMessages
            .map { it.any { !it.isRead } }
            .startWith(false)
    }

    /**
     * Resolves a possibly relative URL against baseUrl without a doubled slash in the
     * leading-slash case. Examples: base "a/" with "/b" gives "a/b", base "a" with "/b" gives
     * "a/b", base "a" with "b" gives "a/b", and null or blank gives null.
     */
    private fun createFullUrl(baseUrl: String, relativeUrl: String?): String? {
        return when {
            relativeUrl.isNullOrBlank() -> null
            // Anything starting with "http" is treated as absolute and returned unchanged.
            relativeUrl.startsWith("http") -> relativeUrl
            relativeUrl.startsWith("/") -> {
                if (baseUrl.endsWith("/")) {
                    baseUrl + relativeUrl.substring(1)
                } else {
                    baseUrl + relativeUrl
                }
            }
            else -> {
                "$baseUrl/$relativeUrl"
            }
        }
    }

    /**
     * fromCallable defers all local updates to subscription, so nothing happens unless the
     * Completable is subscribed. The session set is updated first, re-emitting through
     * combineLatest so messages show as shown before the request. An unsuccessful response still
     * completes normally; a request error becomes the Completable's error.
     */
    override fun markAsShown(ids: Set<String>): Completable {
        return Single
            .fromCallable {
                rxShownWithinSessionMessageIds.value
                    ?.apply { addAll(ids) }
                    ?.also(rxShownWithinSessionMessageIds::accept)
                // Earlier unsent ids are resent together with the new ones, and the union is
                // persisted first so it survives a crash or a failed request. The sent ids leave
                // the pending set only on a successful response; a failure or an error keeps them
                // for the next call.
                val scopedIds = rxPendingShownMessageIds.value!! + ids
                writePendingShownMessageIds(scopedIds)
                scopedIds.toList()
            }
            .flatMap { sentIds ->
                inAppMessagingDataSource.markMessagesAsShown(sentIds).doOnSuccess {
                    if (it.isSuccess()) {
                        clearPendingShownMessageIds(sentIds)
                    }
                }
            }
            .ignoreElement()
    }

    /**
     * Mirrors markAsShown with the read relays and preference key.
     */
    override fun markAsRead(ids: Set<String>): Completable {
        return Single
            .fromCallable {
                rxReadWithinSessionMessageIds.value
                    ?.apply { addAll(ids) }
                    ?.also(rxReadWithinSessionMessageIds::accept)
                // Same scheme as markAsShown: the read ids are persisted, the union is sent, and
                // the sent ids leave the pending set only on success.
                val scopedIds = rxPendingReadMessageIds.value!! + ids
                writePendingReadMessageIds(scopedIds)
                scopedIds.toList()
            }
            .flatMap { sentIds ->
                inAppMessagingDataSource.markMessagesAsRead(sentIds).doOnSuccess {
                    if (it.isSuccess()) {
                        clearPendingReadMessageIds(sentIds)
                    }
                }
            }
            .ignoreElement()
    }

    override fun markAllAsRead(): Completable {
        // The ids are taken from the last merged state when this method is called, not when the
        // Completable is subscribed, and only the id part of each composite id is sent.
        val unreadMessageIds =
            messages.messagesById.values.filter { !it.isRead }.mapTo(HashSet()) { it.compositeId.id }
        // With nothing unread, no request is made and no pending set changes.
        if (unreadMessageIds.isEmpty()) return Completable.complete()
        return markAsRead(unreadMessageIds)
    }

    /**
     * Called once from init; the two readers differ only in the preference key.
     */
    private fun readPendingShownMessageIds(): Set<String> {
        return gson.fromJsonOrDefault(
            json = prefs.getString(KEY_PENDING_SHOWN_MESSAGE_IDS, null),
            type = object : TypeToken<Set<String>>() {}.type,
            default = emptySet()
        )
    }

    private fun readPendingReadMessageIds(): Set<String> {
        return gson.fromJsonOrDefault(
            json = prefs.getString(KEY_PENDING_READ_MESSAGE_IDS, null),
            type = object : TypeToken<Set<String>>() {}.type,
            default = emptySet()
        )
    }

    /**
     * Clears and refills the existing relay set instead of replacing it, so the relay keeps the
     * same instance, then re-accepts it; apply writes the preferences asynchronously.
     */
    private fun writePendingShownMessageIds(ids: Set<String>) {
        rxPendingShownMessageIds.value?.apply {
            clear()
            addAll(ids)
        }?.also(rxPendingShownMessageIds::accept)
        prefs.edit().putString(KEY_PENDING_SHOWN_MESSAGE_IDS, gson.toJson(ids)).apply()
    }

    private fun writePendingReadMessageIds(messageIds: Set<String>) {
        rxPendingReadMessageIds.value?.apply {
            clear()
            addAll(messageIds)
        }?.also(rxPendingReadMessageIds::accept)
        prefs.edit().putString(KEY_PENDING_READ_MESSAGE_IDS, gson.toJson(messageIds)).apply()
    }

    // Ids added by a call still in flight stay pending; the key is removed once none are left.
    private fun clearPendingShownMessageIds(sentIds: List<String>) {
        // Example: sent [a, b] while pending is now {a, b, c} leaves {c}, which is rewritten; sent
        // [a] while pending is {a} leaves nothing, so the set is emptied and the key removed.
        val leftIds = rxPendingShownMessageIds.value!! - sentIds
        if (leftIds.isNotEmpty()) return writePendingShownMessageIds(leftIds)
        rxPendingShownMessageIds.value?.apply { clear() }?.also(rxPendingShownMessageIds::accept)
        prefs.edit().remove(KEY_PENDING_SHOWN_MESSAGE_IDS).apply()
    }

    private fun clearPendingReadMessageIds(sentIds: List<String>) {
        val leftIds = rxPendingReadMessageIds.value!! - sentIds
        if (leftIds.isNotEmpty()) return writePendingReadMessageIds(leftIds)
        rxPendingReadMessageIds.value?.apply { clear() }?.also(rxPendingReadMessageIds::accept)
        prefs.edit().remove(KEY_PENDING_READ_MESSAGE_IDS).apply()
    }

    /**
     * A message counts as shown or read if the server, the pending set or the session set says so.
     * A null keyValue or a null ViewName.fromJsonValue result throws inside the try; it is logged
     * and the message is left out of the delta, so an earlier copy in the full set is kept.
     */
    private fun mapMessage(
        dto: InAppMessageDTO,
        actionInfos: List<LoyaltyActionInfo>,
        pendingShownMessageIds: Set<String>,
        pendingReadMessageIds: Set<String>,
        shownWithinSessionMessageIds: Set<String>,
        readWithinSessionMessageIds: Set<String>
    ): InAppMessage? {
        val id = dto.id
        // Removed messages map to null, so they never enter a delta; reduceMessages drops any
        // earlier copy from the full set through removedIds.
        if (dto.isRemoved) return null
        return try {
            mapContent(
                id = id,
                dto = requireNotNull(dto.keyValue),
                actionInfos = actionInfos,
                isShown = dto.isShown || pendingShownMessageIds.contains(id) || shownWithinSessionMessageIds.contains(id),
                isRead = dto.isRead || pendingReadMessageIds.contains(id) || readWithinSessionMessageIds.contains(id),
                viewName = requireNotNull(ViewName.fromJsonValue(dto.viewName)),
                createTimeMillis = dto.createTimeMillis
            )
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
    }

    private fun mapContent(
        id: String,
        dto: InAppKeyValueDTO,
        actionInfos: List<LoyaltyActionInfo>,
        isShown: Boolean,
        isRead: Boolean,
        viewName: ViewName,
        createTimeMillis: Long
    ): InAppMessage {
        // For loyalty targets the URL comes from the loyalty action whose actionId equals the text
        // after the first "=" of buttonUrl, or the whole string if it has none; example: "x=42"
        // matches actionId "42". With no matching action the button URL is null.
        val buttonBaseUrl = if (dto.buttonUrlTarget == InAppButtonTargetType.LOYALTY) {
            createFullUrl(
                appFeatures.siteBaseUrl,
                actionInfos.firstOrNull {
                    it.actionId == dto.buttonUrl?.substringAfter("=")
                }?.url
            )
        } else {
            createFullUrl(appFeatures.siteBaseUrl, dto.buttonUrl)
        }

        return when (viewName) {
            ViewName.VIEW_NAME_DEFAULT -> {
                val iconKind = dto.iconKind?.let { IconKind.fromJsonValue(it) }
                InAppMessage.Default(
                    compositeId = CompositeInAppMessageId(
                        source = InAppMessageSource.EXTERNAL,
                        id = id
                    ),
                    kind = when (dto.lockTimerSeconds) {
                        // Any non-null lockTimerSeconds gives WITH_LOCK_TIMER regardless of icon
                        // and drops imageUrl; otherwise the icon kind selects the kind, UNKNOWN
                        // when absent. Seconds become milliseconds, so 5 gives 5000.
                        null -> when (iconKind) {
                            null -> InAppMessageKind.UNKNOWN
                            IconKind.WARNING -> InAppMessageKind.WARNING
                            IconKind.INFO -> InAppMessageKind.INFO
                            IconKind.PROMO -> InAppMessageKind.PROMO
                            IconKind.SUCCESS -> InAppMessageKind.SUCCESS
                        }
                        else -> InAppMessageKind.WITH_LOCK_TIMER
                    },
                    isShown = isShown,
                    isRead = isRead,
                    payload = InAppMessagesPayload(),
                    createTimeMillis = createTimeMillis,
                    showTimeMillis = dto.showTimeSeconds?.times(1000L),
                    iconKind = iconKind,
                    lockTimerMillis = dto.lockTimerSeconds?.times(1000L),
                    title = dto.title?.asVO(),
                    fullText = dto.fullText?.asVO(),
                    shortText = dto.shortText?.asVO(),
                    imageUrl = when (dto.lockTimerSeconds) {
                        null -> createFullUrl(appFeatures.staticUrl, dto.imageUrl)
                        else -> null
                    },
                    buttonCaption = dto.buttonCaption?.asVO(),
                    buttonUrl = buttonBaseUrl,
                    isNoPopup = dto.isNoPopup
                )
            }
            // Rewarding messages have a fixed kind and null payload; newlines in text become <br>
            // tags, and imageUrl is likewise dropped when a lock timer is set.
            ViewName.VIEW_NAME_REWARDING -> {
                InAppMessage.Rewarding(
                    compositeId = CompositeInAppMessageId(
                        source = InAppMessageSource.EXTERNAL,
                        id = id
                    ),
                    kind = InAppMessageKind.REWARDING,
                    isShown = isShown,
                    isRead = isRead,
                    payload = null,
                    createTimeMillis = createTimeMillis,
                    showTimeMillis = dto.showTimeSeconds?.times(1000L),
                    title = dto.title?.asVO(),
                    text = dto.text?.replace("\n", "<br>")?.asVO(),
                    subtitle = dto.subtitle?.asVO(),
                    imageUrl = when (dto.lockTimerSeconds) {
                        null -> createFullUrl(appFeatures.staticUrl, dto.imageUrl)
                        else -> null
                    },
                    buttonCaption = dto.buttonCaption?.asVO(),
                    buttonUrl = buttonBaseUrl,
                    prizeNominal = dto.prizeNominal,
                    colorScheme = dto.colorScheme
                )
            }
        }
    }

    // Replaces known messages with their changed versions and appends messages not seen before
    private fun reduceMessages(
        fullDataSet: InAppMessages,
        changes: InAppMessages
    ): InAppMessages {
        // Existing entries are replaced by their changed versions first and re-keyed by
        // compositeId into a mutable map that the next steps extend and trim.
        val newMessagesById = fullDataSet.messagesById
            .map { changes.messagesById[it.key] ?: it.value }
            .associateByTo(HashMap<CompositeInAppMessageId, InAppMessage>()) { it.compositeId }
        // Only ids missing from the full set are added here, since changed ones were already
        // replaced above.
        changes.messagesById.forEach { newMessage ->
            if (newMessagesById[newMessage.key] == null) {
                newMessagesById[newMessage.key] = newMessage.value
            }
        }
        // Removing through the key view removes the entries from the map; the returned state takes
        // the delta's version and has empty removedIds.
        newMessagesById.keys.removeAll(changes.removedIds)
        return InAppMessages(
            version = changes.version,
            messagesById = newMessagesById
        )
    }

    /**
     * Raw result of one complete paged fetch: the first page's version and the DTOs of all pages
     * in page order.
     */
    private data class InAppMessagesResponse(
        val version: String,
        val dtos: List<InAppMessageDTO>
    )

    /**
     * Preference keys for the pending sets; changing them makes ids stored under the old keys
     * unreadable, so those marks would never be resent.
     */
    companion object {
        private const val KEY_PENDING_SHOWN_MESSAGE_IDS = "pending_shown_message_ids"
        private const val KEY_PENDING_READ_MESSAGE_IDS = "pending_read_message_ids"
    }
}
