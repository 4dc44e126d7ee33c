/*
 * Exposes payment-card settings operations (load, add, edit, remove, info) as RxJava Singles over
 * HTTP POST. Each public method gets a URL object from requireUrl using SUBS_PATH and an ENDPOINT
 * path. It then builds a body from the client id, fsid and device info, calls the matching
 * CardsApi method and maps the reply into a FallibleInstance. The result goes to a
 * UrlExhaustingSingleEmitter along with a callable that rebuilds the same call. Every operation is
 * wrapped in delaySubscription(delayUntilAuthorized), so no URL or id lookup runs before that
 * source signals.
 */
package com.meldalor.paymentsettings.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.ext.asFallibleResponse
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.paymentsettings.commons.network.dto.AddCardDTO
import com.meldalor.paymentsettings.commons.network.query.AddCardRequest
import com.meldalor.paymentsettings.commons.network.query.AddCardResponse
import com.meldalor.paymentsettings.commons.network.query.CardsInfoResponse
import com.meldalor.paymentsettings.commons.network.query.EditCardRequest
import com.meldalor.paymentsettings.commons.network.query.EditCardResponse
import com.meldalor.paymentsettings.commons.network.query.LoadCardsRequest
import com.meldalor.paymentsettings.commons.network.query.LoadCardsResponse
import com.meldalor.paymentsettings.commons.network.query.RemoveCardRequest
import com.meldalor.paymentsettings.commons.network.query.RemoveCardResponse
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

/**
 * Inherits the HTTP client builder, Gson, load balancer, session proxy and clock handling from
 * BaseDataSource; deviceInfo is put into every request body built here.
 */
class CardsSettingsDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val themeManager: IThemeManager
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ICardsSettingsDataSource {

    private interface CardsApi {
        @POST
        fun load(@Url url: String, @Body body: LoadCardsRequest): Single<LoadCardsResponse>

        @POST
        fun add(
            @Url url: String,
            @Body body: AddCardRequest,
            @Tag tags: RequestTags
        ): Single<AddCardResponse>

        @POST
        fun edit(@Url url: String, @Body body: EditCardRequest): Single<EditCardResponse>

        @POST
        fun remove(@Url url: String, @Body body: RemoveCardRequest): Single<RemoveCardResponse>

        @POST
        fun info(@Url url: String, @Body body: BaseRequestBody): Single<CardsInfoResponse>
    }

    /**
     * Created once in init and shared by all five operations.
     */
    private val service: CardsApi

    /**
     * The call adapter subscribes every CardsApi Single on Schedulers.io(), so the HTTP work runs
     * there whatever thread subscribes to the public Single.
     */
    init {
        // The base URL is a placeholder; every call passes its full URL via @Url
        service = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
            .build()
            .create(CardsApi::class.java)
    }

    override fun load(): Single<FallibleInstance<LoadCardsResponse>> {
        // The block runs only when the delayed subscription happens, so clientIdOrFail and
        // fsidOrFail are read then, not when load() is called; an exception thrown inside the
        // block, for example by requireUrl, is delivered by Single.create as an error of the
        // returned Single.
        return Single
            .create<FallibleInstance<LoadCardsResponse>> { emitter ->
                val url = requireUrl(SUBS_PATH, ENDPOINT.LOAD_CARDS_DATA)
                // asFallibleResponse wraps the server reply as a FallibleInstance; the emitter is
                // given ::load, which builds a completely new request against the same endpoint.
                service.load(
                    url.fullUrl,
                    LoadCardsRequest(clientIdOrFail, fsidOrFail, deviceInfo)
                )
                    .map { it.asFallibleResponse() }
                    .subscribe(UrlExhaustingSingleEmitter(
                        retryCallable = ::load,
                        emitter = emitter,
                        urlWithPath = url
                    ))
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Unlike load, the reply is passed through mapAddResponse, so callers receive a redirect DTO
     * rather than the raw AddCardResponse.
     */
    override fun add(): Single<FallibleInstance<AddCardDTO>> {
        return Single
            .create<FallibleInstance<AddCardDTO>> { emitter ->
                val url = requireUrl(SUBS_PATH, ENDPOINT.ADD_CARDS_DATA)
                // IncludeTheme is the only per-request tag set anywhere in this class.
                service.add(
                    url.fullUrl,
                    AddCardRequest(clientIdOrFail, fsidOrFail, deviceInfo),
                    RequestTags(
                        RequestTag.ModifyBody.IncludeTheme
                    )
                )
                    .map(::mapAddResponse)
                    .subscribe(UrlExhaustingSingleEmitter(
                        retryCallable = ::add,
                        emitter = emitter,
                        urlWithPath = url
                    ))
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Treats only error codes 300 and 301 as success: errorCode 300 yields FormRedirect(form), 301
     * yields WebRedirect(url), and any other code, for example 0 or 500, becomes an Error built by
     * extractErrorData.
     */
    private fun mapAddResponse(response: AddCardResponse): FallibleInstance<AddCardDTO> {

        return when (response.errorCode) {
            // The !! throws if the reply lacks form for code 300 or url for code 301; since this
            // runs inside map, that throw reaches the subscriber as a stream error rather than as
            // FallibleInstance.Error.
            300 -> FallibleInstance.Success(AddCardDTO.FormRedirect(response.form!!))
            301 -> FallibleInstance.Success(AddCardDTO.WebRedirect(response.url!!))
            else -> FallibleInstance.Error(response.extractErrorData())
        }
    }

    /**
     * cardMask goes into the URL path, not the body: mask "1234" gives
     * account/api/v3/cards/1234/edit. Month and year are sent as plain decimal strings, so
     * cardMonth 3 becomes "3", not "03".
     */
    override fun edit(
        cardMask: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ): Single<FallibleInstance<EditCardResponse>> {
        return Single
            .create<FallibleInstance<EditCardResponse>> { emitter ->
                val url = requireUrl(
                    SUBS_PATH,
                    ENDPOINT.EDIT_CARDS_DATA.replace("{mask}", cardMask)
                )
                // The retry lambda captures all six arguments, so a repeated call sends exactly
                // the same mask and field values.
                service.edit(
                    url.fullUrl,
                    EditCardRequest(
                        clientIdOrFail,
                        fsidOrFail,
                        deviceInfo,
                        cardholderName,
                        cardName,
                        cardMonth.toString(),
                        cardYear.toString(),
                        isFavorite
                    )
                )
                    .map { it.asFallibleResponse() }
                    .subscribe(UrlExhaustingSingleEmitter(
                        retryCallable = {
                            edit(
                                cardMask,
                                cardholderName,
                                cardName,
                                cardMonth,
                                cardYear,
                                isFavorite
                            )
                        },
                        emitter = emitter,
                        urlWithPath = url
                    ))
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Same shape as edit: the mask is substituted into the REMOVE_CARDS_DATA path, the body
     * carries only client id, fsid and device info, and the retry lambda reuses the same mask.
     */
    override fun remove(cardMask: String): Single<FallibleInstance<RemoveCardResponse>> {
        return Single
            .create<FallibleInstance<RemoveCardResponse>> { emitter ->
                val url = requireUrl(
                    SUBS_PATH,
                    ENDPOINT.REMOVE_CARDS_DATA.replace("{mask}", cardMask)
                )
                service.remove(
                    url.fullUrl,
                    RemoveCardRequest(clientIdOrFail, fsidOrFail, deviceInfo)
                )
                    .map { it.asFallibleResponse() }
                    .subscribe(UrlExhaustingSingleEmitter(
                        retryCallable = { remove(cardMask) },
                        emitter = emitter,
                        urlWithPath = url
                    ))
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Sends a bare BaseRequestBody and converts with asFallibleInstance instead of
     * asFallibleResponse, unlike the other four operations.
     */
    override fun getInfo(): Single<FallibleInstance<CardsInfoResponse>> {
        return Single
            .create<FallibleInstance<CardsInfoResponse>> { emitter ->
                val url = requireUrl(
                    SUBS_PATH,
                    ENDPOINT.GET_CARDS_INFO
                )
                // onErrorReturn turns an upstream failure into a FallibleInstance value, so here
                // the emitter receives network errors as data, whereas the other operations pass
                // them on as error signals.
                service.info(
                    url.fullUrl,
                    BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)
                )
                    .map { it.asFallibleInstance() }
                    .onErrorReturn { it.asFallibleInstance() }
                    .subscribe(UrlExhaustingSingleEmitter(
                        retryCallable = ::getInfo,
                        emitter = emitter,
                        urlWithPath = url
                    ))
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * Each path here is passed to requireUrl together with SUBS_PATH; the returned object's
     * fullUrl is what CardsApi receives.
     */
    companion object {
        private const val SUBS_PATH = "clientsapi"

        private object ENDPOINT {

            const val LOAD_CARDS_DATA = "account/api/v3/cards/load"

            const val ADD_CARDS_DATA = "account/api/v3/cards/add"

            /**
             * {mask} is a literal placeholder that edit and remove substitute with String.replace;
             * every occurrence would be replaced, and each of these paths holds exactly one.
             */
            const val EDIT_CARDS_DATA = "account/api/v3/cards/{mask}/edit"

            const val REMOVE_CARDS_DATA = "account/api/v3/cards/{mask}/remove"

            const val GET_CARDS_INFO = "account/api/v3/cards/info"

        }
    }
}
