/*
 * Carries out the session calls over HTTP through a private Retrofit service that decodes
 * responses with Gson and delivers them as RxJava Singles on the io scheduler. Each public method
 * follows the same path. It resolves the endpoint with requireUrl from the base class, builds the
 * request body, and attaches RequestTags through Retrofit's @Tag, which stores them on the OkHttp
 * request. It then hands the resulting Single, together with a mapper, to performRequest. That
 * mapper turns a SessionInfoResponse into a SessionInfoDTO through mapSuccessToDTO. The password
 * never goes into a body; it travels only inside a SignWithPassword tag.
 */
package com.meldalor.core.session.impl.fon.network

import com.solrerix.domain.core.security.model.SecurityInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.impl.fon.network.dto.SessionInfoDTO
import com.meldalor.core.session.impl.fon.network.query.v1.SessionInfoRequest
import com.meldalor.core.session.impl.fon.network.query.v1.SessionInfoResponse
import com.meldalor.core.session.impl.fon.network.query.v1.SignInByClientIdRequest
import com.meldalor.core.session.impl.fon.network.query.v1.SignInByEmailRequest
import com.meldalor.core.session.impl.fon.network.query.v1.SignInByPhoneNumberRequest
import com.meldalor.core.session.impl.fon.network.query.v1.SignOutRequest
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
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * Most constructor arguments go straight to BaseDataSource, and httpClientBuilder is also built
 * into the Retrofit client. deviceInfo is kept as a field because every request body in this class
 * reads from it.
 */
class SessionDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ISessionDataSource {
    // Placeholder base URL; every call passes its full URL via @Url
    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(SessionApi::class.java)

    /**
     * Posts the numeric client id to session/loginById under the "clientsapi" key passed to
     * requireUrl. Only the root and emulator flags are copied out of securityInfo; the object
     * itself is not sent.
     */
    override fun signInByClientId(clientId: Long, password: CharArray, authCode: String?,
                                  advertInfo: String?,
                                  securityInfo: SecurityInfo): Single<FallibleInstance<SessionInfoDTO>> {
        // path is used twice: its fullUrl becomes the @Url of the call, and the object itself is
        // passed to performRequest.
        val path = requireUrl("clientsapi", "session/loginById")

        // Both IncludeDeviceInfo and SignWithPassword are attached, so the password reaches the
        // request only through this tag and never through the body.
        return performRequest<SessionInfoResponse, SessionInfoDTO>(
            path,
            service.loginById(
                path.fullUrl,
                SignInByClientIdRequest(clientId, authCode, advertInfo, securityInfo.isRoot, securityInfo.isEmulator, deviceInfo),
                RequestTags(
                    RequestTag.ModifyBody.IncludeDeviceInfo,
                    RequestTag.ModifyBody.SignWithPassword(password)
                )
            ),
            BaseDataSource.ResponseMapper.Map(SessionInfoResponse::mapSuccessToDTO)
        )
    }

    /**
     * Same flow as signInByClientId, with the phone number as the identifier and
     * session/loginByPhone as the endpoint.
     */
    override fun signInByPhoneNumber(phoneNumber: String, password: CharArray,
                                     authCode: String?,
                                     advertInfo: String?,
                                     securityInfo: SecurityInfo): Single<FallibleInstance<SessionInfoDTO>> {

        val path = requireUrl("clientsapi", "session/loginByPhone")

        return performRequest<SessionInfoResponse, SessionInfoDTO>(
            path,
            service.loginByPhone(
                path.fullUrl,
                SignInByPhoneNumberRequest(phoneNumber, authCode, advertInfo, securityInfo.isRoot, securityInfo.isEmulator, deviceInfo),
                RequestTags(
                    RequestTag.ModifyBody.IncludeDeviceInfo,
                    RequestTag.ModifyBody.SignWithPassword(password)
                )
            ),
            BaseDataSource.ResponseMapper.Map(SessionInfoResponse::mapSuccessToDTO)
        )
    }

    /**
     * Same flow again, with the email and session/loginByMail.
     */
    override fun signInByEmail(email: String, password: CharArray, authCode: String?,
                               advertInfo: String?,
                               securityInfo: SecurityInfo): Single<FallibleInstance<SessionInfoDTO>> {
        val path = requireUrl("clientsapi", "session/loginByMail")

        return performRequest<SessionInfoResponse, SessionInfoDTO>(
            path,
            service.loginByMail(
                path.fullUrl,
                SignInByEmailRequest(email, authCode, advertInfo, securityInfo.isRoot, securityInfo.isEmulator, deviceInfo),
                RequestTags(
                    RequestTag.ModifyBody.IncludeDeviceInfo,
                    RequestTag.ModifyBody.SignWithPassword(password)
                )
            ),
            BaseDataSource.ResponseMapper.Map(SessionInfoResponse::mapSuccessToDTO)
        )
    }

