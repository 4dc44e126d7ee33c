/*
 * Fetches the remote identification process state from the server over Retrofit and turns it into
 * RemoteIdentProcessData. getCurrentProcessState resolves the URL through the overridden
 * requireUrl, builds the request body with composeRequestBody, and posts it. It then maps the
 * ProcessState JSON reply to the domain type. Requests run on the io scheduler.
 */
package com.meldalor.ident.commons.rubettery.domain.datasource

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
import com.meldalor.process.commons.domain.AbstractStateData
import com.meldalor.process.commons.network.request.PasswordManagementBody
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.create
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

class RemoteIdentProcessDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IRemoteIdentProcessDataSource {

    /**
     * This is the Gson shape of the server reply. messenger stays a raw string, so an unknown
     * value does not break parsing; messengerValue resolves it afterwards.
     */
    private data class ProcessState(
        val messenger: String,
        val messengerAccount: String?,
        val isCallNow: Boolean,
        val callTimeFrom: Long?,
        val callTimeTo: Long?,
    ) {

        // Unknown messenger values fall back to SKYPE
        val messengerValue: RemoteIdentProcessData.Messenger
            get() = RemoteIdentProcessData.Messenger.values().firstOrNull { it.jsonValue == messenger }
                ?: RemoteIdentProcessData.Messenger.SKYPE
    }

    private interface Api {

        @POST
        fun processState(
            @Url url: String,
            @Body params: Map<String, @JvmSuppressWildcards Any?>,
            @Tag tags: RequestTags? = null
        ): Single<ProcessState>
    }

    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create<Api>()

    override fun getCurrentProcessState(
        processId: String,
        formData: AbstractStateData?
    ): Single<RemoteIdentProcessData> {
        // The Single is cold, so no request is sent until it is subscribed. Each subscription
        // posts a new request.
        return service
            .processState(
                url = requireUrl("clientsapi", "getProcessState").fullUrl,
                params = composeRequestBody(processId, formData)
            )
            .map {
                // Because messengerValue always falls back to SKYPE, messenger is never null in
                // data built on this path, even though the field is nullable.
                RemoteIdentProcessData(
                    messenger = it.messengerValue,
                    messengerAccount = it.messengerAccount,
                    isCallNow = it.isCallNow,
                    callTimeFrom = it.callTimeFrom,
                    callTimeTo = it.callTimeTo
                )
            }
    }

    private fun composeRequestBody(processId: String, formData: AbstractStateData?): Map<String, Any?> {
        // A null formData is replaced by an empty state, so the body always carries form data.
        val data = formData ?: AbstractStateData.createEmpty()
        return PasswordManagementBody(
            processId = processId,
            clientId = clientIdOrFail,
            fsid = fsidOrFail,
            formData = data,
            deviceInfo = deviceInfo,
            serializeNulls = false
        )
    }

    /**
     * Every path requested by this source gets the "cps/remoteIdent/" prefix. For example,
     * "getProcessState" on server "clientsapi" resolves to "cps/remoteIdent/getProcessState".
     */
    override fun requireUrl(serverName: String, path: String): UrlWithPath =
        super.requireUrl(serverName, "cps/remoteIdent/$path")
}
