/*
 * Contract for fetching video and audio stream bundles for an event from a given provider, each
 * delivered once as an RxJava Single.
 */
package com.meldalor.event.commons.network.datasource

import com.meldalor.event.commons.network.data.AudioStreamBundle
import com.meldalor.event.commons.network.data.VideoStreamBundle
import io.reactivex.Single

interface IBroadcastingDataSource {

	fun videoStreamBundle(eventId: Long, providerId: Int): Single<VideoStreamBundle>

	fun audioStreamBundle(eventId: Long, providerId: Int): Single<AudioStreamBundle>

}