    /**
     * Unlike the sign-in calls, the body takes only sysId and localeISO2 from deviceInfo rather
     * than the whole object. No password tag is attached, and performRequest receives an extra
     * true argument.
     */
    override fun sessionInfo(clientId: Long, fsid: String, securityInfo: SecurityInfo, advertInfo: String?): Single<FallibleInstance<SessionInfoDTO>> {
        val path = requireUrl("clientsapi", "session/info")

        return performRequest<SessionInfoResponse, SessionInfoDTO>(
            path,
            service.info(
                path.fullUrl,
                SessionInfoRequest(clientId, fsid, deviceInfo.sysId, securityInfo.isRoot, securityInfo.isEmulator, advertInfo, deviceInfo.localeISO2),
                RequestTags(RequestTag.ModifyBody.IncludeDeviceInfo)
            ),
            BaseDataSource.ResponseMapper.Map(SessionInfoResponse::mapSuccessToDTO),
            true
        )
    }

    /**
     * Sends clientId and fsid with only a SignWithPassword tag. IncludeDeviceInfo is not attached
     * here, even though deviceInfo goes into SignOutRequest. Like sessionInfo, it passes true to
     * performRequest.
     */
    override fun signOut(clientId: Long, fsid: String, password: CharArray): Single<FallibleInstance<SessionInfoDTO>> {
        val path = requireUrl("clientsapi", "session/logout")

        return performRequest<SessionInfoResponse, SessionInfoDTO>(
            path,
            service.logout(
                path.fullUrl,
                SignOutRequest(clientId, fsid, deviceInfo),
                RequestTags(RequestTag.ModifyBody.SignWithPassword(password))
            ),
            BaseDataSource.ResponseMapper.Map(SessionInfoResponse::mapSuccessToDTO),
            true
        )
    }

    /**
     * Each endpoint returns the raw SessionInfoResponse. Conversion to the DTO happens afterwards,
     * in the public methods, through the mapper given to performRequest.
     */
    private interface SessionApi {
        @POST
        fun loginById(@Url url: String, @Body body: SignInByClientIdRequest, @Tag tags: RequestTags): Single<SessionInfoResponse>

        @POST
        fun loginByPhone(@Url url: String, @Body body: SignInByPhoneNumberRequest, @Tag tags: RequestTags): Single<SessionInfoResponse>

        @POST
        fun loginByMail(@Url url: String, @Body body: SignInByEmailRequest, @Tag tags: RequestTags): Single<SessionInfoResponse>

        @POST
        fun info(@Url url: String, @Body body: SessionInfoRequest, @Tag tags: RequestTags): Single<SessionInfoResponse>

        @POST
        fun logout(@Url url: String, @Body body: SignOutRequest, @Tag tags: RequestTags): Single<SessionInfoResponse>
    }
}

/**
 * Copies the response into the DTO field by field. result, saldo, holdSaldo, currency, lang,
 * attributes and registration must be non-null, or the !! throws a NullPointerException. The two
 * bonus-active flags fall back to false when absent, and every other field is copied unchanged.
 */
internal fun SessionInfoResponse.mapSuccessToDTO(): SessionInfoDTO =
    SessionInfoDTO(
        result = result!!,
        clientId = clientId,
        saldo = saldo!!,
        sportBonusActive = sportBonusActive ?: false,
        casinoBonusActive = casinoBonusActive ?: false,
        holdSaldo = holdSaldo!!,
        currency = currency!!,
        lang = lang!!,
        needAcceptRules = needAcceptRules,
        needFullPassportData = needFullPassportData,
        acceptRulesVersion = acceptRulesVersion,
        scope = scope,
        scopeMarket = scopeMarket,
        lastLoginTimeSeconds = lastLoginTimeSeconds,
        lastLoginIP = lastLoginIP,
        attributes = attributes!!,
        registration = registration!!,
        verificationStatus = verificationStatus,
        identLevel = identLevel,
        restrictions = restrictions,
        restrictionTags = restrictionTags,
        noDeposits = noDeposits,
        mustChangePassword = mustChangePassword,
        videoIdentState = videoIdentState,
        cps = cps,
        limitGroup = limitGroup,
        sportBonusSaldo = sportBonusSaldo,
        casinoBonusSaldo = casinoBonusSaldo,
        totalBetsProfit = totalBetsProfit,
        playTimeOut = playTimeOut,
        byDocumentExpiration = byDocumentExpiration,
        kzDocumentExpirationDTO = kzDocumentExpirationDTO
    )
