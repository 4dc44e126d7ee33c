/*
 * Fetches two factor catalogs, combo and independent, over HTTP and returns each as a Single of
 * FallibleInstance. Each public method resolves a URL with requireUrl, then hands the Retrofit
 * call from QuotesCatalogApi and an identity mapper to the inherited performRequest. The combo
 * call reads scopeMarket from the scope settings repository, while the independent call takes it
 * from the caller.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.ComboFactorsCatalogResponse
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.IndependentFactorsCatalogResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class FactorsCatalogDataSource @Inject constructor(
	httpClientBuilder: OkHttpClient.Builder,
	gsonBuilder: GsonBuilder,
	loadBalancerHolder: LoadBalancerHolder,
	sessionProxy: ISessionNetworkingProxy,
	clock: IClock,
	private val scopeSettingsRepository: IScopeSettingsRepository
) : BaseDataSource(
	httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock
), IFactorsCatalogDataSource {

	private val service: QuotesCatalogApi =
		Retrofit.Builder()
			.baseUrl("http://localhost/")
			.client(httpClientBuilder.build())
			.addConverterFactory(GsonConverterFactory.create(gson))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.build()
			.create(QuotesCatalogApi::class.java)

	override fun getComboFactorsCatalog(
		lang: String,
		version: Long
	): Single<FallibleInstance<ComboFactorsCatalogResponse>> {
		val urlWithPath = requireUrl("line", "line/factorsCatalog/comboFactors")
		// The Retrofit Single is cold, so no request goes out until performRequest subscribes. Map
		// { it } passes the parsed response through unchanged.
		return performRequest(
			urlWithPath,
			service.getComboFactors(
				url = urlWithPath.fullUrl,
				scopeMarket = scopeSettingsRepository.scopeMarket,
				langIso2 = lang,
				version = version
			),
			BaseDataSource.ResponseMapper.Map { it }
		)
	}

	override fun getIndependentFactorsCatalog(
		lang: String,
		md5: String?,
		scopeMarket: Int?,
	): Single<FallibleInstance<IndependentFactorsCatalogResponse>> {
		val urlWithPath = requireUrl("line", "line/factorsCatalog/independentFactors")
		return performRequest(
			urlWithPath,
			service.getIndependentFactors(
				url = urlWithPath.fullUrl,
				langIso2 = lang,
				md5 = md5,
				scopeMarket = scopeMarket,
			),
			BaseDataSource.ResponseMapper.Map { it }
		)
	}

	private interface QuotesCatalogApi {
		@GET
		fun getComboFactors(
			@Url url: String,
			@Query("scopeMarket") scopeMarket: Int?,
			@Query("lang") langIso2: String,
			@Query("version") version: Long
		): Single<ComboFactorsCatalogResponse>

		@GET
		fun getIndependentFactors(
			@Url url: String,
			@Query("scopeMarket") scopeMarket: Int?,
			@Query("lang") langIso2: String,
			@Query("md5") md5: String?
		): Single<IndependentFactorsCatalogResponse>
	}
}
