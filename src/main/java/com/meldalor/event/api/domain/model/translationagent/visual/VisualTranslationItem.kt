/*
 * A sealed hierarchy models every state a visual translation slot can be in, from loading and
 * authorization or balance errors to playable match-centre, web and HLS content. Each variant
 * fixes or forwards three shared values: the translation type, the aspect ratio and whether to
 * show on start. Variants that build their own translation type (MatchCenter, Web, Hls and the
 * objects) pin it to one type, while the rest take it from the caller.
 */
package com.meldalor.event.api.domain.model.translationagent.visual

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.event.api.domain.model.translationagent.TranslationType
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.Serializable

/**
 * The base properties are open so variants can redeclare them as constructor properties, which
 * puts them into each data class's equals, hashCode and copy.
 */
sealed class VisualTranslationItem(
    open val translationType: TranslationType,
    open val aspectRatioType: AspectRatioType,
    open val shouldShowOnStart: Boolean
) : Serializable {

    data class Loading(
        override val translationType: TranslationType
    ) : VisualTranslationItem(
        translationType = translationType,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    data class NotAuthorized(
        override val translationType: TranslationType
    ) : VisualTranslationItem(
        translationType = translationType,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    data class BalanceError(
        override val translationType: TranslationType
    ) : VisualTranslationItem(
        translationType = translationType,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    /**
     * MatchCenter is the only variant whose aspect ratio comes from the caller; every other
     * variant fixes resolution16to9.
     */
    data class MatchCenter(
        val url: String,
        override val aspectRatioType: AspectRatioType,
        override val shouldShowOnStart: Boolean
    ) : VisualTranslationItem(
        translationType = TranslationType.MatchCenter,
        aspectRatioType = aspectRatioType,
        shouldShowOnStart = shouldShowOnStart
    )

    /**
     * Only MatchCenter, Web and Hls can set shouldShowOnStart to true; every other variant passes
     * false.
     */
    data class Web(
        val url: String,
        val isFullScreenBlocked: Boolean,
        override val shouldShowOnStart: Boolean
    ) : VisualTranslationItem(
        translationType = TranslationType.Web,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = shouldShowOnStart
    )

    object WebBlocked : VisualTranslationItem(
        translationType = TranslationType.Web,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    /**
     * Because the player is a constructor property, two Hls items are equal only if their players
     * compare equal.
     */
    data class Hls(
        val exoPlayer: SimpleExoPlayer,
        val isFullScreenBlocked: Boolean,
        override val shouldShowOnStart: Boolean
    ) : VisualTranslationItem(
        translationType = TranslationType.Hls,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = shouldShowOnStart
    )

    object HlsCompleted : VisualTranslationItem(
        translationType = TranslationType.Hls,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    object HlsBlocked : VisualTranslationItem(
        translationType = TranslationType.Hls,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    /**
     * Failure and Error have the same fields, so callers can tell them apart only by their class,
     * for example with an is check.
     */
    data class Failure(
        val state: ErrorData,
        override val translationType: TranslationType
    ) : VisualTranslationItem(
        translationType = translationType,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    data class Error(
        val state: ErrorData,
        override val translationType: TranslationType
    ) : VisualTranslationItem(
        translationType = translationType,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )

    /**
     * secondsUntilStart comes before a required parameter, so leaving it out needs a named
     * argument, as in Timeout(translationType = t), which gives 0.
     */
    data class Timeout(
        val secondsUntilStart: Int = 0,
        override val translationType: TranslationType
    ) : VisualTranslationItem(
        translationType = translationType,
        aspectRatioType = AspectRatioType.resolution16to9,
        shouldShowOnStart = false
    )
}
