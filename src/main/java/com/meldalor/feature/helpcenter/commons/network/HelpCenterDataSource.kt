/*
 * Sends the help-center requests to the server as JSON POST calls and returns each one as an
 * RxJava Single. Every public method follows the same pattern. Inside Single.create it asks
 * requireUrl for the "clientsapi" address of a "helpCenter/..." path. It builds a request object
 * from clientId, fsid, the injected deviceInfo and the call's arguments, and sends it through the
 * private Retrofit interface. The result goes to a UrlExhaustingSingleEmitter, together with the
 * caller's emitter, the resolved path and a lambda that runs the same method again with the same
 * arguments.
 */
package com.meldalor.feature.helpcenter.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterCategoriesRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterCategoriesResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterFindPostsByTextRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterFindPostsByTextResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterIsFeedbackExistsRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterIsFeedbackExistsResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterPostRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterPostResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterPostsByCategoryRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterPostsByCategoryResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendFeedbackRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendFeedbackResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendReviewRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendReviewResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendReviewWithCaptchaRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendReviewWithCaptchaResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSettingsRequest
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSettingsResponse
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

/**
 * Shared prefix of every endpoint path. For example, getSettings asks requireUrl for
 * "helpCenter/getSettings".
 */
private const val ROOT_URL = "helpCenter"

/**
 * The client builder, the gson instance used below, clientId, fsid and requireUrl are not declared
 * here; they come from BaseDataSource. deviceInfo is the only constructor value this class keeps
 * for itself.
 */
class HelpCenterDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IHelpCenterDataSource {

    private val service: HelpCenterApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(HelpCenterApi::class.java)

