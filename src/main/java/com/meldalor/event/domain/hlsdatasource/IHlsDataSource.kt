/*
 * HLS source contract: states arrive through an Observable, and callers request streams, toggle
 * playback and release the player.
 */
package com.meldalor.event.domain.hlsdatasource

import io.reactivex.Observable

interface IHlsDataSource {
    fun getRxHlsDataSourceState(): Observable<HlsDataSourceState>

    fun releaseHlsPlayer()

    fun acceptRequestEventInfo(eventInfo: RequestEventStreamInfo)

    fun toggleHlsPlayer(isPlaying: Boolean)
}
