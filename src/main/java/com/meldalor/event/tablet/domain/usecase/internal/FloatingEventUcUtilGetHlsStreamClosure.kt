/*
 * Maps each HLS data source state to the items shown in the HLS slot. Loading and error states
 * become placeholders in the given background color, a ready player becomes an item wrapping the
 * state itself, and a completed broadcast becomes a completed placeholder. Every branch returns
 * exactly one item.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.android.resource.ColorVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.hlsdatasource.HlsDataSourceState
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.gojuno.koptional.Some
import io.reactivex.functions.Function

/**
 * Создаёт VO для состояния загрузки видео
 */
internal class FloatingEventUcUtilGetHlsStreamClosure(
    private val color: ColorVO
) : Function<HlsDataSourceState, List<FloatingEventTranslationVO>> {

    override fun apply(
        it: HlsDataSourceState
    ): List<FloatingEventTranslationVO> {
        // The when is used as an expression with no else branch, so it must cover every
        // HlsDataSourceState subtype. A new subtype will not compile until it is mapped here.
        return when (it) {
            /* Загрузка */
            is HlsDataSourceState.Idle -> if (it.errorData is Some<ErrorData>) { // Если возникла ошибка загрузки
                listOf(
                    FloatingEventTranslationVO.Error(
                        state = it.errorData.value,
                        bgColor = color
                    )
                )
            } else { // Если ошибки нет и просто загрузка
                listOf(FloatingEventTranslationVO.HlsStream.Loading(color))
            }

            /* Загрузка */
            is HlsDataSourceState.PlayerAvailable.Buffering ->
                listOf(FloatingEventTranslationVO.HlsStream.Loading(color))

            /* Загрузка завершена, добавляем абстракцию с плеером */
            is HlsDataSourceState.PlayerAvailable.Ready ->
                listOf(FloatingEventTranslationVO.HlsStream.Available(it))

            /* Завершение трансляции */
            is HlsDataSourceState.Completed -> listOf(FloatingEventTranslationVO.Completed(color))
        }
    }
}
