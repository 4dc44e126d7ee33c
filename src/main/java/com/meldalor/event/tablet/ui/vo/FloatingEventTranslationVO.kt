/*
 * Describes what a floating event's broadcast view can show: not authorized, completed, an error,
 * or one of three stream kinds (HLS, web, match center), each with a loading and an available
 * case. Being sealed, a `when` over it can cover every case without an else branch. All cases
 * except the HLS available one carry a background color.
 */
package com.meldalor.event.tablet.ui.vo

import com.meldalor.android.resource.ColorVO
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.event.domain.hlsdatasource.HlsDataSourceState
import java.net.URI

sealed class FloatingEventTranslationVO {
    data class NotAuthorized(val bgColor: ColorVO) : FloatingEventTranslationVO()
    data class Completed(val bgColor: ColorVO) : FloatingEventTranslationVO()

    sealed class HlsStream : FloatingEventTranslationVO() {
        data class Loading(val bgColor: ColorVO) : HlsStream()
        /**
         * Instead of a URI and color, the HLS available case holds the player state taken straight
         * from the HLS data source.
         */
        data class Available(val state: HlsDataSourceState.PlayerAvailable) : HlsStream()
    }
    sealed class WebStream : FloatingEventTranslationVO() {
        data class Loading(val bgColor: ColorVO) : WebStream()
        data class Available(val state: URI, val bgColor: ColorVO) : WebStream()
    }

    sealed class MatchCenterStream : FloatingEventTranslationVO() {
        data class Loading(val bgColor: ColorVO) : MatchCenterStream()
        data class Available(val state: URI, val aspectRatioHeightByWidth: Double, val bgColor: ColorVO) : MatchCenterStream()
    }

    data class Error(val state: ErrorData, val bgColor: ColorVO) : FloatingEventTranslationVO()
}
