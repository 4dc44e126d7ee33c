/*
 * Models the states an HLS source reports: idle with an optional error, completed, or a live
 * player that is ready or buffering. Every state carries shouldShowOnStart.
 */
package com.meldalor.event.domain.hlsdatasource

import com.meldalor.data.wrapper.ErrorData
import com.gojuno.koptional.Optional
import com.google.android.exoplayer2.SimpleExoPlayer

sealed class HlsDataSourceState {
    abstract val shouldShowOnStart: Boolean

    data class Idle(
        val errorData: Optional<ErrorData>,
        override val shouldShowOnStart: Boolean
    ) : HlsDataSourceState()

    data class Completed(
        override val shouldShowOnStart: Boolean
    ) : HlsDataSourceState()

    /**
     * Groups Ready and Buffering so that one match on PlayerAvailable reaches the SimpleExoPlayer
     * for both.
     */
    sealed class PlayerAvailable(open val exoPlayer: SimpleExoPlayer) : HlsDataSourceState() {
        data class Ready(
            override val exoPlayer: SimpleExoPlayer,
            override val shouldShowOnStart: Boolean
        ) : PlayerAvailable(exoPlayer)

        data class Buffering(
            override val exoPlayer: SimpleExoPlayer,
            override val shouldShowOnStart: Boolean
        ) : PlayerAvailable(exoPlayer)
    }
}
