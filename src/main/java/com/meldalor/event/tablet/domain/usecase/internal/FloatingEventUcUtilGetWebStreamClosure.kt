/*
 * Converts a web stream resource state into exactly one translation item in the given background
 * color. A success carries the bundle's URI, a pending load gives a loading placeholder, and both
 * Error and Failure give an error item.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.android.resource.ColorVO
import com.meldalor.data.resource.Resource
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.sdk.features.broadcasting.StreamBundle
import io.reactivex.functions.Function

/**
 * Создаёт VO для состояния загрузки веб стрима
 */
internal class FloatingEventUcUtilGetWebStreamClosure(private val color: ColorVO) :
    Function<Resource<out StreamBundle>, List<FloatingEventTranslationVO>> {

    override fun apply(it: Resource<out StreamBundle>): List<FloatingEventTranslationVO> {
        // Unlike the match-center mapping, success always yields a single item, because the bundle
        // exposes one uri. Error and Failure are built the same way, so the resulting items do not
        // show which of the two occurred.
        return when (it) {
            is Resource.Success -> listOf(
                FloatingEventTranslationVO.WebStream.Available(
                    state = it.data.uri,
                    bgColor = color
                )
            )
            is Resource.Loading -> listOf(
                FloatingEventTranslationVO.WebStream.Loading(
                    bgColor = color
                )
            )
            is Resource.Error -> listOf(
                FloatingEventTranslationVO.Error(
                    state = it.getErrorData(),
                    bgColor = color
                )
            )
            is Resource.Failure -> listOf(
                FloatingEventTranslationVO.Error(
                    state = it.getErrorData(),
                    bgColor = color
                )
            )
        }
    }
}