    /**
     * Single.create defers everything: no URL lookup or request happens until the returned Single
     * is subscribed, and each subscription repeats the lookup and sends a fresh request. The
     * lambda given to UrlExhaustingSingleEmitter only builds a new Single from getSettings();
     * whether and when that Single is subscribed is up to UrlExhaustingSingleEmitter.
     */
    override fun getSettings(): Single<HelpCenterSettingsResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/getSettings").let { path ->
                service.getSettings(path.fullUrl, HelpCenterSettingsRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ getSettings() }, emitter, path))
            }
        }

    /**
     * includeInactive goes into the request body unchanged and is captured by the repeat lambda,
     * so a repeated call asks for the same set.
     */
    override fun getCategories(includeInactive: Boolean): Single<HelpCenterCategoriesResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/getCategories").let { path ->
                service.getCategories(path.fullUrl, HelpCenterCategoriesRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    includeInactive,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ getCategories(includeInactive) }, emitter, path))
            }
        }

    /**
     * Same pattern as getCategories with the category string added; the repeat lambda reuses both
     * arguments exactly as given.
     */
    override fun getPostsByCategory(category: String, includeInactive: Boolean): Single<HelpCenterPostsByCategoryResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/getPostsByCategory").let { path ->
                service.getPostsByCategory(path.fullUrl, HelpCenterPostsByCategoryRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    category,
                    includeInactive,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ getPostsByCategory(category, includeInactive) }, emitter, path))
            }
        }

    /**
     * Calls the findPostsByText endpoint although the method is named getPostsByText.
     * wordsInFragment is nullable and goes into the request as given, null included; compactOutput
     * and includeInactive are passed straight through too.
     */
    override fun getPostsByText(
        searchPattern: String,
        compactOutput: Boolean,
        wordsInFragment: Int?,
        includeInactive: Boolean,
    ): Single<HelpCenterFindPostsByTextResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/findPostsByText").let { path ->
                service.getPostsByText(path.fullUrl, HelpCenterFindPostsByTextRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    searchPattern,
                    compactOutput,
                    wordsInFragment,
                    includeInactive,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ getPostsByText(searchPattern, compactOutput, wordsInFragment, includeInactive) }, emitter, path))
            }
        }

    /**
     * Asks for every listed post in one request. The list is sent as is, with no empty or
     * duplicate check here.
     */
    override fun getPost(posts: List<String>, includeInactive: Boolean): Single<HelpCenterPostResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/getPost").let { path ->
                service.getPost(path.fullUrl, HelpCenterPostRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    posts,
                    includeInactive,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ getPost(posts, includeInactive) }, emitter, path))
            }
        }

    /**
     * Unlike the read calls above, this request and the two after it carry deviceInfo.deviceId as
     * its own field beside the whole deviceInfo object.
     */
    override fun isFeedbackExists(post: String): Single<HelpCenterIsFeedbackExistsResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/isFeedbackExists").let { path ->
                service.isFeedbackExists(path.fullUrl, HelpCenterIsFeedbackExistsRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    deviceInfo.deviceId,
                    post,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ isFeedbackExists(post) }, emitter, path))
            }
        }

    /**
     * The repeat lambda calls sendFeedback with the same post and isUseful, so any repeat sends an
     * identical request.
     */
    override fun sendFeedback(post: String, isUseful: Boolean): Single<HelpCenterSendFeedbackResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/sendFeedback").let { path ->
                service.sendFeedback(path.fullUrl, HelpCenterSendFeedbackRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    deviceInfo.deviceId,
                    post,
                    isUseful,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ sendFeedback(post, isUseful) }, emitter, path))
            }
        }

    /**
     * text goes into the body without trimming or length checks here; post and the separate
     * deviceId field are built the same way as in sendFeedback.
     */
    override fun sendReview(post: String, text: String): Single<HelpCenterSendReviewResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/sendReview").let { path ->
                service.sendReview(path.fullUrl, HelpCenterSendReviewRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    deviceInfo.deviceId,
                    post,
                    text,
                ))
                    .subscribe(UrlExhaustingSingleEmitter({ sendReview(post, text) }, emitter, path))
            }
        }

    /**
     * Sends the captcha identifiers along with the review. This request takes no separate deviceId
     * argument, only the deviceInfo object.
     */
    override fun sendReviewWithCaptcha(
        post: String,
        text: String,
        captchaId: String,
        captchaInfo: String,
    ): Single<HelpCenterSendReviewWithCaptchaResponse> =
        Single.create { emitter ->
            requireUrl("clientsapi", "$ROOT_URL/sendReviewWithCaptcha").let { path ->
                service.sendReviewWithCaptcha(path.fullUrl, HelpCenterSendReviewWithCaptchaRequest(
                    clientId,
                    fsid,
                    deviceInfo,
                    post,
                    text,
                    captchaId,
                    captchaInfo,
                ))
                    .subscribe(
                        UrlExhaustingSingleEmitter(
                            {
                                // The repeat passes the same four values, captcha fields included.
                                sendReviewWithCaptcha(
                                    post,
                                    text,
                                    captchaId,
                                    captchaInfo
                                )
                            },
                            emitter,
                            path
                        )
                    )
            }
        }

    private interface HelpCenterApi {

        /**
         * The POST carries no path of its own; the address comes entirely from the url argument.
         */
        @POST
        fun getSettings(
            @Url url: String,
            @Body request: HelpCenterSettingsRequest,
        ): Single<HelpCenterSettingsResponse>

        @POST
        fun getCategories(
            @Url url: String,
            @Body request: HelpCenterCategoriesRequest,
        ): Single<HelpCenterCategoriesResponse>

        @POST
        fun getPostsByCategory(
            @Url url: String,
            @Body request: HelpCenterPostsByCategoryRequest,
        ): Single<HelpCenterPostsByCategoryResponse>

        @POST
        fun getPostsByText(
            @Url url: String,
            @Body request: HelpCenterFindPostsByTextRequest,
        ): Single<HelpCenterFindPostsByTextResponse>

        @POST
        fun getPost(
            @Url url: String,
            @Body request: HelpCenterPostRequest,
        ): Single<HelpCenterPostResponse>

        @POST
        fun isFeedbackExists(
            @Url url: String,
            @Body request: HelpCenterIsFeedbackExistsRequest,
        ): Single<HelpCenterIsFeedbackExistsResponse>

        @POST
        fun sendFeedback(
            @Url url: String,
            @Body request: HelpCenterSendFeedbackRequest,
        ): Single<HelpCenterSendFeedbackResponse>

        @POST
        fun sendReview(
            @Url url: String,
            @Body request: HelpCenterSendReviewRequest,
        ): Single<HelpCenterSendReviewResponse>

        @POST
        fun sendReviewWithCaptcha(
            @Url url: String,
            @Body request: HelpCenterSendReviewWithCaptchaRequest,
        ): Single<HelpCenterSendReviewWithCaptchaResponse>

    }

}
