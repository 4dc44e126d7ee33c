/*
 * Sends the loyalty POST requests through Retrofit with RxJava2, getting each endpoint's url from
 * requireUrl in the base data source. Most calls wrap the request in Single.create and pass the
 * response to a UrlExhaustingSingleEmitter. Each emitter also gets a lambda that repeats the whole
 * call, so a repeat looks up the url and builds the request again. availableActions instead goes
 * through the base class's performRequest. progresses also waits on the inherited
 * delayUntilAuthorized before it subscribes.
 */
package com.meldalor.loyalty.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loyalty.commons.network.query.AvailableActionsRequest
import com.meldalor.loyalty.commons.network.query.AvailableActionsResponse
import com.meldalor.loyalty.commons.network.query.ExecuteActionCommandRequest
import com.meldalor.loyalty.commons.network.query.ExecuteActionCommandResponse
import com.meldalor.loyalty.commons.network.query.ProgressViewInfoRequest
import com.meldalor.loyalty.commons.network.query.ProgressViewInfoResponse
import com.meldalor.loyalty.commons.network.query.ProgressesRequest
import com.meldalor.loyalty.commons.network.query.ProgressesResponse
import com.meldalor.loyalty.commons.network.query.WelcomeViewInfoRequest
import com.meldalor.loyalty.commons.network.query.WelcomeViewInfoResponse
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class LoyaltyDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ILoyaltyDataSource {

    private val service: LoyaltyApi = 
			Retrofit.Builder()
					.baseUrl("http://localhost/")
					.client(httpClientBuilder.build())
					.addConverterFactory(GsonConverterFactory.create(gson))
					.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
					.build()
					.create(LoyaltyApi::class.java)

	override fun progresses(
			includeInactive: Boolean,
			promoId: String?
	): Single<ProgressesResponse> = Single.create<ProgressesResponse> { emitter ->
		val path = requireUrl("clientsapi", "loyalty/getProgresses")
		// getClientIdOrFail and getFsidOrFail run inside Single.create, so if they throw, the
		// Single fails through onError instead of throwing to the caller.
		val request = ProgressesRequest(
				includeInactive,
				promoId,
				getClientIdOrFail(),
				getFsidOrFail(),
				deviceInfo)
		service
				.getProgresses(path.fullUrl, request)
				.subscribe(UrlExhaustingSingleEmitter({
					progresses(includeInactive, promoId)
				}, emitter, path))
	}
			.delaySubscription(delayUntilAuthorized)

	override fun availableActions(
			includeWelcomeViewInfo: Boolean,
			includeProgressViewInfo: Boolean,
			promoId: String?
	): Single<FallibleInstance<AvailableActionsResponse>> {
		// The path lookup and the id lookups run as soon as the method is called, not when the
		// Single is subscribed, so a throw here reaches the caller directly.
		val path = requireUrl("clientsapi", "loyalty/getAvailableActions")
		val request = AvailableActionsRequest(
				getClientIdOrFail(),
				getFsidOrFail(),
				deviceInfo,
				includeWelcomeViewInfo,
				includeProgressViewInfo,
				promoId)
		// The identity ResponseMapper leaves the response type as it is; performRequest supplies
		// the FallibleInstance wrapper.
		return performRequest(path, service.getAvailableActions(path.fullUrl, request),
				ResponseMapper.Map<AvailableActionsResponse, AvailableActionsResponse> { it }, true)
	}

	override fun progressViewInfo(
			promoId: String
	): Single<ProgressViewInfoResponse> = Single.create<ProgressViewInfoResponse> { emitter ->
		val path = requireUrl("clientsapi", "loyalty/getProgressViewInfo")
		// This request, like welcomeViewInfo's, sends only promoId, sysId and locale, so it
		// doesn't need the client id or fsid lookups.
		service
				.getProgressViewInfo(path.fullUrl, ProgressViewInfoRequest(
						promoId,
						deviceInfo.sysId,
						deviceInfo.localeISO2))
				.subscribe(UrlExhaustingSingleEmitter({
					progressViewInfo(promoId)
				}, emitter, path))
	}

	override fun welcomeViewInfo(
			promoId: String
	): Single<WelcomeViewInfoResponse> = Single.create<WelcomeViewInfoResponse> { emitter ->
		val path = requireUrl("clientsapi", "loyalty/getWelcomeViewInfo")
		service
				.getWelcomeViewInfo(path.fullUrl, WelcomeViewInfoRequest(
						promoId,
						deviceInfo.sysId,
						deviceInfo.localeISO2))
				.subscribe(UrlExhaustingSingleEmitter({
					welcomeViewInfo(promoId)
				}, emitter, path))
	}

	override fun executeActionCommand(
			promoId: String,
			commandName: String,
			commandParams: Any?
	): Single<ExecuteActionCommandResponse> = Single.create<ExecuteActionCommandResponse> { emitter ->
		val path = requireUrl("clientsapi", "loyalty/executeActionCommand")
		val request = ExecuteActionCommandRequest(
				getClientIdOrFail(),
				getFsidOrFail(),
				deviceInfo,
				promoId,
				commandName,
				commandParams)
		service
				.executeActionCommand(path.fullUrl, request)
				.subscribe(UrlExhaustingSingleEmitter({
					executeActionCommand(promoId, commandName, commandParams)
				}, emitter, path))
	}

	/**
	 * Every endpoint is a POST whose url is given on each call and whose request object is sent as
	 * the JSON body.
	 */
	private interface LoyaltyApi {
		@POST
		fun getProgresses(
				@Url path: String,
				@Body request: ProgressesRequest): Single<ProgressesResponse>

		@POST
		fun getAvailableActions(
				@Url path: String,
				@Body request: AvailableActionsRequest): Single<AvailableActionsResponse>

		@POST
		fun getProgressViewInfo(
				@Url path: String,
				@Body request: ProgressViewInfoRequest): Single<ProgressViewInfoResponse>

		@POST
		fun getWelcomeViewInfo(
				@Url path: String,
				@Body request: WelcomeViewInfoRequest): Single<WelcomeViewInfoResponse>

		@POST
		fun executeActionCommand(
				@Url path: String,
				@Body request: ExecuteActionCommandRequest): Single<ExecuteActionCommandResponse>
	}
}
