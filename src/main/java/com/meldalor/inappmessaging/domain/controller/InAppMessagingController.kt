package com.meldalor.inappmessaging.domain.controller

import android.content.SharedPreferences
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.domain.repository.IVersionsRepository
import com.meldalor.core.util.JsonSerializer
import com.meldalor.inappmessaging.domain.data.InAppMessage
import com.meldalor.inappmessaging.domain.data.InAppMessageContent
import com.meldalor.sdk.InAppMessagingHandle
import com.meldalor.sdk.inappmessaging.model.InAppKeyValueDTO
import com.meldalor.sdk.inappmessaging.model.InAppMessageDTO
import com.gojuno.koptional.None
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.google.gson.reflect.TypeToken
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class InAppMessagingController(
        versionsRepository: IVersionsRepository,
        private val inAppMessagingHandle: InAppMessagingHandle,
        private val schedulerProvider: ISchedulerProvider,
        private val prefs: SharedPreferences)
    : IInAppMessagingController {

    private data class InAppMessages(
            val version: String,
            val messagesById: Map<String, InAppMessage>,
            val removedIds: Set<String> = emptySet())

    companion object {
        private const val KEY_PENDING_READ_MESSAGE_IDS = "pending_read_message_ids"
    }

    /**
     * The starting version "0" is what the first fetch sends when nothing is known yet. Each
     * result of the scan then advances this version for the next fetch.
     */
    private var messages = InAppMessages("0", emptyMap())
    /**
     * Seeded from preferences when the object is built, so ids marked as read before a restart are
     * still shown as read. The relay always carries this same synchronized set, which is
     * changed in place and then emitted again.
     */
    private val rxPendingReadMessageIds = BehaviorRelay.createDefault(Collections.synchronizedSet(HashSet<String>()))
            .apply { value?.let { pendingIds -> accept(pendingIds.apply { addAll(readPendingReadMessageIds()) }) } }

    /**
     * Each distinct data version triggers a fetch of changes since the last version seen, and
     * switchMap drops a fetch that is still running. Failed responses and responses without a
     * version are skipped. Messages whose ids are pending are marked as read before the fetched page
     * is merged into the accumulated map.
     */
    override val rxAllInAppMessages: Observable<List<InAppMessage>> =
            versionsRepository.rxDataVersions.filterSome()
                    .map { it.inAppMessagesVersion.toOptional() }
                    .filterSome()
                    .distinctUntilChanged()
                    .observeOn(schedulerProvider.ioScheduler)
                    .switchMapSingle { inAppMessagingHandle.getMessagesFromVersion(messages.version, null) }
                    .observeOn(schedulerProvider.computationScheduler)
                    .filter { response -> response.isSuccess }
                    .let { Observables.combineLatest(it, rxPendingReadMessageIds).observeOn(schedulerProvider.computationScheduler) }
                    .map { (response, pendingReadMessageIds) ->
                        response.version?.let { version ->
                            InAppMessages(
                                    version = version,
                                    messagesById = response.messages
                                            .mapNotNull { mapMessage(it, pendingReadMessageIds) }
                                            .associateBy { it.id },
                                    removedIds = response.messages.filter { it.isRemoved }.mapNotNullTo(HashSet()) { it.id })
                                    .toOptional()
                        } ?: None
                    }
                    .filterSome()
                    .scan(messages, ::reduceMessages)
                    .doOnNext { messages = it }
                    .map { it.messagesById.values.toList() }
                    .doOnNext { latestAllInAppMessages = it }
                    .replayingShare()

    private var latestAllInAppMessages: List<InAppMessage> = listOf()

    override val allInAppMessages: List<InAppMessage> get() = latestAllInAppMessages

    override val rxHasUnreadMessages: Observable<Boolean> = rxAllInAppMessages.map { messages -> messages.any { !it.isRead } }

    /**
     * Every call sends the whole pending set plus the new ids, so ids from an earlier failed call
     * are sent again. The union is saved before the request, so it outlives a crash or a failed
     * response. The sent ids are removed from the set only when the response reports success.
     */
    override fun markAsRead(ids: Set<String>): Completable =
            Single.fromCallable { rxPendingReadMessageIds.value.plus(ids).also(::writePendingReadMessageIds).toList() }
                    .flatMap { allIds ->
                        inAppMessagingHandle.markMessagesAsRead(allIds)
                                .doOnSuccess { response ->
                                    if (response.isSuccess) writePendingReadMessageIds(rxPendingReadMessageIds.value.minus(allIds))
                                }
                    }.ignoreElement()

    /**
     * When no message is unread this completes without a request, and nothing is written to
     * preferences.
     */
    override fun markAllAsRead(): Completable =
            messages.messagesById.values
                    .filter { !it.isRead }
                    .takeIf { it.isNotEmpty() }
                    ?.mapTo(HashSet()) { it.id }
                    ?.let(::markAsRead)
                    ?: Completable.complete()

    /**
     * Returns an empty set when nothing has been stored yet.
     */
    private fun readPendingReadMessageIds(): Set<String> =
            JsonSerializer.deserialize(
                    object : TypeToken<Set<String>>() {}.type,
                    prefs.getString(KEY_PENDING_READ_MESSAGE_IDS, ""),
                    emptySet<String>()
            )

    private fun writePendingReadMessageIds(pendingReadMessageIds: Set<String>) {
        // Clears and refills the shared set in place instead of replacing it. Emitting it again
        // then makes combineLatest rebuild the message list against the new ids.
        rxPendingReadMessageIds.value?.let { pendingIds ->
            rxPendingReadMessageIds.accept(pendingIds.apply {
                clear()
                addAll(pendingReadMessageIds)
            })
        }
        prefs.edit()
                .putString(KEY_PENDING_READ_MESSAGE_IDS, JsonSerializer.serialize(pendingReadMessageIds))
                .apply()
    }

    /**
     * Returns null for a message with no id, for a removed message, or for one missing a required
     * field. A bad entry is logged and dropped rather than failing the whole batch.
     */
    private fun mapMessage(dto: InAppMessageDTO, pendingReadMessageIds: Set<String>): InAppMessage? {
        val id = dto.id ?: return null
        if (dto.isRemoved) return null
        return try {
            InAppMessage(
                    id = id,
                    createTimeMillis = requireNotNull(dto.createTimeMillis).toLong(),
                    isRead = requireNotNull(dto.isRead) || pendingReadMessageIds.contains(id),
                    content = mapContent(requireNotNull(dto.keyValue))
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun mapContent(keyValue: InAppKeyValueDTO): InAppMessageContent =
            InAppMessageContent(
                    iconKind = requireNotNull(InAppMessageContent.IconKind.fromJsonValue(keyValue.iconKind!!)),
                    lockTimerDurationMillis = keyValue.lockTimerSeconds?.let { it * 1000L },
                    title = keyValue.title,
                    fullText = keyValue.fullText,
                    shortText = keyValue.shortText,
                    imageUrl = keyValue.imageUrl,
                    buttonCaption = keyValue.buttonCaption,
                    buttonUrl = keyValue.buttonUrl,
                    isNoPopup = keyValue.isNoPopup)

    // Changed messages replace the known ones, messages not seen before are added, removed ones
    // are dropped.
    private fun reduceMessages(fullDataSet: InAppMessages, changes: InAppMessages): InAppMessages =
            InAppMessages(
                    version = changes.version,
                    messagesById = fullDataSet.messagesById
                            .map { (id, message) -> changes.messagesById.getOrElse(id) { message } }
                            .associateByTo(HashMap()) { it.id }
                            .apply {
                                changes.messagesById.forEach { (id, changedMessage) ->
                                    this.getOrElse(id) { this[id] = changedMessage }
                                }
                                keys.removeAll(changes.removedIds)
                            })
}
