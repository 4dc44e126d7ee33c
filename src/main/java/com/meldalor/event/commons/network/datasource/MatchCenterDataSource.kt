/*
 * Implements IMatchCenterDataSource by forwarding each call to one of two private Retrofit
 * helpers, both built lazily from the same injected dependencies. Each helper extends
 * BaseDataSource and resolves an absolute address on every call with requireUrl under
 * "clientsapi". It passes that address through @Url, so the placeholder base URL is never used.
 * The URL helper POSTs a UrlRequest and maps the returned links into a MatchCenterBundle, while
 * the events helper GETs the stats DTO as is and builds icon links. Retrofit calls are subscribed
 * on the io scheduler.
 */
package com.meldalor.event.commons.network.datasource

import android.net.Uri
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.event.commons.network.data.MatchCenterBundle
import com.meldalor.event.commons.network.dto.EventDTO
import com.meldalor.event.commons.network.dto.MatchCenterDataDTO
import com.meldalor.event.commons.network.query.UrlRequest
import com.meldalor.event.commons.network.query.UrlResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

class MatchCenterDataSource @Inject constructor(
	httpClientBuilder: OkHttpClient.Builder,
	gsonBuilder: GsonBuilder,
	loadBalancerHolder: LoadBalancerHolder,
	sessionProxy: ISessionNetworkingProxy,
	clock: IClock,
	deviceInfo: IDeviceInfo
) : IMatchCenterDataSource {

	private class URLDataSourceInternal(
		httpClientBuilder: OkHttpClient.Builder,
		gsonBuilder: GsonBuilder,
		loadBalancerHolder: LoadBalancerHolder,
		sessionProxy: ISessionNetworkingProxy,
		clock: IClock,
		private val deviceInfo: IDeviceInfo
	) : BaseDataSource(
		httpClientBuilder,
		gsonBuilder,
		loadBalancerHolder,
		sessionProxy,
		clock
	) {

		// The real address is passed per call via @Url
		private val service = Retrofit.Builder()
			.baseUrl("http://localhost/")
			.client(this.httpClientBuilder.build())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.build()
			.create(MatchCenterApi::class.java)

		/**
		 * Sends the event, the provider constant and the two-letter locale as query parameters,
		 * with clientId, fsid and the device info in the POST body.
		 */
		fun bundle(eventId: Long): Single<MatchCenterBundle> {
			return service.url(
				requireUrl("clientsapi", "mobile/getTranslationUrl").fullUrl,
				eventId,
				PROVIDER_MATCH_CENTER,
				deviceInfo.localeISO2,
				UrlRequest(
					clientId,
					fsid,
					deviceInfo
				)
			).map {
				// A null matchCenterUrls leaves the list empty instead of failing the Single.
				val matchCenterURIs = ArrayList<Uri>()
				it.matchCenterUrls?.forEach { matchCenterURIs.add(Uri.parse(it)) }

				// A missing mcHeightByWidth falls back to 0.0.
				MatchCenterBundle(
					matchCenterURIs,
					it.mcHeightByWidth ?: 0.0,
					it.shouldShowOnStart
				)
			}
		}

		private interface MatchCenterApi {

			@POST
			fun url(
				@Url url: String,
				@Query("eventId") eventId: Long,
				@Query("providerId") providerId: Int,
				@Query("lang") langISO2: String,
				@Body requestBody: UrlRequest
			): Single<UrlResponse>

		}

		companion object {
			/**
			 * Sent as the providerId query parameter of every bundle request.
			 */
			const val PROVIDER_MATCH_CENTER = 6
		}

	}

	private class EventsDataSourceInternal(
		httpClientBuilder: OkHttpClient.Builder,
		gsonBuilder: GsonBuilder,
		loadBalancerHolder: LoadBalancerHolder,
		sessionProxy: ISessionNetworkingProxy,
		clock: IClock,
		private val deviceInfo: IDeviceInfo
	) : BaseDataSource(
		httpClientBuilder,
		gsonBuilder,
		loadBalancerHolder,
		sessionProxy,
		clock
	) {

		// The real address is passed per call via @Url
		private val service = Retrofit.Builder()
			.baseUrl("http://localhost/")
			.client(this.httpClientBuilder.build())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.build()
			.create(EventsApi::class.java)

		/**
		 * Unlike bundle, this call sends the three-letter locale, and the event ID goes out under
		 * the fonCode query name.
		 */
		fun data(eventId: Long): Single<MatchCenterDataDTO> {
			return service.stats(
				requireUrl("clientsapi", "sportcastsproxy/v2/stats").fullUrl,
				eventId,
				deviceInfo.localeISO3
			)
		}

		fun eventIconUrl(event: EventDTO?): String? {
			// A null event, or a null or empty iconPath, returns null without resolving any
			// address. Otherwise the path is appended directly after "sportcastsproxy" with no
			// separator, so "/icons/7.png" becomes "sportcastsproxy/icons/7.png" before requireUrl
			// turns it into a full URL.
			return if (event != null && !event.iconPath.isNullOrEmpty()) requireUrl("clientsapi", "sportcastsproxy" + event.iconPath).fullUrl else null
		}

		private interface EventsApi {

			@GET
			fun stats(
				@Url url: String,
				@Query("fonCode") eventId: Long,
				@Query("lang") langIso3: String
			): Single<MatchCenterDataDTO>

		}

	}

	/**
	 * Each helper, along with its Retrofit service and its own OkHttpClient built from the shared
	 * builder, is created on the first call that needs it and then reused.
	 */
	private val urlDataSource by lazy { URLDataSourceInternal(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo) }
	private val eventsDataSource by lazy { EventsDataSourceInternal(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock, deviceInfo) }

	override fun matchCenterBundle(eventId: Long): Single<MatchCenterBundle> {
		return urlDataSource.bundle(eventId)
	}

	override fun data(eventId: Long): Single<MatchCenterDataDTO> {
		return eventsDataSource.data(eventId)
	}

	override fun eventIconUrl(event: EventDTO?): String? {
		return eventsDataSource.eventIconUrl(event)
	}

}
