/*
 * Declares an HLS playback source: callers pass in event stream info, start, pause, reload or
 * release the player, and watch its state through an RxJava Observable.
 */
package com.meldalor.event.commons.domain.hlsdatasource

import android.content.Context
import com.meldalor.event.commons.domain.hlsdatasource.data.HlsDataSourceState
import com.meldalor.event.commons.domain.hlsdatasource.data.RequestEventStreamInfo
import io.reactivex.Observable

interface IHlsDataSource {
    fun acceptRequestEventInfo(eventInfo: RequestEventStreamInfo)
    fun toggleHlsPlayer(isPlaying: Boolean)
    fun reloadPlayer()
    fun releaseHlsPlayer()
    fun getRxHlsDataSourceState(): Observable<HlsDataSourceState>
    /**
     * The result is nullable, so an implementation may return no message for a given error.
     */
    fun createErrorResolver(throwable: Throwable, context: Context): String?
}
