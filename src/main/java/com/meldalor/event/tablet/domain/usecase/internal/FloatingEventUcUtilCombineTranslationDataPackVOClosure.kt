/*
 * Builds the stream of translation view-data packs for the windowed floating event. When the event
 * has an HLS stream, it first asks the HLS data source to load info for the main event and its
 * first stream provider. It then gathers up to three sources (HLS, web and match center), each
 * tinted with the discipline's common color. If every source is null, one error pack is emitted;
 * otherwise the latest values of all sources are combined and then switch-mapped, with this
 * closure passed as context.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.hlsdatasource.RequestEventStreamInfo
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.utils.DisciplineUtils
import com.gojuno.koptional.None
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Подготавливает VO для полноэкранного вида видео трансляции
 * 1. Загружает данные по веб стримам, если необходимо
 * 2. Подаёт запрос для загрузки видео стримов, если необходимо
 */
internal class FloatingEventUcUtilCombineTranslationDataPackVOClosure(
    val viewState: FloatingEventViewState.Windowed,
    val hlsDataSource: IHlsDataSource,
    val isSignedIn: Boolean,
    val broadcastProvider: IBroadcastProvider,
    val rxIsSliderScrolled: Observable<Boolean>
) : Function<Unit, Observable<FloatingEventTranslationDataPack>> {

    /**
     * The Unit argument is ignored. Each call reads the current viewState flags and builds a fresh
     * observable, so calling it again also repeats the HLS request.
     */
    override fun apply(unit: Unit): Observable<FloatingEventTranslationDataPack> {
        val isStreamAvailable = viewState.translationInfo.isStream
        val isWebAvailable = viewState.translationInfo.isWeb
        val isMatchCenterAvailable = viewState.translationInfo.isMatchCenter

        /* Загружаем данные по видео стримам */

        if (isStreamAvailable) {
            // When isStream is true, streamProviderIds must not be empty, because first() throws
            // NoSuchElementException on an empty list. Only the first provider id is requested,
            // together with the main event id.
            hlsDataSource.acceptRequestEventInfo(
                RequestEventStreamInfo(
                    eventId = viewState.mainEventId,
                    providerId = viewState.translationInfo.streamProviderIds.first()
                )
            )
        }

        /* Целевой цвет контейнеров под видео заглушки */

        val streamColor = DisciplineUtils.commonColor(viewState.disciplineId)

        /* Загружаем веб/медийные стримы или соответствующие заглушки */

        val streamPacks = listOfNotNull(
            /* HLS стрим */
            FloatingEventUcUtil.getHlsStream(
                isHlsAvailable = isStreamAvailable,
                isSignedIn = isSignedIn,
                hlsDataSource = hlsDataSource,
                color = streamColor
            ),
            /* Веб стрим */
            FloatingEventUcUtil.getWebStream(
                isWebAvailable = isWebAvailable,
                isSignedIn = isSignedIn,
                viewState = viewState,
                broadcastProvider = broadcastProvider,
                color = streamColor
            ),
            /* Медийный стрим */
            FloatingEventUcUtil.getMatchCenterStreams(
                isMatchCenterAvailable = isMatchCenterAvailable,
                viewState = viewState,
                broadcastProvider = broadcastProvider,
                color = streamColor
            )
        )

        // The FloatingEventUcUtil getters may return null, and listOfNotNull drops those results.
        // When all three are null, the list is empty and a fixed error pack replaces the whole
        // stream.
        val streamListObservable = if (streamPacks.isEmpty()) {
            // The fallback emits one pack and then completes. The pack holds a single Error item,
            // whose message is built by the 1x1 lambda class, in the stream color, with no slider
            // scroll position.
            Observable.just(
                FloatingEventTranslationDataPack(
                    translations = listOf(
                        FloatingEventTranslationVO.Error(
                            state = ErrorData.Message { FloatingEventUcUtilCombineTranslationDataPackVOClosure1x1(it) },
                            bgColor = streamColor
                        )
                    ),
                    sliderScrollPosition = None
                )
            )
        } else {
            // combineLatest waits until every source has emitted at least once, then emits again
            // on each new value from any source. The 1x2 combiner turns the array of latest values
            // into one result. switchMap discards the inner stream built for the previous
            // combination as soon as a newer one arrives.
            Observable.combineLatest(
                streamPacks.toTypedArray(),
                FloatingEventUcUtilCombineTranslationDataPackVOClosure1x2
            ).switchMap(FloatingEventUcUtilCombineTranslationDataPackVOClosure1x3(this))
        }

        return streamListObservable
    }
}
