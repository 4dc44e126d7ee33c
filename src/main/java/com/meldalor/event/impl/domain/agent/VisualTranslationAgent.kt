/*
 * Turns an event's translation info into a live list of visual broadcast items (video, web page,
 * match center) and manages the shared HLS player. getTranslations watches the session, decides
 * whether the user is signed in and allowed to watch, and builds one observable per provider id
 * plus an optional match center stream. Each observable maps Resource or player states to
 * VisualTranslationItem values, and combineLatest flattens them into one list. Two blocked-flag
 * relays are shared between blockTranslation and the HLS and web streams, so blocking re-emits
 * blocked items without re-requesting data. releasePlayer pauses and then releases the player held
 * by hlsDataSource.
 */
package com.meldalor.event.impl.domain.agent

import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.event.api.domain.agent.IVisualTranslationAgent
import com.meldalor.event.api.domain.model.translationagent.TranslationRequestInfo
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.meldalor.event.api.domain.model.translationagent.visual.AspectRatioType
import com.meldalor.event.api.domain.model.translationagent.visual.VisualTranslationItem
import com.meldalor.event.commons.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.commons.domain.hlsdatasource.data.HlsDataSourceState
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfo
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfoType
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.commons.exception.BroadcastBalanceException
import com.meldalor.event.commons.exception.BroadcastGeoRestrictedException
import com.meldalor.event.commons.network.data.StreamType
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class VisualTranslationAgent @Inject constructor(

    private val broadcastProvider: IBroadcastProvider,
    private val hlsDataSource: IHlsDataSource,
    private val sessionWatcher: ISessionController.Watcher,
    private val schedulerProvider: ISchedulerProvider

) : IVisualTranslationAgent {

    /**
     * Starts as false, so getHlsStream shows real player states until blocked. Being a
     * BehaviorRelay, it hands its latest value to each new combineLatest subscriber at once.
     */
    private val rxIsHlsTranslationBlocked = BehaviorRelay.createDefault(false)

    /**
     * Counterpart of the HLS flag, read by getWebStream. It starts unblocked for the same reason.
     */
    private val rxIsWebTranslationBlocked = BehaviorRelay.createDefault(false)

    /**
     * Passes straight through to the data source and leaves both blocked flags untouched.
     */
    override fun toggleHlsPlayer(isPlaying: Boolean) {
        hlsDataSource.toggleHlsPlayer(isPlaying)
    }

    /**
     * Both flags are set together, so every live HLS and web stream switches to its blocked item
     * on the next combined emission. Blocking also pauses the player, but unblocking does not
     * resume it; the caller must call toggleHlsPlayer(true).
     */
    override fun blockTranslation(isBlocked: Boolean) {
        rxIsHlsTranslationBlocked.accept(isBlocked)
        rxIsWebTranslationBlocked.accept(isBlocked)

        if (isBlocked) {
            hlsDataSource.toggleHlsPlayer(false)
        }
    }

    /**
     * Result lists keep this order: unknown-provider items first, then web items, then match
     * center items. A new session value cancels the previous inner stream through switchMap and
     * rebuilds all provider streams.
     */
    override fun getTranslations(request: TranslationRequestInfo): Observable<List<VisualTranslationItem>> {

        // A null translationInfo counts as unavailable for all three kinds.
        val isUnknownProviderAvailable = request.translationInfo?.hasUnknownProvider ?: false
        val isWebProviderAvailable = request.translationInfo?.hasWebProvider ?: false
        val isMatchCenterAvailable = request.translationInfo?.hasMatchCenterStream ?: false

        // If no kind is available, the session is never observed and the result is a single empty
        // list.
        return if (isUnknownProviderAvailable || isWebProviderAvailable || isMatchCenterAvailable) {

            // Session info becomes a pair of (isSignedIn, isTranslationAllowed). With no session
            // the pair is (false, true), so signed-out users still get per-stream NotAuthorized
            // items rather than the disallowed error. distinctUntilChanged then ignores session
            // updates that leave both values the same.
            sessionWatcher.rxSessionInfo
                .map { sessionInfo ->
                    when (sessionInfo) {
                        is Some -> true to sessionInfo.value.attributes.allowTranslation
                        else -> false to true
                    }
                }
                .observeOn(schedulerProvider.computationScheduler)
                .distinctUntilChanged()
                .switchMap { isSignedInResult ->

                    val isSignedIn = isSignedInResult.first
                    // Comes from the session attributes when signed in; it is always true when
                    // signed out.
                    val isTranslationAllowed = isSignedInResult.second

                    // When the session forbids translation, one VideoUnknown error with an empty
                    // message replaces everything, and no provider requests are made.
                    if (!isTranslationAllowed) {
                        Observable.just(
                            listOf<VisualTranslationItem>(
                                VisualTranslationItem.Error(
                                    state = ErrorData.Exception(Exception()) { _, _ -> "" },
                                    translationType = TranslationType.VideoUnknown
                                )
                            )
                        )
                    } else {
                        // Entries are nullable because the helpers return null for unavailable
                        // kinds; filterNotNull drops them before combining.
                        mutableListOf<Observable<List<VisualTranslationItem>>?>()
                            .apply {
                                // One stream per unknown provider id. A null id list adds nothing,
                                // even when the availability flag is true.
                                addAll(
                                    request.translationInfo?.unknownProviderIds?.map { providerId ->
                                        getUnknownStream(
                                            isUnknownProviderAvailable = isUnknownProviderAvailable,
                                            isSignedIn = isSignedIn,
                                            eventId = request.eventId,
                                            providerId = providerId
                                        )
                                    } ?: emptyList()
                                )

                                // One stream per web provider id, built the same way as the
                                // unknown ones.
                                addAll(
                                    request.translationInfo?.webProviderIds?.map { providerId ->
                                        getWebStream(
                                            isWebAvailable = isWebProviderAvailable,
                                            isSignedIn = isSignedIn,
                                            eventId = request.eventId,
                                            providerId = providerId,
                                            broadcastProvider = broadcastProvider
                                        )
                                    } ?: emptyList()
                                )

                                // At most one match center stream. It is null unless
                                // hasMatchCenterStream is set.
                                add(
                                    getMatchCenterStreams(
                                        isMatchCenterAvailable = isMatchCenterAvailable,
                                        eventId = request.eventId,
                                        broadcastProvider = broadcastProvider
                                    )
                                )
                            }
                            .filterNotNull()
                            .let { observables ->
                                if (observables.isNotEmpty()) {
                                    // combineLatest emits only after every stream has emitted at
                                    // least once. Each state arrives untyped and is cast back to a
                                    // list, then all lists are concatenated. For example, two web
                                    // providers with one item each, plus a match center with three
                                    // uris, give a five-item list.
                                    Observable.combineLatest(observables) { states -> states }
                                        .switchMap { states ->
                                            // every combined state is the item list of one stream
                                            Observable.just(
                                                states
                                                    .map { it as Collection<VisualTranslationItem> }
                                                    .flatten()
                                            )
                                        }
                                } else {
                                    // Reached when a kind is flagged available but no stream was
                                    // built, e.g. hasWebProvider is true and webProviderIds is
                                    // null. The result is one VideoUnknown error with an empty
                                    // message.
                                    Observable.just(
                                        listOf<VisualTranslationItem>(
                                            VisualTranslationItem.Error(
                                                state = ErrorData.Message(
                                                    resolver = { "" }
                                                ),
                                                translationType = TranslationType.VideoUnknown
                                            )
                                        )
                                    )
                                }
                            }
                    }
                }
        } else {
            // No provider kind is present, so one empty list is emitted and the stream completes.
            Observable.just(emptyList())
        }
    }

    /**
     * The player is paused before it is released, so no playback continues while resources are
     * freed.
     */
    override fun releasePlayer() {
        toggleHlsPlayer(isPlaying = false)
        hlsDataSource.releaseHlsPlayer()
    }

    /**
     * Returns null when the match center is unavailable so the caller can drop it. Otherwise it
     * maps each bundle Resource to a list of MatchCenter items.
     */
    private fun getMatchCenterStreams(
        isMatchCenterAvailable: Boolean,
        eventId: Int,
        broadcastProvider: IBroadcastProvider
    ): Observable<List<VisualTranslationItem>>? {
        return if (isMatchCenterAvailable) {
            // The request is subscribed on the io scheduler and its results are mapped on the
            // computation scheduler.
            broadcastProvider.matchCenterBundle(
                eventId,
                hlsDataSource::createErrorResolver
            )
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.computationScheduler)
                .toObservable()
                .map { streamBundleResult ->
                    when (streamBundleResult) {
                        is Resource.Loading -> listOf(
                            VisualTranslationItem.Loading(
                                translationType = TranslationType.MatchCenter
                            )
                        )
                        is Resource.Error -> listOf(
                            VisualTranslationItem.Error(
                                state = streamBundleResult.getErrorData(),
                                translationType = TranslationType.MatchCenter
                            )
                        )
                        is Resource.Failure -> listOf(
                            VisualTranslationItem.Failure(
                                state = streamBundleResult.getErrorData(
                                    resolver = hlsDataSource::createErrorResolver
                                ),
                                translationType = TranslationType.MatchCenter
                            )
                        )
                        is Resource.Success -> {
                            // The bundle stores height divided by width, and the item needs width
                            // divided by height, so the value is inverted. For example, 0.5625
                            // becomes 1 / 0.5625 ≈ 1.778, which is 16:9. A zero ratio falls back
                            // to 16:9 instead of dividing by zero.
                            val aspectRatioType = if (streamBundleResult.data.aspectRatioHeightByWidth != 0.toDouble())
                                AspectRatioType.Value(
                                    widthHeightRatio = 1.toFloat() / streamBundleResult.data.aspectRatioHeightByWidth.toFloat()
                                )
                            else
                                AspectRatioType.resolution16to9

                            // One item per uri, all sharing the same aspect ratio. Only the first
                            // item may carry the bundle's shouldShowOnStart, so at most one match
                            // center opens on start.
                            val matchCenterItems = streamBundleResult.data
                                .uris
                                .mapIndexed { index, url ->
                                    VisualTranslationItem.MatchCenter(
                                        url = url.toString(),
                                        aspectRatioType = aspectRatioType,
                                        shouldShowOnStart = index == 0 && streamBundleResult.data.shouldShowOnStart
                                    )
                                }

                            // An empty uri list yields an empty list, which contributes no items
                            // to the combined result.
                            matchCenterItems
                        }
                    }
                }
                .startWith(
                    listOf<VisualTranslationItem>(
                        VisualTranslationItem.Loading(
                            translationType = TranslationType.MatchCenter
                        )
                    )
                )
                .distinctUntilChanged()
        } else {
            // Null means the caller adds no match center stream.
            null
        }
    }

    /**
     * Returns null when web providers are unavailable, NotAuthorized when signed out, and
     * otherwise a single-item list that follows both the bundle request and the web blocked flag.
     */
    private fun getWebStream(
        isWebAvailable: Boolean,
        isSignedIn: Boolean,
        eventId: Int,
        providerId: Int,
        broadcastProvider: IBroadcastProvider
    ): Observable<List<VisualTranslationItem>>? {
        return if (isWebAvailable) {
            if (isSignedIn) {
                // The relay always holds a value, so emissions follow the bundle. Flipping the
                // flag re-emits the last bundle state as blocked or unblocked without a new
                // request.
                Observable.combineLatest(
                    broadcastProvider.videoStreamBundle(
                        eventId,
                        providerId,
                        hlsDataSource::createErrorResolver
                    )
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .observeOn(schedulerProvider.computationScheduler)
                        .toObservable(),
                    rxIsWebTranslationBlocked,
                    BiFunction { state, isBlocked ->
                        if (isBlocked)
                            // While blocked, the bundle state is hidden entirely, whatever it is.
                            VisualTranslationItem.WebBlocked
                        else {
                            when (state) {
                                is Resource.Loading -> VisualTranslationItem.Loading(
                                    translationType = TranslationType.Web
                                )
                                is Resource.Error -> VisualTranslationItem.Error(
                                    state = state.getErrorData(),
                                    translationType = TranslationType.Web
                                )
                                is Resource.Failure -> if (state.throwable is BroadcastGeoRestrictedException)
                                    // A geo restriction is reported as Error, not Failure, with
                                    // the data source's error resolver supplying the message.
                                    VisualTranslationItem.Error(
                                        state = state.getErrorData(
                                            resolver = hlsDataSource::createErrorResolver
                                        ),
                                        translationType = TranslationType.Web
                                    )
                                else if (state.throwable is BroadcastBalanceException)
                                    // An insufficient-balance exception gets its own item, which
                                    // carries no error data.
                                    VisualTranslationItem.BalanceError(
                                        translationType = TranslationType.Web
                                    )
                                else
                                    VisualTranslationItem.Failure(
                                        state = state.getErrorData(
                                            resolver = hlsDataSource::createErrorResolver
                                        ),
                                        translationType = TranslationType.Web
                                    )

                                is Resource.Success -> {
                                    // On success, the web item carries the source uri as a string,
                                    // the fullscreen restriction and the start flag.
                                    VisualTranslationItem.Web(
                                        url = state.data.source.uri.toString(),
                                        isFullScreenBlocked = state.data.source.isFullScreenBlocked,
                                        shouldShowOnStart = state.data.shouldShowOnStart
                                    )
                                }
                            }
                        }
                    }
                )
                    .startWith(
                        VisualTranslationItem.Loading(
                            translationType = TranslationType.Web
                        )
                    )
                    .map { listOf(it) }
                    .distinctUntilChanged()
            } else {
                // Signed-out users get NotAuthorized without any web bundle request.
                Observable.just(
                    listOf(
                        VisualTranslationItem.NotAuthorized(
                            translationType = TranslationType.Web
                        )
                    )
                )
            }
        } else {
            // Null means the caller adds no stream for this web provider id.
            null
        }
    }

    /**
     * Fetches the provider's bundle first and only then learns whether the stream is HLS or web.
     * An HLS result hands playback to hlsDataSource; a web result delegates to getWebStream.
     */
    private fun getUnknownStream(
        isUnknownProviderAvailable: Boolean,
        isSignedIn: Boolean,
        eventId: Int,
        providerId: Int
    ): Observable<List<VisualTranslationItem>>? {
        // Null when unknown providers are unavailable, so the caller skips this provider id.
        return if (isUnknownProviderAvailable) {
            if (isSignedIn) {
                // Called without an error resolver and without the io and computation scheduler
                // switches used by the web and match center requests.
                broadcastProvider.videoStreamBundle(
                    eventId = eventId,
                    providerId = providerId
                )
                    .toObservable()
                    .flatMap { streamBundleResult ->
                        when (streamBundleResult) {
                            is Resource.Loading -> Observable.just(
                                listOf(
                                    VisualTranslationItem.Loading(
                                        translationType = TranslationType.VideoUnknown
                                    )
                                )
                            )
                            is Resource.Error -> Observable.just(
                                listOf(
                                    VisualTranslationItem.Error(
                                        state = streamBundleResult.getErrorData(),
                                        translationType = TranslationType.Hls
                                    )
                                )
                            )
                            is Resource.Failure -> Observable.just(
                                listOf(
                                    if (streamBundleResult.throwable is BroadcastGeoRestrictedException)
                                        VisualTranslationItem.Error(
                                            state = streamBundleResult.getErrorData(
                                                resolver = hlsDataSource::createErrorResolver
                                            ),
                                            translationType = TranslationType.Hls
                                        )
                                    else if (streamBundleResult.throwable is BroadcastBalanceException)
                                        VisualTranslationItem.BalanceError(
                                            translationType = TranslationType.Hls
                                        )
                                    else
                                        VisualTranslationItem.Failure(
                                            state = streamBundleResult.getErrorData(
                                                resolver = hlsDataSource::createErrorResolver
                                            ),
                                            translationType = TranslationType.Hls
                                        )
                                )
                            )
                            is Resource.Success -> {
                                // The resolved source type decides which nested stream supplies
                                // the items for this provider.
                                when (streamBundleResult.data.source.type) {
                                    StreamType.HLS -> {
                                        // This repeats the outer signed-in check, so within this
                                        // branch it always passes.
                                        if (isSignedIn) {
                                            // The data source is told which event and provider to
                                            // load before its player state is observed in
                                            // getHlsStream.
                                            hlsDataSource.acceptRequestEventInfo(
                                                eventInfo = RequestEventStreamInfo(
                                                    eventId = eventId,
                                                    type = RequestEventStreamInfoType.VIDEO,
                                                    providerId = providerId
                                                )
                                            )
                                        }
                                        // Both flags are passed as true, so getHlsStream always
                                        // takes its player-state branch from here.
                                        getHlsStream(
                                            isHlsAvailable = true,
                                            isSignedIn = isSignedIn,
                                            hlsDataSource = hlsDataSource
                                        )
                                    }
                                    // A web-type source goes through getWebStream, which issues
                                    // its own bundle request with the error resolver and honours
                                    // the web blocked flag.
                                    StreamType.WEB -> getWebStream(
                                        isWebAvailable = true,
                                        isSignedIn = isSignedIn,
                                        eventId = eventId,
                                        providerId = providerId,
                                        broadcastProvider = broadcastProvider
                                    )
                                }
                            }
                        }
                    }
            } else {
                // Signed-out users get an HLS-typed NotAuthorized item and no bundle request.
                Observable.just(
                    listOf(
                        VisualTranslationItem.NotAuthorized(
                            translationType = TranslationType.Hls
                        )
                    )
                )
            }
        } else {
            // Null means the caller adds no stream for this unknown provider id.
            null
        }
    }

    /**
     * Maps the data source's player state, combined with the HLS blocked flag, to a single-item
     * list. distinctUntilChanged suppresses repeats of an equal list.
     */
    private fun getHlsStream(
        isHlsAvailable: Boolean,
        isSignedIn: Boolean,
        hlsDataSource: IHlsDataSource
    ): Observable<List<VisualTranslationItem>>? {
        return if (isHlsAvailable) {
            if (isSignedIn) {
                // Flipping the HLS blocked relay re-emits the current player state as blocked or
                // unblocked without touching the player.
                Observable.combineLatest(
                    hlsDataSource.getRxHlsDataSourceState(),
                    rxIsHlsTranslationBlocked,
                    BiFunction { state, isHlsBlocked ->
                        if (isHlsBlocked)
                            // While blocked, the player state is hidden behind HlsBlocked.
                            VisualTranslationItem.HlsBlocked
                        else {
                            when (state) {
                                is HlsDataSourceState.Idle -> {
                                    // An Idle state with error data is classified by its
                                    // throwable; an Idle state without error data is still
                                    // starting, so it shows as Loading.
                                    val errorData = state.errorData
                                    if (errorData is Some) {
                                        // Only ErrorData.Exception carries a throwable, so any
                                        // other error kind falls through to Failure.
                                        if ((errorData.value as? ErrorData.Exception)?.throwable is BroadcastGeoRestrictedException)
                                            VisualTranslationItem.Error(
                                                state = errorData.value,
                                                translationType = TranslationType.Hls
                                            )
                                        else if ((errorData.value as? ErrorData.Exception)?.throwable is BroadcastBalanceException)
                                            // A balance exception becomes BalanceError, which
                                            // drops the error data.
                                            VisualTranslationItem.BalanceError(
                                                translationType = TranslationType.Hls
                                            )
                                        else
                                            VisualTranslationItem.Failure(
                                                state = errorData.value,
                                                translationType = TranslationType.Hls
                                            )
                                    } else {
                                        // Idle with no error yet means the player has not produced
                                        // a result, so it shows the same Loading item as
                                        // Buffering.
                                        VisualTranslationItem.Loading(
                                            translationType = TranslationType.Hls
                                        )
                                    }
                                }
                                is HlsDataSourceState.PlayerAvailable.Buffering -> VisualTranslationItem.Loading(
                                    translationType = TranslationType.Hls
                                )
                                is HlsDataSourceState.PlayerAvailable.Ready -> VisualTranslationItem.Hls(
                                    exoPlayer = state.exoPlayer,
                                    isFullScreenBlocked = state.isFullScreenBlocked,
                                    shouldShowOnStart = state.shouldShowOnStart
                                )
                                is HlsDataSourceState.Completed -> VisualTranslationItem.HlsCompleted
                            }
                        }
                    }
                )
                    .map { listOf(it) }
                    .distinctUntilChanged()
            } else {
                // Signed-out users get NotAuthorized without observing the player.
                Observable.just(
                    listOf(
                        VisualTranslationItem.NotAuthorized(
                            translationType = TranslationType.Hls
                        )
                    )
                )
            }
        } else {
            // Null means no HLS stream is produced.
            null
        }
    }
}
