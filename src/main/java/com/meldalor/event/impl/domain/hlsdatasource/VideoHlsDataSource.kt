/*
 * Specializes the base HLS data source for video, mapping known failures to localized user-facing
 * messages and leaving all other errors without text.
 */
package com.meldalor.event.impl.domain.hlsdatasource

import android.content.Context

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.event.commons.domain.hlsdatasource.BaseHlsDataSource
import com.meldalor.event.commons.domain.provider.IBroadcastProvider
import com.meldalor.event.commons.exception.BroadcastGeoRestrictedException
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ExoPlaybackException

import javax.inject.Inject

class VideoHlsDataSource @Inject constructor(context: Context,
                                             schedulerProvider: ISchedulerProvider,
                                             broadcastProvider: IBroadcastProvider,
                                             private val appMetaInfo: IAppMetaInfo
                                          ): BaseHlsDataSource(context, schedulerProvider, broadcastProvider) {

  /**
   * Checks geo-restriction before playback errors; any other throwable yields null. Example: a
   * BroadcastGeoRestrictedException gives the geoblock text, an ExoPlaybackException the playback
   * error text, and an IllegalStateException null.
   */
  override fun createErrorResolver(throwable: Throwable, context: Context): String? =
    when(throwable){
      is BroadcastGeoRestrictedException -> context.getString(R.string.err_broadcast_geoblock)

      is ExoPlaybackException ->
        context.getString(R.string.err_video_playback)

      else -> null
    }

}
