/*
 * Models the states of one translation slot as a serializable sealed hierarchy: loading, not
 * authorized, completed, failure, error, and three content kinds (match center, web page, HLS
 * player). Each state carries a translation type, an aspect ratio and whether it should be shown
 * on start. Every variant except the match center fixes the ratio at 16:9. Only the three content
 * kinds let the caller set the start flag; the others pass false.
 */
package com.meldalor.event.domain.model.translationagent

import com.meldalor.data.wrapper.ErrorData
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.Serializable

sealed class TranslationItem(
    open val translationType: TranslationType,
    open val aspectRatioType: AspectRatioType,
    open val shouldShowOnStart: Boolean
) : Serializable {

    data class Loading(override val translationType: TranslationType) :
        TranslationItem(
            translationType,
            AspectRatioType.getResolution16to9(),
            shouldShowOnStart = false
        )

    data class NotAuthorized(override val translationType: TranslationType) :
        TranslationItem(
            translationType,
            AspectRatioType.getResolution16to9(),
            shouldShowOnStart = false
        )

    data class MatchCenter(
        val url: String,
        override val aspectRatioType: AspectRatioType,
        override val shouldShowOnStart: Boolean
    ) :
        TranslationItem(TranslationType.MatchCenter, aspectRatioType, shouldShowOnStart)

    data class Web(val url: String, override val shouldShowOnStart: Boolean) :
        TranslationItem(
            TranslationType.Web,
            AspectRatioType.getResolution16to9(),
            shouldShowOnStart
        )

    data class Hls(
        val exoPlayer: SimpleExoPlayer,
        override val shouldShowOnStart: Boolean
    ) : TranslationItem(
        TranslationType.Hls,
        AspectRatioType.getResolution16to9(),
        shouldShowOnStart
    )

    /**
     * Reports the HLS type, so translationType alone does not tell this state apart from a playing
     * Hls item.
     */
    object Completed : TranslationItem(
        TranslationType.Hls,
        AspectRatioType.getResolution16to9(),
        shouldShowOnStart = false
    )

    data class Failure(
        val state: ErrorData,
        override val translationType: TranslationType
    ) : TranslationItem(translationType, AspectRatioType.getResolution16to9(), false)

    data class Error(
        val state: ErrorData,
        override val translationType: TranslationType
    ) : TranslationItem(translationType, AspectRatioType.getResolution16to9(), false)
}
