/*
 * Builds the pieces of a floating event widget: translation (broadcast) streams, the main event
 * handler, quote-key checks, table entries, HUD meta info, aspect ratio and the slider start
 * position. combineTranslationDataPackVO restarts its translation pipeline on every retry signal
 * and hands each restart to a closure object. The source helpers getHlsStream, getWebStream and
 * getMatchCenterStreams return null when their source is unavailable. Otherwise they return a
 * stream of translation lists colored with the given ColorVO. The object has no fields, so each
 * helper works only from its arguments and the sources passed in.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.android.resource.ColorVO
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.vo.TimerVO
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.ui.vo.FloatingEventAspectRatio
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.line.ui.vo.TableEntryVO
import com.meldalor.sdk.tablet.line.dto.MainQuotes
import com.meldalor.sdk.tablet.line.dto.TableEntry
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.meldalor.utils.rxClock

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable
import io.reactivex.Single

internal object FloatingEventUcUtil {

    /**
     * Составляет из потоков состояний вещания [FloatingEventUcUtilCombineTranslationDataPackVOClosure]
     * единый объект [FloatingEventTranslationDataPack], в который также
     * упаковывается позиция скролла слайдера вещаний, вычисленная [getSliderScrollPosition]
     */
    fun combineTranslationDataPackVO(
        isSignedIn: Boolean,
        viewState: FloatingEventViewState.Windowed,
        hlsDataSource: IHlsDataSource,
        broadcastProvider: IBroadcastProvider,
        rxRetryTranslation: Observable<Unit>,
        rxIsSliderScrolled: Observable<Boolean>
    ): Observable<FloatingEventTranslationDataPack> {

        // startWith(Unit) builds the pipeline once without waiting for a retry, and switchMap
        // drops the previous inner pipeline on each retry so only the newest one emits.
        return rxRetryTranslation
            .startWith(Unit)
            .switchMap(
                FloatingEventUcUtilCombineTranslationDataPackVOClosure(
                    viewState = viewState,
                    hlsDataSource = hlsDataSource,
                    isSignedIn = isSignedIn,
                    broadcastProvider = broadcastProvider,
                    rxIsSliderScrolled = rxIsSliderScrolled
                )
            )
    }

    internal fun getHlsStream(
        isHlsAvailable: Boolean,
        isSignedIn: Boolean,
        hlsDataSource: IHlsDataSource,
        color: ColorVO
    ): Observable<List<FloatingEventTranslationVO>>? {
        // Null, not an empty Observable, marks a source that contributes nothing.
        if (!isHlsAvailable) {
            return null
        }

        // A signed-out user gets one fixed NotAuthorized item instead of the HLS data source being
        // queried.
        if (!isSignedIn) {
            return Observable.just(
                listOf(FloatingEventTranslationVO.NotAuthorized(color))
            )
        }

        // distinctUntilChanged compares the mapped lists with equals, so repeated equal data
        // source states do not re-emit.
        return hlsDataSource.getRxHlsDataSourceState()
            .map(FloatingEventUcUtilGetHlsStreamClosure(color))
            .distinctUntilChanged()
    }

    internal fun getWebStream(
        isWebAvailable: Boolean,
        isSignedIn: Boolean,
        viewState: FloatingEventViewState.Windowed,
        broadcastProvider: IBroadcastProvider,
        color: ColorVO
    ): Observable<List<FloatingEventTranslationVO>>? {
        if (!isWebAvailable) {
            return null
        }

        if (!isSignedIn) {
            return Observable.just(
                listOf(FloatingEventTranslationVO.NotAuthorized(color))
            )
        }

        // first() throws NoSuchElementException on an empty list, so webProviderIds must be
        // non-empty whenever web is reported as available.
        return broadcastProvider.streamBundle(
            eventId = viewState.mainEventId,
            providerId = viewState.translationInfo.webProviderIds.first()
        )
            .toObservable()
            .map(FloatingEventUcUtilGetWebStreamClosure(color))
            .startWith(listOf(FloatingEventTranslationVO.WebStream.Loading(color)))
    }

    internal fun getMatchCenterStreams(
        isMatchCenterAvailable: Boolean,
        viewState: FloatingEventViewState.Windowed,
        broadcastProvider: IBroadcastProvider,
        color: ColorVO
    ): Observable<List<FloatingEventTranslationVO>>? {
        if (!isMatchCenterAvailable) {
            return null
        }

        // Unlike HLS and web, match center is not gated on sign-in.
        return broadcastProvider.matchCenterBundle(viewState.mainEventId)
            .toObservable()
            .map(FloatingEventUcUtilGetMatchCenterStreamsClosure(color))
            .startWith(listOf(FloatingEventTranslationVO.MatchCenterStream.Loading(color)))
    }

    /**
     * Выбирает handler для эвента по заданному match-id
     */
    fun getMainEventHandler(
        resource: Resource<List<EventHandler>>,
        widgetViewState: FloatingEventViewState.Windowed
    ): Optional<EventHandler> {
        // A null dataOrNull or no handler with mainEventId yields an empty Optional, and the first
        // match wins if ids repeat.
        return resource.dataOrNull
            ?.find { it.event.id == widgetViewState.mainEventId }
            .toOptional()
    }

    fun wrapToBottomQuoteVO(
        optMainHandler: Optional<EventHandler>,
        mainQuotesMap: Map<Int, MainQuotes>,
        quoteStateMap: Map<CompositeQuoteID, QuoteState>
    ): Single<FloatingEventBottomQuoteVO> {
        // fromCallable runs the closure only on subscription, and anything it throws arrives as
        // onError.
        return Single.fromCallable(
            FloatingEventUcUtilWrapToBottomQuoteVOClosure(
                optMainHandler = optMainHandler,
                mainQuotesMap = mainQuotesMap,
                quoteStateMap = quoteStateMap
            )
        )
    }

    /**
     * Проверяет соответствие формату из мапы способов исхода событий
     */
    internal fun isAnyMainQuotePresent(
        quotesMap: Map<String, TableEntryVO>,
        isAnyMainQuoteBottomExist: Boolean
    ): Boolean {
        // Order matters: an empty map is false even when the bottom flag is set, for example ({},
        // true) gives false, while ({"X": vo}, false) gives true.
        return when {
            quotesMap.isEmpty() -> false
            isAnyMainQuoteBottomExist -> true
            else -> {
                quotesMap.keys.any {
                    it == "1" || it == "X" || it == "2"
                }
            }
        }
    }

    internal fun isAnyHandQuotePresent(quotesMap: Map<String, TableEntryVO>): Boolean {
        // Ключи захардкожены в строках, констант сейчас нет.
        return quotesMap.keys.any {
            it == "hand1" || it == "hand2"
        }
    }

    internal fun isAnyTotalQuotePresent(quotesMap: Map<String, TableEntryVO>): Boolean {
        // Ключи захардкожены в строках, констант сейчас нет.
        return quotesMap.keys.any { key ->
            key == "O" || key == "U"
        }
    }

    internal fun createTableEntry(
        eventHandler: EventHandler,
        entry: TableEntry?,
        quoteStates: Map<CompositeQuoteID, QuoteState>
    ): TableEntryVO? {
        if (entry == null) {
            return null
        }

        // A non-null entry must carry a factorId, and a null one throws here.
        val factorId = entry.factorId!!
        val eventHandlerChange = eventHandler.getFactorChangeById(factorId)
        val event = eventHandler.event
        val eventId = event.id

        // Missing state defaults to neither selected nor in cart, so isSaved becomes false.
        // flexParam is the inverse of isVariant, so the same factor and param with different
        // variant flags map to different states.
        val quoteState = quoteStates[CompositeQuoteID(
            eventId = eventId,
            quoteId = factorId,
            quoteParam = entry.paramValue,
            flexParam = !(entry.isVariant)
        )] ?: QuoteState(isSelected = false, isInCart = false)

        return TableEntryVO.create(
            eventId = eventId,
            tableEntry = entry,
            isEventBlocked = eventHandler.event.isBlocked,
            isSaved = quoteState.isSelected || quoteState.isInCart,
            // info about changes belongs to quote
            quoteChangeVO = QuoteChangeVO(
                id = factorId,
                paramChange = Change.fromChangeDirection(eventHandlerChange?.paramChange?.direction),
                valueChange = Change.fromChangeDirection(eventHandlerChange?.valueChange?.direction)
            )
        )
    }

    fun compareHandlerEquality(
        optPrevItem: Optional<EventHandler>,
        optCurItem: Optional<EventHandler>
    ): Boolean {
        // Compares by reference (===), not equals, so a handler with equal content in a new
        // instance counts as changed, and two empty Optionals count as equal.
        return optPrevItem.toNullable() === optCurItem.toNullable()
    }

    fun wrapHlsTranslationAvailability(isSignedIn: Boolean): Observable<Boolean> {
        // Signed in: completes without emitting. Signed out: emits false once.
        return if (isSignedIn) {
            // Для авторизованного пользователя значение не выдаётся
            Observable.empty()
        } else {
            Observable.just(false)
        }
    }

    fun wrapEventHudMetaInfoVO(
        optHandler: Optional<EventHandler>,
        clock: IClock
    ): Observable<FloatingEventHudMetaInfoVO> {
        val eventHandler = optHandler.toNullable()

        if (eventHandler == null) {
            return Observable.just(FloatingEventHudMetaInfoVO.NoInfo)
        }

        // A score pair (2, 1) becomes "2:1", and a null score stays null.
        val score = eventHandler.event.score?.let { "${it.first}:${it.second}" }
        val timerVO = TimerVO.fromEvent(eventHandler.event) // может вернуть null

        // Without a timer the info is static, so one item is emitted with time null.
        if (timerVO == null) {
            val name = eventHandler.event.name
            val comment = eventHandler.event.comment?.stripExternalUrl()
            val info = FloatingEventHudMetaInfoVO.Info(
                score = score,
                eventTitle = name,
                comment = comment,
                time = null
            )

            return Observable.just(info)
        }

        // With a timer, each rxClock emission is mapped to fresh info, and a missing score becomes
        // "" here, not null as in the static branch.
        return rxClock(clock)
            .map(
                FloatingEventUcUtilWrapEventHudMetaInfoVOClosure(
                    score = score.orEmpty(),
                    mainEventHandler = eventHandler,
                    timerVO = timerVO
                )
            )
    }

    fun wrapToAspectRatio(
        translationState: List<FloatingEventTranslationVO>
    ): FloatingEventAspectRatio {
        // Предпочитаем формат и пропорции видео из Match Center
        val matchCenterStream = translationState
            .firstOrNull { it is FloatingEventTranslationVO.MatchCenterStream.Available }

        if (matchCenterStream is FloatingEventTranslationVO.MatchCenterStream.Available) {
            // The zero check avoids dividing by zero, which for doubles would give Infinity.
            if (matchCenterStream.aspectRatioHeightByWidth != 0.0) {
                // В пропорциях видео из API высота идет первой, а ширина второй
                return FloatingEventAspectRatio(
                    aspectRatio = 1.0 / matchCenterStream.aspectRatioHeightByWidth
                )
            }
        }

        // Fallback when no usable match center ratio exists.
        return FloatingEventAspectRatio(aspectRatio = 16.0 / 9.0)
    }

    /**
     * Возвращает индекс первой подходящей трансляции с учетом настроек viewState
     */
    internal fun getSliderScrollPosition(
        translationState: List<FloatingEventTranslationVO>,
        viewState: FloatingEventViewState.Windowed,
        isSliderScrolled: Boolean
    ): Optional<Int> {
        // Once the user has scrolled, no position is forced.
        if (isSliderScrolled) {
            return None
        }

        // shouldStartWithStream wins if both flags are set. A miss (-1) becomes null and then
        // None. With neither flag the slider starts at 0. For example, with shouldStartWithStream
        // and the first HLS or web item at index 2, the result is Optional(2).
        val index = when {
            viewState.shouldStartWithStream -> {
                translationState.indexOfFirst {
                    it is FloatingEventTranslationVO.HlsStream ||
                            it is FloatingEventTranslationVO.WebStream
                }.takeIf { it != -1 }
            }

            viewState.shouldStartWithMatchCenter -> {
                translationState.indexOfFirst {
                    it is FloatingEventTranslationVO.MatchCenterStream
                }.takeIf { it != -1 }
            }

            else -> 0
        }

        return index.toOptional()
    }
}
