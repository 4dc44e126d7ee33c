/*
 * Extends the base HLS data source with an audio sink that feeds sound through an FFT processor
 * and turns its output into a throttled noise level. The renderers factory appends that processor
 * to the default processor chain; the listener pushes each spectrum into a relay. The listener is
 * set when rxNoiseLevel is subscribed, so no spectra reach the relay before that. Spectra are then
 * moved to the IO scheduler, cut to the latest per 100 ms window and reduced to one amplitude
 * value.
 */
package com.meldalor.event.impl.domain.hlsdatasource

import android.content.Context

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.event.commons.domain.hlsdatasource.BaseHlsDataSource
import com.meldalor.event.commons.domain.hlsdatasource.FFTAudioProcessor
import com.meldalor.event.commons.domain.hlsdatasource.util.AudioAmplitudeCalculator
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.jakewharton.rxrelay2.PublishRelay

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AudioHlsDataSource @Inject constructor(context: Context,
                                             schedulerProvider: ISchedulerProvider,
                                             broadcastProvider: IBroadcastProvider)
  :BaseHlsDataSource(context, schedulerProvider, broadcastProvider), IAudioHlsDataSource {

  /**
   * PublishRelay keeps no values and never terminates, so spectra emitted while nobody subscribes
   * are lost.
   */
  private val rxFFT: PublishRelay<FloatArray> = PublishRelay.create()
  private val fftAudioProcessor = FFTAudioProcessor()
  private val amplitudeCalculator = AudioAmplitudeCalculator()
  private val fftListener = object: FFTAudioProcessor.FFTListener {
    override fun onFFTReady(fft: FloatArray) = rxFFT.accept(fft)
  }

  companion object {
    private const val NOISE_INTERVAL = 100L
  }

  /**
   * Exposes the base class's simpleExoPlayer, which may be null; isPlaying reports false in that
   * case.
   */
  override val exoPlayer: ExoPlayer?
    get() = simpleExoPlayer

  override fun isPlaying() = simpleExoPlayer?.isPlaying ?: false

  /**
   * doOnSubscribe sets the listener again on each new subscription. throttleLast emits only the
   * newest spectrum of each 100 ms window, so at most about ten levels per second; older spectra
   * in a window are dropped.
   */
  override val rxNoiseLevel = rxFFT
    .doOnSubscribe { fftAudioProcessor.setListener(fftListener) }
    .observeOn(schedulerProvider.ioScheduler)
    .throttleLast(NOISE_INTERVAL, TimeUnit.MILLISECONDS)
    .map(amplitudeCalculator::calculate)

  /**
   * Every sink this factory builds shares the same fftAudioProcessor instance.
   */
  override fun createRenderersFactory(context: Context): RenderersFactory =
    object : DefaultRenderersFactory(context) {
      // Builds the sink with the default processor chain plus the spectrum processor and default
      // capabilities, ignoring the
      // float output, playback params and offload flags.
      override fun buildAudioSink(context: Context,
                                  enableFloatOutput: Boolean,
                                  enableAudioTrackPlaybackParams: Boolean,
                                  enableOffload: Boolean): AudioSink? =
        DefaultAudioSink(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES,
          DefaultAudioSink.DefaultAudioProcessorChain().audioProcessors + fftAudioProcessor)
      }

  /**
   * Returns null for every throwable, so this source supplies no error message.
   */
  override fun createErrorResolver(throwable: Throwable, context: Context): String? = null
}
