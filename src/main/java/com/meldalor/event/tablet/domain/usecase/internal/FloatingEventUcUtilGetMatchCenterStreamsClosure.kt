/*
 * Turns a match-center resource state into translation items, all in the given background color. A
 * success yields one Available item per URI in the bundle, and every item shares the bundle's
 * height-by-width aspect ratio. Loading yields one Loading item, and Error and Failure each yield
 * one Error item with their error data.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.android.resource.ColorVO
import com.meldalor.data.resource.Resource
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.sdk.features.broadcasting.MatchCenterBundle
import io.reactivex.functions.Function

/**
 * Создаёт VO для состояния загрузки медийного стрима
 */
internal class FloatingEventUcUtilGetMatchCenterStreamsClosure(
    private val color: ColorVO
) : Function<Resource<out MatchCenterBundle>, List<FloatingEventTranslationVO>> {

    override fun apply(
        it: Resource<out MatchCenterBundle>
    ): List<FloatingEventTranslationVO> {
        // The item count on success follows the bundle's URI count: three URIs give three items,
        // and an empty URI list gives an empty list, so this slot then adds nothing.
        return when (it) {
            is Resource.Success -> it.data.uris.map { matchCenterUrl ->
                FloatingEventTranslationVO.MatchCenterStream.Available(
                    state = matchCenterUrl,
                    aspectRatioHeightByWidth = it.data.aspectRatioHeightByWidth,
                    bgColor = color
                )
            }
            is Resource.Loading -> listOf(
                FloatingEventTranslationVO.MatchCenterStream.Loading(color)
            )
            is Resource.Error -> listOf(
                FloatingEventTranslationVO.Error(it.getErrorData(), color)
            )
            is Resource.Failure -> listOf(
                FloatingEventTranslationVO.Error(it.getErrorData(), color)
            )
        }

    }
}
