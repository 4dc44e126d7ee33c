/*
 * Sends the steps of a password recovery process to a remote API and hands each reply back as a
 * Single. Every public method follows the same path. First, requireUrl resolves an endpoint under
 * the "clientsapi" service. Next, a step-specific request body is built from the language, the
 * inherited fsid, the device info and the step's own fields. The private Retrofit interface then
 * posts it to that URL's fullUrl, and performRequest wraps the result. The Retrofit service is
 * created once in init and shared by all six calls.
 */
package com.solrerix.data.password_recovery.impl

import com.solrerix.data.password_recovery.impl.queries.request.CancelProcessRequest
import com.solrerix.data.password_recovery.impl.queries.request.CreateProcessWithCaptchaRequest
import com.solrerix.data.password_recovery.impl.queries.request.GetProcessStateRequest
import com.solrerix.data.password_recovery.impl.queries.request.ResendRequest
import com.solrerix.data.password_recovery.impl.queries.request.SendCodeRequest
import com.solrerix.data.password_recovery.impl.queries.request.SetPasswordRequest
import com.solrerix.data.password_recovery.impl.queries.response.PasswordRecoveryProcessResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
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

/**
 * All constructor parameters except deviceInfo go straight to BaseDataSource; deviceInfo is kept
 * here because every request body built below includes it.
 */
internal class PasswordRecoveryRemoteDataSourceRx @Inject constructor(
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
), IPasswordRecoveryRemoteDataSourceRx {

    /**
     * Retrofit proxy for PasswordRecoveryApi, assigned once in init before any public method can
     * run and reused for every request.
     */
    private val service: PasswordRecoveryApi

    /**
     * Retrofit requires the base URL to end in a slash, which the placeholder does. The call
     * adapter is created with the io scheduler, so each returned Single subscribes on that
     * scheduler and performs its HTTP call there.
     */
    init {
        // The base URL is only a placeholder; every call passes its full URL via @Url.
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        service = retrofitBuilder.build().create(PasswordRecoveryApi::class.java)
    }

    /**
     * Starts a process. Phone and email are both forwarded unchanged, including null, and the
     * captcha id and captcha info travel in the same body.
     */
    override fun createProcessWithCaptcha(
        lang: String,
        phone: String?,
        email: String?,
        captchaId: String,
        captchaInfo: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> {
        // The returned URL object is used twice: its fullUrl goes to Retrofit as the @Url target,
        // and the object itself is passed to performRequest.
        val url = requireUrl("clientsapi", "client/restorePassword/createProcessWithCaptcha")
        val query = CreateProcessWithCaptchaRequest(
            lang,
            fsid,
            deviceInfo,
            phone,
            email,
            captchaId,
            captchaInfo
        )
        // The mapper is the identity, so a successful body reaches the caller unchanged inside
        // FallibleInstance; every method in this class uses the same mapper.
        return performRequest(
            url,
            service.createProcessWithCaptcha(url.fullUrl, query),
            BaseDataSource.ResponseMapper.Map<PasswordRecoveryProcessResponse, PasswordRecoveryProcessResponse> { response -> response }
        )
    }

    /**
     * Sends only the common fields plus processId, built from the same arguments as the resend and
     * cancelProcess bodies; the three differ in request type and endpoint path.
     */
    override fun getProcessState(
        lang: String,
        processId: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> {
        val url = requireUrl("clientsapi", "client/restorePassword/getProcessState")
        val query = GetProcessStateRequest(
            lang,
            fsid,
            deviceInfo,
            processId
        )
        return performRequest(
            url,
            service.getProcessState(url.fullUrl, query),
            BaseDataSource.ResponseMapper.Map<PasswordRecoveryProcessResponse, PasswordRecoveryProcessResponse> { response -> response }
        )
    }

    /**
     * The code is placed in SendCodeRequest together with the process id; no format or length
     * check happens before posting.
     */
    override fun sendCode(
        lang: String,
        processId: String,
        code: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> {
        val url = requireUrl("clientsapi", "client/restorePassword/sendCode")
        val query = SendCodeRequest(
            lang,
            fsid,
            deviceInfo,
            processId,
            code
        )
        return performRequest(
            url,
            service.sendCode(url.fullUrl, query),
            BaseDataSource.ResponseMapper.Map<PasswordRecoveryProcessResponse, PasswordRecoveryProcessResponse> { response -> response }
        )
    }

    /**
     * Same body shape as getProcessState, posted to the resend path, so the response type and
     * wrapping are identical.
     */
    override fun resend(
        lang: String,
        processId: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> {
        val url = requireUrl("clientsapi", "client/restorePassword/resend")
        val query = ResendRequest(
            lang,
            fsid,
            deviceInfo,
            processId
        )
        return performRequest(
            url,
            service.resend(url.fullUrl, query),
            BaseDataSource.ResponseMapper.Map<PasswordRecoveryProcessResponse, PasswordRecoveryProcessResponse> { response -> response }
        )
    }

    /**
     * newPassword goes into the request body exactly as given; nothing in this method inspects or
     * transforms it.
     */
    override fun setPassword(
        lang: String,
        processId: String,
        newPassword: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> {
        val url = requireUrl("clientsapi", "client/restorePassword/setPassword")
        val query = SetPasswordRequest(
            lang,
            fsid,
            deviceInfo,
            processId,
            newPassword
        )
        return performRequest(
            url,
            service.setPassword(url.fullUrl, query),
            BaseDataSource.ResponseMapper.Map<PasswordRecoveryProcessResponse, PasswordRecoveryProcessResponse> { response -> response }
        )
    }

    /**
     * Posts to the cancelProcess path and yields the same response type as every other step, so
     * callers read the outcome the same way.
     */
    override fun cancelProcess(
        lang: String,
        processId: String
    ): Single<FallibleInstance<PasswordRecoveryProcessResponse>> {
        val url = requireUrl("clientsapi", "client/restorePassword/cancelProcess")
        val query = CancelProcessRequest(
            lang,
            fsid,
            deviceInfo,
            processId
        )
        return performRequest(
            url,
            service.cancelProcess(url.fullUrl, query),
            BaseDataSource.ResponseMapper.Map<PasswordRecoveryProcessResponse, PasswordRecoveryProcessResponse> { response -> response }
        )
    }

    private interface PasswordRecoveryApi {

        @POST
        fun createProcessWithCaptcha(
            @Url url: String,
            @Body request: CreateProcessWithCaptchaRequest
        ): Single<PasswordRecoveryProcessResponse>

        @POST
        fun getProcessState(
            @Url url: String,
            @Body request: GetProcessStateRequest
        ): Single<PasswordRecoveryProcessResponse>

        @POST
        fun sendCode(
            @Url url: String,
            @Body request: SendCodeRequest
        ): Single<PasswordRecoveryProcessResponse>

        @POST
        fun resend(
            @Url url: String,
            @Body request: ResendRequest
        ): Single<PasswordRecoveryProcessResponse>

        @POST
        fun setPassword(
            @Url url: String,
            @Body request: SetPasswordRequest
        ): Single<PasswordRecoveryProcessResponse>

        @POST
        fun cancelProcess(
            @Url url: String,
            @Body request: CancelProcessRequest
        ): Single<PasswordRecoveryProcessResponse>
    }
}
