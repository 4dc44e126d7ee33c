/*
 * Builds the reactive loyalty data for the app: available actions are fetched at once and then on
 * a timer, progresses are fetched on a new data version or a timer tick, and both are merged with
 * local progress overrides into DTO lists. Sign-in and tracking state decide whether those lists
 * stream live, refresh only on request, or are emptied. The DTO lists then become entities
 * filtered by hidden notice ids. Shared relays hold the tracking flag, the on-demand signal,
 * hidden ids, the last DTO list and progress overrides. Callers drive refreshes through
 * acceptTrackingEnabled and requestOnce, and markAsRead saves hidden ids.
 */
package com.meldalor.loyalty.commons.domain.controller

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.RxResettableTimer
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.commons.utils.filterTrue
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import com.meldalor.loyalty.api.domain.data.LoyaltyActionResult
import com.meldalor.loyalty.api.domain.data.LoyaltyEntity
import com.meldalor.loyalty.commons.domain.controller.internal.LoyaltyControllerCommonUtil
import com.meldalor.loyalty.commons.domain.data.LoyaltyAction
import com.meldalor.loyalty.commons.domain.data.LoyaltyActionInfo
import com.meldalor.loyalty.commons.domain.data.LoyaltyDTO
import com.meldalor.loyalty.commons.network.ILoyaltyDataSource
import com.meldalor.loyalty.commons.network.dto.ActionInfoDTO
import com.meldalor.loyalty.commons.network.dto.ParticipationStatus
import com.meldalor.loyalty.commons.network.dto.ProgressBannerFrameDTO
import com.meldalor.loyalty.commons.network.dto.ProgressDTO
import com.meldalor.loyalty.commons.network.query.AvailableActionsResponse
import com.meldalor.loyalty.commons.network.query.ProgressViewInfoResponse
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class LoyaltyController(
    private val loyaltyDataSource: ILoyaltyDataSource,
    private val versionsRepository: IVersionsRepositoryRx,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val profileSettings: IProfileSettingsController,
    private val deviceInfo: IDeviceInfo,
    private val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo
) : ILoyaltyController {

    /**
     * Starts false, so a signed-in user only gets on-demand refreshes until
     * acceptTrackingEnabled(true) is called.
     */
    private val rxIsTrackingEnabled: Relay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * A BehaviorRelay keeps a requestOnce issued before the on-demand branch subscribes; the
     * branch resets it to false once it has used it.
     */
    private val rxRequestOnceSignal: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Local copy of the hidden notice ids. It is fed from profile settings in loyaltyDTOsStream
     * and also updated right after a successful markAsRead, so entities react without waiting for
     * settings to reload.
     */
    private val rxLoyaltyHiddenNoticeIds = BehaviorRelay.createDefault<Set<String>>(emptySet())

    /**
     * Last combined DTO list, written on every combining emission and cleared on sign-out; the
     * tracking and on-demand branches replay it.
     */
    private val rxLoyaltyDTOsCache = BehaviorRelay.createDefault<List<LoyaltyDTO>>(emptyList())

    /**
     * A PublishRelay, so overrides emitted while no combining stream is subscribed are lost.
     */
    private val rxProgressOverrides: Relay<Map<String, ProgressDTO>> = PublishRelay.create()

    private val availableActionsTimer = RxResettableTimer<Unit>(ACTIONS_UPD_INTERVAL_MILLIS)
    private val progressesTimer = RxResettableTimer<Unit>(PROGRESSES_UPD_INTERVAL_MILLIS)

    /**
     * Built while the object is constructed, which works only because the relays and timers above
     * are already set. replayingShare shares one upstream among all subscribers and replays the
     * latest entity list; switchMap drops the entity streams of the previous DTO list.
     */
    private val rxLoyaltyEntities: Observable<List<LoyaltyEntity>> =
        loyaltyDTOsStream.switchMap { dtos ->
            createEntitiesStreamFromDtos(dtos)
        }.replayingShare()

    /**
     * Errors become error values instead of terminating, so one failed request does not end the
     * timer-driven stream.
     */
    private fun getAvailableActions(): Single<FallibleInstance<AvailableActionsResponse>> =
        loyaltyDataSource.availableActions(true, true, null)
            .onErrorReturn { it.asFallibleInstance() }

    /**
     * startWith makes one fetch at subscription, then one per timer tick; the mapped time is
     * discarded. filterSuccess drops failures, so combineLatest keeps the last good response.
     */
    private fun createAvailableActionsStream(): Observable<AvailableActionsResponse> =
        availableActionsTimer.createStream()
            .map { System.currentTimeMillis() }
            .startWith(System.currentTimeMillis())
            .flatMapSingle { getAvailableActions() }
            .filterSuccess()

    /**
     * Unlike the actions stream there is no startWith, so the first fetch waits for a non-null
     * progress version or a timer tick. A repeated version is skipped, request errors complete as
     * empty, and unsuccessful responses are filtered out.
     */
    private fun createProgressesStream(): Observable<ProgressesResponse> =
        Observable.merge(
            versionsRepository.rxDataVersions.filterSome()
                .map { it.loyaltyProgressVersion.toOptional() }
                .filterSome()
                .distinctUntilChanged()
                .map { Unit },
            progressesTimer.createStream().map { Unit }
        )
            .flatMapMaybe { progresses.toMaybe().onErrorComplete() }
            .filter { it.isSuccess }

    /**
     * Each read builds a new, unshared stream with its own triggers.
     */
    override val progressesStream: Observable<ProgressesResponse>
        get() {
        return createProgressesStream()
    }

    /**
     * combineLatest emits only once both sources have emitted. Because of switchMap, every new
     * server pair resubscribes to the overrides starting from an empty map. Each override emission
     * rebuilds the DTOs from that one map only, so a later override replaces an earlier one rather
     * than adding to it.
     */
    private fun createCombiningStream(): Observable<List<LoyaltyDTO>> {
        return Observables.combineLatest(
            createAvailableActionsStream(),
            createProgressesStream()
        ).switchMap { (actionsResponse, progressesResponse) ->
            rxProgressOverrides.startWith(emptyMap<String, ProgressDTO>()).flatMap { progressOverrides ->
                Observable.just(
                    LoyaltyControllerCommonUtil.createLoyaltyDTOs(
                        actionsResponse,
                        progressesResponse,
                        progressOverrides
                    )
                )
            }
        }.doOnNext { rxLoyaltyDTOsCache.accept(it) }
    }

    /**
     * The combining stream is built once per read of this property, but every switch into a branch
     * resubscribes to it and so starts new fetches.
     */
    override val loyaltyDTOsStream: Observable<List<LoyaltyDTO>>
        get() {
        val stream = createCombiningStream()

        return Observables.combineLatest(
            sessionWatcher.rxIsSignedIn.distinctUntilChanged(),
            rxIsTrackingEnabled.distinctUntilChanged(),
            profileSettings.watcher.rxSystemSettings.distinctUntilChanged()
                .map { settings ->
                    settings.toNullable()?.loyaltyHiddenNoticeIds ?: emptySet()
                },
            { isSignedIn, isTrackingEnabled, hiddenNoticeIds ->
                rxLoyaltyHiddenNoticeIds.accept(hiddenNoticeIds)
                // Hidden ids are pushed to the relay as a side effect and left out of the pair, so
                // a change in them alone is removed by distinctUntilChanged and does not restart a
                // branch. throttleLast then folds bursts within 250 ms into the latest state.
                Pair(isSignedIn, isTrackingEnabled)
            }
        ).distinctUntilChanged()
            .throttleLast(250, TimeUnit.MILLISECONDS)
            .switchMap { (isSignedIn, isTrackingEnabled) ->

                when {

                    isSignedIn && isTrackingEnabled -> {
                        // With cached DTOs, the cache is shown first and the live stream is
                        // subscribed ten seconds later, so resuming tracking does not refire both
                        // requests at once. With an empty cache the live stream is used at once.
                        if (rxLoyaltyDTOsCache.value!!.isNotEmpty()) {
                            rxLoyaltyDTOsCache
                                .take(1)
                                .concatWith(stream.delaySubscription(10000, TimeUnit.MILLISECONDS))
                        } else {
                            stream
                        }
                    }

                    // The fresh result reaches the output through the cache: the combining
                    // stream's doOnNext writes the cache before take(1) ends the trigger, the
                    // cache emits that list, then takeUntil completes, and repeat resubscribes to
                    // a cache that replays the same list, which the final distinctUntilChanged
                    // drops.
                    isSignedIn -> {
                        /**
                         * We permanently subscribed for fresh updates with provided [rxRequestOnceSignal].
                         * If it is emitted with 'true' value - we do single request to server.
                         * After the result is delivered, the subscription restarts and waits for the next signal.
                         **/

                        rxLoyaltyDTOsCache.takeUntil(
                            rxRequestOnceSignal.filterTrue()
                                .doOnNext { rxRequestOnceSignal.accept(false) }
                                .switchMap { stream.take(1) }
                        ).repeat()
                    }

                    else -> {
                        // Clearing the cache means the next signed-in tracking session takes the
                        // empty-cache path and starts fetching at once instead of showing stale
                        // data.
                        rxLoyaltyDTOsCache.accept(emptyList())
                        Observable.just(
                            emptyList()
                        )
                    }
                }
            }.distinctUntilChanged()
    }

    /**
     * Each change in sign-in state triggers one fetch. Actions for which createUrl gives no URL
     * are dropped, and a failed fetch yields an empty list.
     */
    override val rxActionInfoList: Observable<List<LoyaltyActionInfo>>
        get() {
        return sessionWatcher.rxIsSignedIn.distinctUntilChanged()
            .flatMapSingle {
                if (it)
                    getAvailableActions().map { response ->
                        when (response) {
                            is FallibleInstance.Success ->
                                response.instance.actionInfos.mapNotNull { actionInfo ->
                                    createUrl(actionInfo)?.let { url ->
                                        LoyaltyActionInfo(
                                            actionId = actionInfo.action.objectId,
                                            url = url
                                        )
                                    }
                                }

                            is FallibleInstance.Error -> emptyList()
                        }
                    }
                else
                    Single.just(emptyList())
            }
    }

    /**
     * Takes the click URL of the first frame that has one, using progress frames when
     * participating and welcome frames otherwise. A missing or blank URL yields null.
     */
    private fun createUrl(actionInfo: ActionInfoDTO): String? {
        var baseUrl = when (actionInfo.participationStatus) {
            ParticipationStatus.PARTICIPATING -> actionInfo.progressBannerFrames.firstNotNullOfOrNull { it.clickUrl }
            ParticipationStatus.NOT_PARTICIPATING, ParticipationStatus.DECLINED -> actionInfo.welcomeBannerFrames.firstNotNullOfOrNull { it.clickUrl }
        }?.takeIf { it.isNotBlank() } ?: return null

        // Placeholders present in the URL are substituted, the rest are appended as query parameters
        val additionalParams = mutableMapOf<String, String>()
        // The map keeps insertion order, so appended parameters follow this order, and a missing
        // fsid or clientId becomes an empty value. Values are not URL-encoded.
        for ((variable, value) in mapOf(
            "%sysId%" to deviceInfo.sysId.toString(),
            "%locale%" to deviceInfo.localeISO3,
            "%fsid%" to sessionWatcher.fsid.orEmpty(),
            "%clientId%" to sessionWatcher.clientId?.toString().orEmpty(),
        )) {
            if (baseUrl.contains(variable)) {
                baseUrl = baseUrl.replace(variable, value)
            } else {
                additionalParams[variable.removePrefix("%").removeSuffix("%")] = value
            }
        }

        for ((index, additionalParam) in additionalParams.entries.withIndex()) {
            // Only the first appended parameter may open the query. Example: "promo?lang=%locale%"
            // gets its locale substituted in place, then "&sysId=…&fsid=…&clientId=…" appended,
            // because '?' is already present.
            baseUrl = if (index == 0 && !baseUrl.contains('?')) {
                baseUrl.plus("?${additionalParam.key}=${additionalParam.value}")
            } else {
                baseUrl.plus("&${additionalParam.key}=${additionalParam.value}")
            }

        }
        return baseUrl
    }

    private fun createEntitiesStreamFromDtos(dtos: List<LoyaltyDTO>): Observable<List<LoyaltyEntity>> {
        // combineLatest over an empty list completes without emitting, so this branch emits an
        // empty list instead.
        if (dtos.isEmpty()) return Observable.just(emptyList())

        // Every change to hidden ids rebuilds all entity streams; combined items that are not
        // lists are dropped, and the rest are flattened in DTO order.
        return rxLoyaltyHiddenNoticeIds.switchMap { hiddenNoticeNotIds ->

            Observable.combineLatest(
                dtos.map { dto ->
                    LoyaltyControllerCommonUtil.createLoyaltyEntity(
                        loyaltyDataSource = loyaltyDataSource,
                        dto = dto,
                        readPromoIds = hiddenNoticeNotIds,
                        sessionWatcher = sessionWatcher,
                        profileWatcher = profileWatcher,
                        deviceInfo = deviceInfo,
                        staticUrl = appFeatures.staticUrl,
                        shouldShowCurrency = appMetaInfo.appVariant != AppVariant.FON_RU
                    )
                }
            ) { list ->
                list.mapNotNull { it as? List<LoyaltyEntity> }.flatten()
            }

        }
    }

    override val loyaltyEntitiesStream: Observable<List<LoyaltyEntity>>
        get() =
        rxLoyaltyEntities

    /**
     * Sets the signal first for the on-demand branch, then fires both timers so live streams fetch
     * at once too.
     */
    override fun requestOnce() {
        rxRequestOnceSignal.accept(true)
        availableActionsTimer.emitNow(true)
        progressesTimer.emitNow(true)
    }

    /**
     * An empty id completes at once. Only the first settings value is read.
     */
    override fun markAsRead(noticeId: String): Completable {
        if (noticeId.isNullOrEmpty()) return Completable.complete()

        return profileSettings.watcher.rxSystemSettings
            .take(1)
            .map { settings ->
                appendReadPromoIds(noticeId, settings.toNullable()?.loyaltyHiddenNoticeIds ?: emptySet()).toOptional()
            }
            .switchMapCompletable { optionalHiddenPromoIds ->
                val newHiddenPromoIds = optionalHiddenPromoIds.toNullable()
                // Null means the id is already hidden, so nothing is written.
                if (newHiddenPromoIds == null) return@switchMapCompletable Completable.complete()

                // Stored as a comma-joined string; the local relay changes only on success, so a
                // failed write leaves the hidden set as it was.
                profileSettings.updater.updateLoyaltyHiddenNoticeIds(
                    newHiddenPromoIds.joinToString(separator = ",")
                )
                    .doOnSuccess { rxLoyaltyHiddenNoticeIds.accept(newHiddenPromoIds) }
                    .ignoreElement()
            }
    }

    override fun acceptTrackingEnabled(isEnabled: Boolean) {
        rxIsTrackingEnabled.accept(isEnabled)
    }

    /**
     * Errors propagate here; createProgressesStream turns them into completion itself.
     */
    override val progresses: Single<ProgressesResponse>
        get() {
        return loyaltyDataSource.progresses(false, null)
    }

    /**
     * Returns null when the id is already present. Example: 16 stored ids plus a new one makes 17,
     * which is over the limit, so the first id in the copy's iteration order is removed, which
     * follows the input set's order.
     */
    private fun appendReadPromoIds(
        keyId: String, hiddenIds: Set<String>
    ): Set<String>? {
        val appendedHiddenIds = hiddenIds.toMutableSet()

        if (appendedHiddenIds.contains(keyId)) return null

        appendedHiddenIds.add(keyId)

        if (appendedHiddenIds.size > LOYALTY_NOTICE_IDS_MAX_SIZE) {
            appendedHiddenIds.remove(appendedHiddenIds.first())
        }

        return appendedHiddenIds
    }

    override fun executeActionCommand(
        promoId: String,
        action: LoyaltyAction,
    ): Single<FallibleInstance<LoyaltyActionResult>> =
        loyaltyDataSource.executeActionCommand(
            promoId = promoId,
            commandName = action.commandName,
            commandParams = action.commandParams
        ).doAfterSuccess {
            // Only a "progressState" result feeds an override; for it a progress is required, as
            // !! throws otherwise.
            if (it.result != "progressState") return@doAfterSuccess

            val progress = it.progress!!
            rxProgressOverrides.accept(mapOf(promoId to progress))
        }
            .map { LoyaltyActionResult.asFallibleInstance() }
            .onErrorReturn { it.asFallibleInstance() }

    /**
     * Errors are not wrapped and reach the subscriber.
     */
    override fun getProgressBannerFrames(promoId: String): Single<List<ProgressBannerFrameDTO>> =
        loyaltyDataSource
            .progressViewInfo(promoId = promoId)
            .map(ProgressViewInfoResponse::progressBannerFrames)

    companion object {
        private const val LOYALTY_NOTICE_IDS_MAX_SIZE = 16
        // 30 seconds between action polls.
        private const val ACTIONS_UPD_INTERVAL_MILLIS = 1000L * 30
        // 10 seconds between progress polls.
        private const val PROGRESSES_UPD_INTERVAL_MILLIS = 1000L * 10
    }
}
