/*
 * Talks to the deposit endpoints of the "clientsapi" host: it loads the list of payment
 * facilities, submits deposit forms and sends favourite-facility requests. The facility load goes
 * through performRequest and turns emitted errors into a FallibleInstance. The other calls share
 * one pattern: Single.create delayed by delayUntilAuthorized, a URL lookup, a Retrofit call, and a
 * UrlExhaustingSingleEmitter given a lambda that repeats the whole public method. A form marked
 * external skips the network and answers with its own action.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.form.impl.fon.sdklegacy.response.DepositSubmitFormResponse
import com.meldalor.form.impl.fon.sdklegacy.response.FacilitiesResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.payments.commons.network.request.BaseResponse
import com.meldalor.payments.commons.network.request.FacilitiesRequest
import com.meldalor.payments.commons.network.request.FavouriteFacilityRequest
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
import retrofit2.http.Tag
import retrofit2.http.Url

class DepositDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IDepositDataSource {

    private interface DepositApi {

        @POST
        fun facilities(
            @Url url: String,
            @Body body: FacilitiesRequest,
            @Tag tags: RequestTags
        ): Single<FacilitiesResponse>

        @POST
        fun submit(@Url url: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Single<DepositSubmitFormResponse>

        @POST
        fun addToFavourites(
            @Url url: String,
            @Body body: FavouriteFacilityRequest
        ): Single<BaseResponse>

        @POST
        fun removeFromFavourites(
            @Url url: String,
            @Body body: FavouriteFacilityRequest
        ): Single<BaseResponse>
    }

    private val service: DepositApi =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(DepositApi::class.java)

    /**
     * Unlike the other methods, this one looks up the URL and reads clientIdOrFail and fsidOrFail
     * when facilities() is called, without waiting for delayUntilAuthorized, so a throw there
     * escapes facilities() directly instead of reaching onErrorReturn. The response is mapped to
     * its items list, and onErrorReturn turns any error the Single emits into a FallibleInstance,
     * so subscribers get a value instead of onError.
     */
    override fun facilities(): Single<FallibleInstance<List<FacilityDTO>>> =
        requireUrl(
            "clientsapi",
            "account/api/v3/ps/group/load"
        ).let { urlWithPath ->
            performRequest(
                urlWithPath,
                service.facilities(
                    urlWithPath.fullUrl,
                    FacilitiesRequest(
                        clientId = clientIdOrFail,
                        fsid = fsidOrFail,
                        deviceInfo = deviceInfo,
                        claimsMask = 13
                    ),
                    RequestTags(RequestTag.ModifyBody.IncludeTheme)
                ),
                ResponseMapper.Map { it.items },
                true
            ).onErrorReturn { it.asFallibleInstance() }
        }

    /**
     * Passing a null pathSegment makes the full overload use form.getAction() as the path.
     */
    override fun submit(
        form: Form,
        params: Map<String, Any>?,
        queryParams: Map<String, String>?
    ): Single<DepositSubmitFormResponse> = submit(
        pathSegment = null,
        form = form,
        params = params,
        queryParams = queryParams
    )

    override fun submit(
        pathSegment: String?,
        form: Form,
        params: Map<String, Any>?,
        queryParams: Map<String, String>?
    ): Single<DepositSubmitFormResponse> {
        return Single.create<DepositSubmitFormResponse> { emitter ->
            if (form.isExternal) {
                // An external form makes no request: the Single succeeds with a response built
                // from the form's action, still only after delayUntilAuthorized.
                emitter.onSuccess(DepositSubmitFormResponse(form.getAction()))
            } else {
                val mutableParams =
                    hashMapOf<String, Any>().apply {
                        putAll(GeneralUtils.toMap(BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)))
                        // Session fields go in first and caller params after, so a caller key that
                        // matches a session field wins.
                        params?.let { putAll(it) }
                    }
                // A non-empty pathSegment takes precedence over the form action; if the action is
                // chosen and is null, !! throws inside create and the Single fails with that
                // exception.
                val formPayUrl =
                    (if (pathSegment.isNullOrEmpty()) {
                        form.getAction()
                    } else {
                        pathSegment
                    })!!
                // Keys and values are joined as given, without encoding: {"a":"1","b":"2"} gives
                // "?a=1&b=2", null gives "", and an empty map still gives a lone "?".
                val convertedQueryParams =
                    queryParams?.map { "${it.key}=${it.value}" }?.joinToString(
                        separator = "&",
                        prefix = "?"
                    ).orEmpty()
                val urlWithPath =
                    requireUrl(
                        "clientsapi",
                        "$formPayUrl$convertedQueryParams"
                    )
                // The re-run lambda repeats the original arguments, so mutableParams, the path and
                // the query string are rebuilt on each run.
                service
                    .submit(urlWithPath.fullUrl, mutableParams)
                    .subscribe(
                        UrlExhaustingSingleEmitter(
                            { submit(pathSegment, form, params, queryParams) },
                            emitter,
                            urlWithPath
                        )
                    )
            }
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * Sends the facility id together with the session fields; as in submit, the work waits for
     * delayUntilAuthorized and each subscription looks up the URL again.
     */
    override fun addFacilityToFavourites(facilityId: String): Single<BaseResponse> {
        return Single.create<BaseResponse> { emitter ->
            val urlWithPath = requireUrl(
                "clientsapi",
                "account/api/v3/utils/favorites/deposit/add"
            )
            service.addToFavourites(
                urlWithPath.fullUrl, FavouriteFacilityRequest(
                    clientIdOrFail, fsidOrFail, deviceInfo, facilityId
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    { addFacilityToFavourites(facilityId) },
                    emitter,
                    urlWithPath
                )
            )
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * Builds the same request body as addFacilityToFavourites, but with the remove path, and the
     * re-run lambda repeats this method with the same facility id.
     */
    override fun removeFacilityFromFavourites(facilityId: String): Single<BaseResponse> {
        return Single.create<BaseResponse> { emitter ->
            val urlWithPath = requireUrl(
                "clientsapi",
                "account/api/v3/utils/favorites/deposit/remove"
            )
            service.addToFavourites(
                urlWithPath.fullUrl, FavouriteFacilityRequest(
                    clientIdOrFail, fsidOrFail, deviceInfo, facilityId
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    { removeFacilityFromFavourites(facilityId) },
                    emitter,
                    urlWithPath
                )
            )
        }.delaySubscription(delayUntilAuthorized)
    }
}
