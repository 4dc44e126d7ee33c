/*
 * Fetches content from the clients API through Retrofit, posting bodies built from device info,
 * filters and the current scope market id. Each call resolves its URL with requireUrl when
 * subscribed and passes the Retrofit result to an UrlExhaustingSingleEmitter, along with a
 * callable that repeats the same call. getContent pages through getContentFromVersion, merging
 * each batch into a map keyed by versioned filters until no entry reports more data.
 */
package com.meldalor.core.content.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.content.api.domain.data.Content
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.core.content.impl.fon.network.query.ContentByAliasRequest
import com.meldalor.core.content.impl.fon.network.query.ContentByAliasResponse
import com.meldalor.core.content.impl.fon.network.query.ContentByIdRequest
import com.meldalor.core.content.impl.fon.network.query.ContentByIdResponse
import com.meldalor.core.content.impl.fon.network.query.ContentRequest
import com.meldalor.core.content.impl.fon.network.query.ContentResponse
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.ext.asFallibleResponse
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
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
import retrofit2.http.POST
import retrofit2.http.Url

class ContentDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val scopeSettingsRepository: IScopeSettingsRepository
) : BaseDataSource(
        httpClientBuilder,
        gsonBuilder,
        loadBalancerHolder,
        sessionProxy,
        clock
), IContentDataSource {

    private val service = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ContentApi::class.java)

    override fun getContentByAlias(
            className: String,
            alias: String,
            lastVersion: String?
    ): Single<FallibleInstance<ContentByAliasResponse>> {
        // The URL is looked up inside create, so each subscription, including one started by
        // retryCallable, calls requireUrl again.
        return Single.create { emitter ->
            val urlWithPath = requireUrl("clientsapi", "content/getActualContentByAlias")
            // A null lastVersion is sent as "0", and a missing scope market is sent as a null id.
            service
                .getContentByAlias(urlWithPath.fullUrl, ContentByAliasRequest(
                    deviceInfo = deviceInfo,
                    className = className,
                    alias = alias,
                    lastVersion = lastVersion ?: "0",
                    scopeMarketId = scopeSettingsRepository.scopeMarket?.toString())
                )
                .map { it.asFallibleResponse() }
                .subscribe(UrlExhaustingSingleEmitter(
                    retryCallable = { getContentByAlias(className, alias, lastVersion) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                ))
        }
    }

    /**
     * Blocks the subscribing thread while it loops. The first request covers all filters, and each
     * later request covers only the filters whose merged content has hasMoreData set. The returned
     * map is keyed by filters carrying the latest version, not by the filters passed in.
     */
    override fun getContent(vararg filters: ContentFilter):
            Single<FallibleInstance<Map<ContentFilter, Content>>> {
        return Single.create { emitter ->
            try {
                val result = HashMap<ContentFilter, Content>()
                getContentFromVersion(*filters).blockingGet()
                    .also {
                        mergeContent(result, it, filters.asList())
                    }
                // Example: with filters A and B, if only B's content has more data after the first
                // round, the next request sends just B with its stored version, and that single
                // response is merged into B's entry. The loop ends once no entry has more data.
                while (true) {
                    val nextRequestFilterList = result
                        .mapNotNull { (key, value) -> key.takeIf { value.hasMoreData } }
                    if (nextRequestFilterList.isEmpty()) {
                        break
                    }
                    getContentFromVersion(*nextRequestFilterList.toTypedArray())
                        .blockingGet()
                        .also {
                            mergeContent(result, it, nextRequestFilterList)
                        }
                }
                emitter.onSuccess(result.asFallibleInstance())
            } catch (e: Exception) {
                // Any exception, including a size mismatch in mergeContent or an error thrown by
                // blockingGet, is emitted through onSuccess as an Error value rather than through
                // onError.
                emitter.onSuccess(FallibleInstance.Error(errorData = ErrorData.fromException(e)))
            }
        }
    }

    /**
     * Uses the same ContentApi.getContent call as getContentFromVersion but a different path, and
     * sends all filters in one request without paging.
     */
    override fun getActualContent(vararg filters: ContentFilter):
            Single<FallibleInstance<ContentResponse>> {
        return Single.create { emitter ->
            val urlWithPath = requireUrl("clientsapi", "content/getActualContent")
            service
                .getContent(urlWithPath
                    .fullUrl, ContentRequest(deviceInfo, filters.asList(),
                    scopeMarketId = scopeSettingsRepository.scopeMarket?.toString())
                )
                .map { it.asFallibleResponse() }
                .subscribe(UrlExhaustingSingleEmitter(
                    retryCallable = { getActualContent(*filters) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                ))
        }
    }

    /**
     * The retry callable repeats the call with the original id and lastVersion.
     */
    override fun getContentById(id: String, lastVersion: String?):
            Single<FallibleInstance<ContentByIdResponse>> {
        return Single.create { emitter ->
            val urlWithPath = requireUrl("clientsapi", "content/getContentById")
            service
                .getContentById(urlWithPath.fullUrl, ContentByIdRequest(
                    deviceInfo = deviceInfo,
                    id = id,
                    lastVersion = lastVersion ?: "0",
                    scopeMarketId = scopeSettingsRepository.scopeMarket?.toString())
                )
                .map { it.asFallibleResponse() }
                .subscribe(UrlExhaustingSingleEmitter(
                    retryCallable = { getContentById(id, lastVersion) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                ))
        }
    }

    /**
     * It has no asFallibleResponse mapping, so getContent receives the raw response and any
     * failure reaches it through blockingGet.
     */
    private fun getContentFromVersion(vararg filters: ContentFilter): Single<ContentResponse> {
        return Single.create { emitter ->
            val urlWithPath = requireUrl("clientsapi", "content/getContentFromVersion")
            service.getContent(urlWithPath.fullUrl, ContentRequest(deviceInfo, filters.asList(),
                scopeMarketId = scopeSettingsRepository.scopeMarket?.toString()))
                .subscribe(UrlExhaustingSingleEmitter(
                    retryCallable = { getContentFromVersion(*filters) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                ))
        }
    }

    /**
     * Response contents line up by index with the filters that produced the request, so
     * contents[i] belongs to filters[i]. The require rejects a mismatched reply before anything is
     * merged.
     */
    @Suppress("ComplexRedundantLet")
    private fun mergeContent(
            content: HashMap<ContentFilter, Content>,
            response: ContentResponse,
            filters: List<ContentFilter>
    ) {
        require(response.contents.size == filters.size) {
            "Sizes do not match: ${response.contents.size} encountered but ${filters.size} expected"
        }
        // content[filter] is null on a filter's first round, so Content.merge receives null there
        // and the previously merged content on later rounds.
        filters.forEachIndexed { index, filter ->
            content[filter]
                .let { Content.merge(it, response.contents[index]) }
                .let {
                    // The old key is removed, and the merged content is stored under a copy of the
                    // filter carrying the merged version, so the next round asks for data from
                    // that version.
                    content.remove(filter)
                    content[ContentFilter.withVersion(filter, it.version)] = it
                }
        }
    }

    /**
     * Each method posts its body to the URL passed in and returns a Single that the public methods
     * subscribe to.
     */
    private interface ContentApi {
        @POST
        fun getContent(
                @Url url: String,
                @Body request: ContentRequest
        ): Single<ContentResponse>

        @POST
        fun getContentByAlias(
                @Url url: String,
                @Body request: ContentByAliasRequest
        ): Single<ContentByAliasResponse>

        @POST
        fun getContentById(
                @Url url: String,
                @Body request: ContentByIdRequest
        ): Single<ContentByIdResponse>
    }

}
