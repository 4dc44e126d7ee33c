/*
 * Drives a server-side login process over HTTP. Each public method resolves a "clientsapi"
 * endpoint through requireUrl and builds a request body holding the device info, its ISO3 language
 * and, after creation, the process id. It posts the body through a Retrofit service built in the
 * init block. performRequest wraps the service's Single<AuthProcessStateResponse> and turns it
 * into a FallibleInstance<AuthProcess> using mapper.mapResponse. createAuthProcess starts a
 * process and the other methods act on it by processID. The base class is given an
 * EmptySessionNetworkingProxy, whose getters return null and whose session-bound calls fail.
 */
package com.meldalor.core.session.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.impl.fon.network.mapper.AuthProcessRequestMapper
import com.meldalor.core.session.impl.fon.network.query.v2.AcceptRulesRequest
import com.meldalor.core.session.impl.fon.network.query.v2.AuthProcessStateResponse
import com.meldalor.core.session.impl.fon.network.query.v2.CancelAuthProcessRequest
import com.meldalor.core.session.impl.fon.network.query.v2.Check2FARequest
import com.meldalor.core.session.impl.fon.network.query.v2.CheckCaptchaRequest
import com.meldalor.core.session.impl.fon.network.query.v2.CreateAuthProcessRequest
import com.meldalor.core.session.impl.fon.network.query.v2.GetAuthProcessStateRequest
import com.meldalor.core.session.impl.fon.network.query.v2.Set2FARequest
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

class AuthProcessRemoteDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val mapper: AuthProcessRequestMapper
) : BaseDataSource(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    EmptySessionNetworkingProxy(),
    clock
), IAuthProcessRemoteDataSource {
    /**
     * Declared without an initializer, so Kotlin requires the init block to assign it; every
     * request method goes through this one instance.
     */
    private val service: AuthProcessApi

    /**
     * The password never enters the JSON body; it is attached to the OkHttp request only as a
     * SignWithPassword tag next to IncludeDeviceInfo. This is the only method that sends a
     * password tag or a timestamp.
     */
    override fun createAuthProcess(
        loginIdent: String,
        password: CharArray,
        loginMethod: LoginMethod,
        isEmulator: Boolean
    ): Single<FallibleInstance<AuthProcess>> {
        // Every method uses the same "clientsapi" service name and differs only in the path; the
        // resolved url is both posted to and handed to performRequest.
        val url = requireUrl("clientsapi", "session/login/createProcess")

        // The timestamp is the clock's current millis formatted by TIMESTAMP_FORMAT, so 0 millis
        // is sent as "1970-01-01 00:00:00"; loginMethod is sent by its jsonValue.
        return performRequest(
            url,
            service.createProcess(
                fullUrl = url.fullUrl,
                body = CreateAuthProcessRequest(
                    lang = deviceInfo.localeISO3,
                    loginIdent = loginIdent,
                    loginMethod = loginMethod.jsonValue,
                    timestamp = TIMESTAMP_FORMAT.format(Date(clock.currentTimeMillis)),
                    deviceInfo = deviceInfo,
                    emulator = isEmulator
                ),
                tags = RequestTags(
                    RequestTag.ModifyBody.IncludeDeviceInfo,
                    RequestTag.ModifyBody.SignWithPassword(password)
                )
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    /**
     * Reads the current state of an existing process without changing it; the body carries only
     * the process id, the language and the device info.
     */
    override fun getAuthProcessState(
        processID: String
    ): Single<FallibleInstance<AuthProcess>> {
        val url = requireUrl("clientsapi", "session/login/getProcessState")

        return performRequest(
            url,
            service.getProcessState(
                fullUrl = url.fullUrl,
                body = GetAuthProcessStateRequest(
                    processId = processID,
                    lang = deviceInfo.localeISO3,
                    deviceInfo = deviceInfo
                ),
                tags = RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    /**
     * Even a cancellation answers with a state response, which is mapped to an AuthProcess like
     * every other call here.
     */
    override fun cancel(
        processID: String
    ): Single<FallibleInstance<AuthProcess>> {
        val url = requireUrl("clientsapi", "session/login/cancelProcess")

        return performRequest(
            url,
            service.cancelProcess(
                fullUrl = url.fullUrl,
                body = CancelAuthProcessRequest(
                    deviceInfo = deviceInfo,
                    lang = deviceInfo.localeISO3,
                    processId = processID
                ),
                tags = RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    /**
     * Both captcha values are copied into the body unchanged, without trimming or checks.
     */
    override fun checkCaptcha(
        processID: String,
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<AuthProcess>> {
        val url = requireUrl("clientsapi", "session/login/checkCaptcha")

        return performRequest(
            url,
            service.checkCaptcha(
                fullUrl = url.fullUrl,
                body = CheckCaptchaRequest(
                    deviceInfo = deviceInfo,
                    lang = deviceInfo.localeISO3,
                    processId = processID,
                    captchaId = captchaId,
                    captchaInfo = captchaInfo
                ),
                tags = RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    override fun set2FAMethod(
        processID: String,
        authMethod: AuthMethod
    ): Single<FallibleInstance<AuthProcess>> {
        val url = requireUrl("clientsapi", "session/login/set2FAMethod")

        // A null jsonValue on the chosen AuthMethod is sent as an empty string, so methodName is
        // always present in the body.
        return performRequest(
            url,
            service.set2FAMethod(
                fullUrl = url.fullUrl,
                body = Set2FARequest(
                    deviceInfo = deviceInfo,
                    lang = deviceInfo.localeISO3,
                    processId = processID,
                    methodName = authMethod.jsonValue.orEmpty()
                ),
                tags = RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    /**
     * The code is passed on exactly as given; any format check is left to the server's response.
     */
    override fun check2FACode(
        processID: String,
        code: String
    ): Single<FallibleInstance<AuthProcess>> {
        val url = requireUrl("clientsapi", "session/login/check2FACode")

        return performRequest(
            url,
            service.check2FACode(
                fullUrl = url.fullUrl,
                body = Check2FARequest(
                    deviceInfo = deviceInfo,
                    lang = deviceInfo.localeISO3,
                    processId = processID,
                    code = code
                ),
                tags = RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    /**
     * Same request shape as cancel and getAuthProcessState, differing only in path and body type.
     */
    override fun acceptRules(
        processID: String
    ): Single<FallibleInstance<AuthProcess>> {
        val url = requireUrl("clientsapi", "session/login/acceptRules")

        return performRequest(
            url,
            service.acceptRules(
                fullUrl = url.fullUrl,
                body = AcceptRulesRequest(
                    deviceInfo = deviceInfo,
                    lang = deviceInfo.localeISO3,
                    processId = processID
                ),
                tags = RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            ResponseMapper.Map(mapper::mapResponse)
        )
    }

    private interface AuthProcessApi {
        @POST
        fun createProcess(
            @Url fullUrl: String,
            @Body body: CreateAuthProcessRequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>

        @POST
        fun getProcessState(
            @Url fullUrl: String,
            @Body body: GetAuthProcessStateRequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>

        @POST
        fun cancelProcess(
            @Url fullUrl: String,
            @Body body: CancelAuthProcessRequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>

        @POST
        fun checkCaptcha(
            @Url fullUrl: String,
            @Body body: CheckCaptchaRequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>

        @POST
        fun set2FAMethod(
            @Url fullUrl: String,
            @Body body: Set2FARequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>

        @POST
        fun check2FACode(
            @Url fullUrl: String,
            @Body body: Check2FARequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>

        @POST
        fun acceptRules(
            @Url fullUrl: String,
            @Body body: AcceptRulesRequest,
            @Tag tags: RequestTags
        ): Single<AuthProcessStateResponse>
    }

    init {
        // The call adapter runs each request on Schedulers.io(), so the returned Singles do their
        // network work off the subscribing thread. The converter uses the gson that BaseDataSource
        // exposes, and the client is built from the injected builder.
        val retrofit = Retrofit.Builder()
            // base url не нужен т.к. @Url FullUrl
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        service = retrofit.create(AuthProcessApi::class.java)
    }

    companion object {
        /**
         * Locale.US keeps the digits ASCII whatever the device locale is, and the zone renders the
         * time at zero offset regardless of the device's time zone; for example, 1000 ms after the
         * epoch formats as "1970-01-01 00:00:01".
         */
        private val TIMESTAMP_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("utc")
        }
    }
}
