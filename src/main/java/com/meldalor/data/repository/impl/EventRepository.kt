/*
 * Keeps the lineup, broadcast info and match center data of a single event as Rx streams backed by
 * relays. The request methods push Loading into a relay and then subscribe a provider stream into
 * that same relay, so every subscriber sees the latest state. translationInfo pairs the signed-in
 * flag with broadcast info, which comes either from successful lineups or from a manual relay, and
 * turns each pair into a DTO by fetching URLs with blocking calls. Subscribing to lineup caches
 * the last successful broadcast info, and requestTranslationInfo reuses that cache for live events
 * instead of reloading the lineup.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.ObservableAccessor
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.TranslationInfoDTO
import com.meldalor.data.provider.contract.IBroadcastProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.IEventRepository
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.resource.Resource
import com.meldalor.data.settings.SubcategoryFilterSettings
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.EventLineupVO
import com.meldalor.data.vo.MatchCenterDataVO
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.TranslationInfo
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.net.URI

class EventRepository(
        override val event: Event,
        private val lineProvider: ILineMobileProvider,
        private val broadcastProvider: IBroadcastProvider,
        private val userController: IUserController,
        settingsController: ISettingsController,
        private val rx: RxEnvironment
) : IEventRepository {

    /**
     * Set only while someone is subscribed to lineup and a Success passes through it. While it
     * stays null, requestTranslationInfo falls back to a full lineup request.
     */
    private var lastTranslationInfoRes: Resource.Success<TranslationInfo>? = null

    /**
     * Starting with Loading means a subscriber that arrives before any request still gets a value
     * at once, and a BehaviorRelay replays only the latest value.
     */
    private val lineupRelay = BehaviorRelay.createDefault<Resource<EventLineupVO>>(Resource.Loading())

    /**
     * A PublishRelay replays nothing, so values pushed while translationInfo has no subscriber are
     * lost.
     */
    private val translationInfoManualRelay = PublishRelay.create<Resource<TranslationInfo>>()

    /**
     * combineLatest emits only after both sources have emitted.
     * startWith(userController.isSignedIn) makes the sign-in side emit at once, so output waits
     * only for broadcast info. When the user signs in, false becomes true and the last broadcast
     * info is mapped again with toDTO(true), which now fetches real URLs. The combiner runs toDTO,
     * which blocks on whichever thread emits. Loading passes through as Loading, and Error keeps
     * its code and message.
     */
    override val translationInfo: Observable<Resource<TranslationInfoDTO>> =
            Observable.combineLatest(
                    /**
                     * Отдавать URLы трансляций стоит только в зависимости от того, авторизован ли пользователь.
                     * Если пользователь сменил статус то стоит пересоздать поток, но если это тот же самый статус,
                     * то этого делать не нужно.
                     */
                    userController.sessionInfoVOObservable
                            .filter { it is Resource.Success }
                            .map { (it as Resource.Success).data is SessionInfoVO.Authorized }
                            .distinctUntilChanged()
                            .startWith(userController.isSignedIn),
                    Observable
                            .merge(translationInfoManualRelay, lineup
                                    .filter { it is Resource.Success }
                                    .map { it as Resource.Success }
                                    .map { Resource.Success(it.data.parentEvent.event.translationInfo, it.source) }
                                    /**
                                     * Отсекать дубликаты важно, чтобы поток срабатывал
                                     * только при изменении флагов трансляции.
                                     */
                                    .distinctUntilChanged { oldData, newData -> oldData.data.isOn() == newData.data.isOn()
                                            && oldData.data.isStream() == newData.data.isStream()
                                            && oldData.data.isWeb() == newData.data.isWeb()
                                            && oldData.data.isRadio() == newData.data.isRadio()
                                            && oldData.data.isMatchCenter() == newData.data.isMatchCenter() }),
                    BiFunction { isSignedIn, translationInfoRes ->
                        when(translationInfoRes) {
                            is Resource.Success -> Resource.Success(translationInfoRes.data.toDTO(isSignedIn), translationInfoRes.source)
                            is Resource.Loading -> Resource.Loading()
                            is Resource.Error -> Resource.Error(translationInfoRes.errorCode, null, translationInfoRes.errorMessage)
                            is Resource.Failure -> Resource.Failure(translationInfoRes.throwable)
                        }
                    })

    /**
     * Has no default value, so subscribers get nothing until requestMatchCenterData has been
     * called.
     */
    private val matchCenterDataRelay: BehaviorRelay<Resource<MatchCenterDataVO>> = BehaviorRelay.create()

    /**
     * The stream is cast to a nullable element type, so collectors must expect null settings.
     */
    override val subcategoryFilterSettings: Observable<SubcategoryFilterSettings?> =
            settingsController.subcategoryVisibilitySettings(event.sportKind)
                    .observable as Observable<SubcategoryFilterSettings?>

    override val betChangeSettings: ObservableAccessor<BetChangeSettings?> =
            settingsController.betChangeSettings as ObservableAccessor<BetChangeSettings?>

    override val eventId get() = event.id

    override val disciplineId get() = event.sportKind

    /**
     * The getter wraps the relay on every access, so each subscriber runs its own caching side
     * effect after a value has been delivered.
     */
    override val lineup: Observable<Resource<EventLineupVO>> get() =
            lineupRelay.doAfterNext { resource ->
                if (resource is Resource.Success<EventLineupVO>) {
                    // Keeps the lineup's source so a replay from the cache reports the same
                    // origin.
                    lastTranslationInfoRes = Resource.Success(resource.data.parentEvent.event.translationInfo, resource.source)
                }
            }

    override val matchCenterData: Observable<Resource<MatchCenterDataVO>> get() = matchCenterDataRelay

    /**
     * fromAction defers the work, so nothing happens until the returned Completable is subscribed.
     */
    override fun requestLineup() = Completable.fromAction {
        lineupRelay.accept(Resource.Loading())
        // Each call adds a new subscription whose results flow into lineupRelay, and the returned
        // Disposable is not kept.
        lineProvider
                .eventLineup(event.id, 0)
                .subscribe(lineupRelay)
    }

    override fun requestTranslationInfo() = Completable.fromAction {
        // Only LIVE events refresh broadcast info. Any other line type completes without emitting
        // anything.
        when(event.lineType) {
            LineType.LIVE -> {
                // Loading is pushed first so the merged stream shows a refresh in progress before
                // the cached value or the reloaded lineup arrives.
                translationInfoManualRelay.accept(Resource.Loading())
                // apply returns its non-null receiver, so the elvis branch runs only when nothing
                // is cached. The reloaded lineup then reaches translationInfo through the lineup
                // branch of the merge.
                lastTranslationInfoRes
                        ?.apply { translationInfoManualRelay.accept(this) }
                        ?: requestLineup().subscribe()
            }
            else -> {}
        }
    }

    override fun requestMatchCenterData() = Completable.fromAction {
        // Loading is pushed first, and the provider's results then feed the same relay, following
        // the pattern of requestLineup.
        matchCenterDataRelay.accept(Resource.Loading())
        broadcastProvider.matchCenterData(event.id, event.sportKind)
                .subscribe(matchCenterDataRelay)
    }

    /**
     * Uses only the first provider id of each list. Any Resource type other than Success, Error or
     * Failure throws through error(...).
     */
    private fun TranslationInfo.toDTO(isSignedIn: Boolean): TranslationInfoDTO {
        // Example: with an empty streamProviderIds the result is NotAvailable. With ids present
        // and the user signed out it is RequiresAuthorization, and no call is made. With the user
        // signed in it waits for streamUrl for the first id.
        val streamUrls = streamProviderIds.firstOrNull()
                ?.let {
                    if (!isSignedIn)
                        AuthorizedResource.RequiresAuthorization<URI>()
                    else broadcastProvider.streamUrl(event.id.toLong(), it)
                            .toSingle()
                            .blockingGet()
                            .let {
                                when (it) {
                                    is Resource.Success -> AuthorizedResource.Value(it.data)
                                    is Resource.Error -> AuthorizedResource.Failure(it.getErrorData())
                                    is Resource.Failure -> AuthorizedResource.Failure(it.getErrorData())
                                    else -> error("Unsupported type: ${it::class.java.canonicalName}")
                                }
                            }
                }
                ?: AuthorizedResource.NotAvailable()

        // Web broadcasts call the same streamUrl method as video streams, only with the first web
        // provider id.
        val webUrls = webProviderIds.firstOrNull()
                ?.let {
                    if (!isSignedIn)
                        AuthorizedResource.RequiresAuthorization<URI>()
                    else broadcastProvider.streamUrl(event.id.toLong(), it)
                            .toSingle()
                            .blockingGet()
                            .let {
                                when (it) {
                                    is Resource.Success -> AuthorizedResource.Value(it.data)
                                    is Resource.Error -> AuthorizedResource.Failure(it.getErrorData())
                                    is Resource.Failure -> AuthorizedResource.Failure(it.getErrorData())
                                    else -> error("Unsupported type: ${it::class.java.canonicalName}")
                                }
                            }
                }
                ?: AuthorizedResource.NotAvailable()

        // Match center URLs ignore sign-in and are fetched whenever the isMatchCenter flag is set.
        val matchCenterUrls =
                if (isMatchCenter)
                    broadcastProvider.matchCenterUrls(event.id)
                            .toSingle()
                            .blockingGet()
                            .let {
                                when (it) {
                                    is Resource.Success -> AuthorizedResource.Value(it.data)
                                    is Resource.Error -> AuthorizedResource.Failure(it.getErrorData())
                                    is Resource.Failure -> AuthorizedResource.Failure(it.getErrorData())
                                    else -> error("Unsupported type: ${it::class.java.canonicalName}")
                                }
                            }
                else AuthorizedResource.NotAvailable()

        // The radio flag is compared in distinctUntilChanged, yet it has no effect on the DTO
        // built here.
        return TranslationInfoDTO(
                videoStreamData = streamUrls,
                videoWebData = webUrls,
                // No audio stream is requested here
                audioStreamData = AuthorizedResource.NotAvailable(),
                matchCenterData = matchCenterUrls
        )
    }
}
