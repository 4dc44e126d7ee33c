/*
 * Client for a customer-support ticket API that lists, loads, comments on and closes tickets,
 * loads subject catalogs and moves file content, each over a POST whose route contains the ticket
 * kind held in type. Every public call follows one path: a Single.create block resolves a
 * clientsapi URL with requireUrl, builds a body from clientIdOrFail, fsidOrFail and deviceInfo,
 * fires the Retrofit call and hands the outcome to a UrlExhaustingSingleEmitter along with a
 * lambda that repeats the whole method. Each Single subscribes only after delayUntilAuthorized.
 */
package com.meldalor.tickets.commons.network.support

import android.util.Base64
import com.solrerix.core.common.file.FileHelper
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.form.impl.fon.sdklegacy.response.TicketSubmitFormResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.tickets.commons.network.support.data.TicketFilter
import com.meldalor.tickets.commons.network.support.data.TicketStatus
import com.meldalor.tickets.commons.network.support.query.TicketCatalogResponse
import com.meldalor.tickets.commons.network.support.query.TicketCommentRequest
import com.meldalor.tickets.commons.network.support.query.TicketContentDownloadRequest
import com.meldalor.tickets.commons.network.support.query.TicketContentDownloadResponse
import com.meldalor.tickets.commons.network.support.query.TicketContentUploadRequest
import com.meldalor.tickets.commons.network.support.query.TicketContentUploadResponse
import com.meldalor.tickets.commons.network.support.query.TicketDetailsResponse
import com.meldalor.tickets.commons.network.support.query.TicketFilterRequest
import com.meldalor.tickets.commons.network.support.query.TicketResponse
import com.meldalor.tickets.commons.network.support.query.TicketsListResponse
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.annotation.AnnotationRetention
import kotlin.text.Charsets
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * type goes into every route as a path segment; for example "withdraw" gives
 * account/api/v3/ticket/withdraw/filter for the list call.
 */
