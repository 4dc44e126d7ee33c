/*
 * Adds the player, a stream of noise-level floats and a playing check to the IHlsDataSource
 * contract.
 */
package com.meldalor.event.impl.domain.hlsdatasource

import com.meldalor.event.commons.domain.hlsdatasource.IHlsDataSource
import com.google.android.exoplayer2.ExoPlayer

import io.reactivex.Observable

interface IAudioHlsDataSource : IHlsDataSource {
  val exoPlayer: ExoPlayer?
  val rxNoiseLevel: Observable<Float>
  fun isPlaying(): Boolean
}
