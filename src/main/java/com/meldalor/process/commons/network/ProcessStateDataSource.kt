/*
 * Implements the process-state calls as JSON POSTs through Retrofit, reusing the HTTP client,
 * Gson, URL lookup and client identity inherited from BaseDataSource. On subscription, each public
 * method's lazy Single resolves a clientsapi URL with requireUrl and sends a request carrying the
 * client id, fsid and device info. It then forwards the result to a UrlExhaustingSingleEmitter.
 * That emitter is given a callable that calls the same public method again, so any retry repeats
 * the whole path, including the URL lookup. Cancel requests take their path from the cancel type.
 */
package com.meldalor.process.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.process.commons.domain.ProcessBriefState
import com.meldalor.process.commons.network.dto.CancelProcessType
import com.meldalor.process.commons.network.query.CancelProcessRequest
import com.meldalor.process.commons.network.query.GetProcessStateRequest
import com.meldalor.process.commons.network.query.GetProcessStateResponse
import com.meldalor.process.commons.network.query.ProcessStateRequest
import com.meldalor.process.commons.network.query.ProcessStateResponse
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

class ProcessStateDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IProcessStateDataSource {

    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        )
        .build()
        .create(ProcessStateApi::class.java)

    override fun getProcessState(): Single<ProcessStateResponse> {
        // Single.create defers all of this work until subscription. As a result, the URL and the
        // clientIdOrFail and fsidOrFail values are read afresh for each subscriber, not when the
        // method is called.
        return Single.create { emitter ->
            val url = requireUrl("clientsapi", "client/getActiveProcessList")
            service.getProcessState(
                url.fullUrl,
                ProcessStateRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { getProcessState() },
                    emitter = emitter,
                    urlWithPath = url
                )
            )
        }
    }

    override fun getCpsSuperRegistrationProcessState(processId: String): Single<GetProcessStateResponse> {
        return Single.create { emitter ->
            val url = requireUrl("clientsapi", "cps/superRegistration/getProcessState")
            service.getCpsSuperRegistrationProcessState(
                url.fullUrl,
                GetProcessStateRequest(
                    clientId = clientId,
                    fsid = fsid,
                    deviceInfo = deviceInfo,
                    processId = processId
                )
            )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        retryCallable = { getCpsSuperRegistrationProcessState(processId) },
                        emitter = emitter,
                        urlWithPath = url
                    )
                )
        }
    }

    override fun cancelProcess(
        processId: String,
        type: CancelProcessType
    ): Single<ProcessBriefState> {
        return Single.create { emitter ->
            val url = requireUrl("clientsapi", urlByType(type))
            service.cancelProcess(
                url.fullUrl,
                CancelProcessRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    processId = processId
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { cancelProcess(processId, type) },
                    emitter = emitter,
                    urlWithPath = url
                )
            )
        }
    }

    /**
     * This when is used as an expression returning a String, so it must be exhaustive over
     * CancelProcessType. Adding a new enum value without a branch here causes a compile error.
     */
    private fun urlByType(type: CancelProcessType): String = when (type) {
        CancelProcessType.SIMPLE -> "cps/simpleIdent/cancelProcess"
        CancelProcessType.REMOTE_IDENTIFICATION -> "cps/remoteIdent/cancelProcess"
        CancelProcessType.VERIFICATION -> "cps/waitingForIdent/cancelProcess"
        CancelProcessType.CARD -> "cps/verificationByBKF/cancelProcess"
        CancelProcessType.SUPER -> "cps/superIdent/cancelProcess"
        CancelProcessType.QIWI -> "cps/verificationByQIWI/cancelProcess"
        CancelProcessType.GOSUSLUGI -> "cps/gosIdent/cancelProcess"
        CancelProcessType.PASSPORT_DATA_COMPLETION -> "cps/completePassport/cancelProcess"
    }

    /**
     * Retrofit interface whose methods each POST a body, serialised by the Gson converter, to the
     * URL supplied with every call.
     */
    private interface ProcessStateApi {

        @POST
        fun getProcessState(
            @Url url: String,
            @Body body: ProcessStateRequest
        ): Single<ProcessStateResponse>

        @POST
        fun getCpsSuperRegistrationProcessState(
            @Url url: String,
            @Body body: GetProcessStateRequest
        ): Single<GetProcessStateResponse>

        @POST
        fun cancelProcess(
            @Url url: String,
            @Body body: CancelProcessRequest
        ): Single<ProcessBriefState>
    }

}