class CustomerSupportDataSource(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val type: String,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ICustomerSupportDataSource {

    /**
     * BINARY retention keeps this annotation in the class file but hides it from runtime
     * reflection.
     */
    @Retention(AnnotationRetention.BINARY)
    annotation class Type

    /**
     * The values offered for type; they appear verbatim as a path segment.
     */
    companion object {
        const val GENERAL = "general"
        const val WITHDRAWAL = "withdraw"
    }

    private interface CustomerSupportApi {
        @POST
        fun tickets(@Url url: String, @Body body: TicketFilterRequest): Single<TicketsListResponse>

        @POST
        fun ticketDetails(@Url url: String, @Body body: BaseRequestBody): Single<TicketDetailsResponse>

        @POST
        fun ticketComment(@Url url: String, @Body body: TicketCommentRequest): Single<TicketResponse>

        @POST
        fun ticketClose(@Url url: String, @Body body: BaseRequestBody): Single<TicketSubmitFormResponse>

        @POST
        fun themes(@Url url: String, @Body body: BaseRequestBody, @Tag tags: RequestTags): Single<TicketCatalogResponse>

        @POST
        fun uploadContent(@Url url: String, @Body body: TicketContentUploadRequest): Single<TicketContentUploadResponse>

        @POST
        fun downloadContent(@Url url: String, @Body body: TicketContentDownloadRequest): Single<TicketContentDownloadResponse>
    }

    private val service: CustomerSupportApi =
        Retrofit.Builder().baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(CustomerSupportApi::class.java)

    override fun tickets(
        statuses: Collection<TicketStatus>,
        secondsFrom: Long,
        secondsTo: Long,
    ): Single<TicketsListResponse> {
        // The public parameters are reordered into TicketFilter as (from, to, statuses). The
        // private overload sends the request, so its retry lambda can reuse the same filter
        // object.
        return tickets(TicketFilter(secondsFrom, secondsTo, statuses))
    }

    override fun ticketDetails(ticketId: Long): Single<TicketDetailsResponse> {
        // For example, type "general" and ticketId 42 give account/api/v3/ticket/general/42/load.
        // The retry lambda calls ticketDetails again, so a repeat recomputes both the URL and the
        // body.
        return Single.create<TicketDetailsResponse> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/%d/load", type, ticketId)
            val path = requireUrl("clientsapi", relativePath)

            // The identifiers are read inside the create block, which runs only after the
            // authorization delay. If reading them throws, Single.create routes the exception to
            // the subscriber as an error.
            val body = BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)

            service.ticketDetails(path.fullUrl, body).subscribe(
                UrlExhaustingSingleEmitter(
                    { ticketDetails(ticketId) },
                    emitter,
                    path
                )
            )
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun ticketComment(
        ticketId: Long,
        message: String?,
        attachments: List<File>
    ): Single<FallibleInstance<TicketResponse>> {
        // The retry lambda calls ticketComment with the original files, so a repeat re-reads and
        // re-uploads every attachment before posting again.
        return Single.create<FallibleInstance<TicketResponse>> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/%d/comment", type, ticketId)
            val path = requireUrl("clientsapi", relativePath)

            // Attachments are uploaded one by one, blocking, before the comment is posted
            val attachmentIds = attachments
                .mapNotNull { file ->
                    val fileName = file.name
                    // The whole file is read into memory, and blockingGet waits for its upload on
                    // the subscribing thread. An upload error makes blockingGet throw, and
                    // Single.create turns that into an error for the caller.
                    val bytes = FileHelper.readFileToByteArray(file)

                    uploadContent(fileName, bytes).map { response ->
                        if (response.isSuccess()) {
                            // A successful upload must carry an id; a null id throws here.
                            response.id!!.asFallibleInstance()
                        } else {
                            FallibleInstance.Error(response.extractErrorData())
                        }
                    }.blockingGet()
                }
                .map(Single<FallibleInstance<String>>::just)

            // The already-resolved results are wrapped, merged and collected back into a list in
            // attachment order. If any entry is an Error, the first one becomes the result and no
            // comment is sent. For example, with three files where the second upload fails, the
            // second file's errorData is returned. With no attachments the list is empty, and the
            // comment is posted with an empty id list.
            Single.merge(attachmentIds)
                .toList()
                .map { result ->
                    when (val error = result.firstOrNull { it is FallibleInstance.Error }) {
                        is FallibleInstance.Error -> FallibleInstance.Error(error.errorData)
                        else -> result
                            .mapNotNull { it.instanceOrNull }
                            .asFallibleInstance()
                    }
                }
                .flatMap { attachmentIdsInstance ->
                    when (attachmentIdsInstance) {
                        is FallibleInstance.Success -> {
                            // Only ids from a batch in which every upload succeeded reach the
                            // request.
                            val request = TicketCommentRequest(
                                clientIdOrFail,
                                fsidOrFail,
                                deviceInfo,
                                message,
                                attachmentIdsInstance.instance
                            )

                            service.ticketComment(path.fullUrl, request)

                                .map { it.asFallibleInstance() }
                        }

                        is FallibleInstance.Error -> {
                            // A failed upload is reported as an Error value inside a successful
                            // Single, not through onError.
                            Single.just(FallibleInstance.Error(attachmentIdsInstance.errorData))
                        }
                    }
                }
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { ticketComment(ticketId, message, attachments) },
                        emitter,
                        path
                    )
                )
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun ticketClose(ticketId: Long): Single<TicketSubmitFormResponse> {
        // This follows the same flow as ticketDetails on the close route; for example, withdraw
        // and 7 give account/api/v3/ticket/withdraw/7/close.
        return Single.create<TicketSubmitFormResponse> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/%d/close", type, ticketId)
            val path = requireUrl("clientsapi", relativePath)

            val body = BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)

            service.ticketClose(path.fullUrl, body).subscribe(
                UrlExhaustingSingleEmitter(
                    { ticketClose(ticketId) },
                    emitter,
                    path
                )
            )
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun themes(): Single<TicketCatalogResponse> {
        // There is no ticket id here, so the route depends only on type; for example,
        // account/api/v3/ticket/general/subject/load.
        return Single.create<TicketCatalogResponse> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/subject/load", type)
            val path = requireUrl("clientsapi", relativePath)

            val body = BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)

            service.themes(path.fullUrl, body, RequestTags(RequestTag.ModifyBody.IncludeTheme))
                .subscribe(UrlExhaustingSingleEmitter({ themes() }, emitter, path))
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun downloadContent(contentId: String): Single<TicketContentDownloadResponse> {
        return Single.create<TicketContentDownloadResponse> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/file/%s/load", type, contentId)
            val path = requireUrl("clientsapi", relativePath)

            val body = TicketContentDownloadRequest(clientIdOrFail, fsidOrFail, deviceInfo)

            service.downloadContent(path.fullUrl, body).subscribe(
                UrlExhaustingSingleEmitter(
                    { downloadContent(contentId) },
                    emitter,
                    path
                )
            )
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * This sends the list request behind the public tickets; the filter travels inside
     * TicketFilterRequest next to the identifiers.
     */
    private fun tickets(filter: TicketFilter): Single<TicketsListResponse> {
        return Single.create<TicketsListResponse> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/filter", type)
            val path = requireUrl("clientsapi", relativePath)

            val request = TicketFilterRequest(clientIdOrFail, fsidOrFail, deviceInfo, filter)

            service.tickets(path.fullUrl, request)
                .subscribe(UrlExhaustingSingleEmitter({ tickets(filter) }, emitter, path))
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * Only ticketComment calls this, and it blocks on the result for each file.
     */
    private fun uploadContent(fileName: String, bytes: ByteArray): Single<TicketContentUploadResponse> {
        return Single.create<TicketContentUploadResponse> { emitter ->
            val relativePath = String.format("account/api/v3/ticket/%s/file/upload", type)
            val path = requireUrl("clientsapi", relativePath)

            // The content is sent as Base64 text, which grows by about a third (for example, 3
            // bytes become 4 characters). Base64.DEFAULT also inserts line breaks into long output
            // before the bytes are turned into a String.
            val request = TicketContentUploadRequest(
                clientIdOrFail,
                fsidOrFail,
                deviceInfo,
                fileName,
                Base64.encode(bytes, Base64.DEFAULT).toString(Charsets.UTF_8)
            )

            // The retry lambda keeps the same byte array, so a repeat re-encodes the same content
            // without reading the file again.
            val single = service.uploadContent(path.fullUrl, request)
            single.subscribe(
                UrlExhaustingSingleEmitter(
                    { uploadContent(fileName, bytes) },
                    emitter,
                    path
                )
            )
        }.delaySubscription(delayUntilAuthorized)
    }
}
