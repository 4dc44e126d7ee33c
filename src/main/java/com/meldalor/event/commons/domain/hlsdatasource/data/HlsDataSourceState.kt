/*
 * Models the stream data source as a closed set of states, each carrying shouldShowOnStart. A
 * player is reachable only after narrowing to PlayerAvailable, so an exhaustive when must handle
 * every case.
 */
package com.meldalor.event.commons.domain.hlsdatasource.data

import com.meldalor.core.commons.data.ErrorData
import com.gojuno.koptional.Optional
import com.google.android.exoplayer2.SimpleExoPlayer

sealed class HlsDataSourceState {

    abstract val shouldShowOnStart: Boolean

    data class Idle(
        val errorData: Optional<ErrorData>,
        override val shouldShowOnStart: Boolean
    ) : HlsDataSourceState()

    /**
     * Lets callers read exoPlayer from either Buffering or Ready without checking which one; each
     * subclass overrides it, so it takes part in that data class's equals and copy.
     */
    sealed class PlayerAvailable(open val exoPlayer: SimpleExoPlayer) : HlsDataSourceState() {

        data class Buffering(
            override val exoPlayer: SimpleExoPlayer,
            override val shouldShowOnStart: Boolean
        ) : PlayerAvailable(exoPlayer)

        data class Ready(
            override val exoPlayer: SimpleExoPlayer,
            val isFullScreenBlocked: Boolean,
            override val shouldShowOnStart: Boolean
        ) : PlayerAvailable(exoPlayer)
    }

    data class Completed(
        override val shouldShowOnStart: Boolean
    ) : HlsDataSourceState()
}
