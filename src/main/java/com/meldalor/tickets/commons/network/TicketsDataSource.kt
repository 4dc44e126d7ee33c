/*
 * Talks to the support-ticket backend: each public method builds a request object, sends it
 * through a private Retrofit interface and turns the typed reply into a FallibleInstance through
 * the inherited performRequest. Every public method takes the same path. requireUrl resolves an
 * address from the "clientsapi" key and an endpoint path. The request body carries clientIdOrFail,
 * fsidOrFail and deviceInfo next to the call's own arguments, and a ResponseMapper picks the
 * payload out of the response. The Retrofit service is built once per instance with the inherited
 * gson, which this class shapes through createGson so CouponInfo goes through its own adapter.
 */
package com.meldalor.tickets.commons.network

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.coupon.api.domain.data.CouponInfo
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.tickets.commons.network.adapter.CouponInfoAdapter
import com.meldalor.tickets.commons.network.dto.MessageDocumentDTO
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.meldalor.tickets.commons.network.dto.TicketDTO
import com.meldalor.tickets.commons.network.dto.TicketFieldValueDTO
import com.meldalor.tickets.commons.network.dto.TicketMessageDTO
import com.meldalor.tickets.commons.network.dto.TicketObjectsDTO
import com.meldalor.tickets.commons.network.dto.UnreadTicketIdsDTO
import com.meldalor.tickets.commons.network.ext.toMap
import com.meldalor.tickets.commons.network.query.AttachDocumentRequest
import com.meldalor.tickets.commons.network.query.AttachDocumentResponse
import com.meldalor.tickets.commons.network.query.CloseTicketRequest
import com.meldalor.tickets.commons.network.query.CloseTicketResponse
import com.meldalor.tickets.commons.network.query.CreateMessageRequest
import com.meldalor.tickets.commons.network.query.CreateMessageResponse
import com.meldalor.tickets.commons.network.query.CreateTicketRequest
import com.meldalor.tickets.commons.network.query.CreateTicketResponse
import com.meldalor.tickets.commons.network.query.DeleteDocumentRequest
import com.meldalor.tickets.commons.network.query.DeleteDocumentResponse
import com.meldalor.tickets.commons.network.query.DeleteMessageRequest
import com.meldalor.tickets.commons.network.query.DeleteMessageResponse
import com.meldalor.tickets.commons.network.query.DeleteTicketRequest
import com.meldalor.tickets.commons.network.query.DeleteTicketResponse
import com.meldalor.tickets.commons.network.query.GetTemplatesRequest
import com.meldalor.tickets.commons.network.query.GetTemplatesResponse
import com.meldalor.tickets.commons.network.query.GetTicketRequest
import com.meldalor.tickets.commons.network.query.GetTicketResponse
import com.meldalor.tickets.commons.network.query.GetTicketsRequest
import com.meldalor.tickets.commons.network.query.GetTicketsResponse
import com.meldalor.tickets.commons.network.query.PublishTicketRequest
import com.meldalor.tickets.commons.network.query.PublishTicketResponse
import com.meldalor.tickets.commons.network.query.ReadMessageRequest
import com.meldalor.tickets.commons.network.query.ReadMessageResponse
import com.meldalor.tickets.commons.network.query.SendMessageRequest
import com.meldalor.tickets.commons.network.query.SendMessageResponse
import com.meldalor.tickets.commons.network.query.UnreadTicketIdRequest
import com.meldalor.tickets.commons.network.query.UnreadTicketIdResponse
import com.meldalor.tickets.commons.network.query.UpdateMessageRequest
import com.meldalor.tickets.commons.network.query.UpdateMessageResponse
import com.meldalor.tickets.commons.network.query.UpdateTicketRequest
import com.meldalor.tickets.commons.network.query.UpdateTicketResponse
import com.meldalor.tickets.commons.network.version.Versioned
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The first five constructor arguments go straight to BaseDataSource. deviceInfo and appMetaInfo
 * are kept here because the request bodies need them. deviceInfo is sent whole in every request
 * and also supplies sysId for ticket bodies; appMetaInfo supplies only versionName.
 */
class TicketsDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val appMetaInfo: IAppMetaInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ITicketsDataSource {

    private val service: TicketsApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(TicketsApi::class.java)

    /**
     * Registers CouponInfoAdapter for the exact CouponInfo type, so any CouponInfo in a request or
     * response body is handled through it. It reads only its argument and no field of this class,
     * so it gives the same result even if invoked while this object is still under construction.
     */
    override fun createGson(gsonBuilder: GsonBuilder): Gson =
        gsonBuilder
            .registerTypeAdapter(CouponInfo::class.java, CouponInfoAdapter())
            .create()

    /**
     * Fetches template groups; includeDeleted is forwarded as is, and the reply's list becomes the
     * payload. The request body, including clientIdOrFail and fsidOrFail, is built eagerly when
     * this method runs, before the Single is returned. Whatever those properties do therefore
     * happens on the caller's thread, not on subscription. The trailing true is passed unchanged
     * to performRequest, as in each method of this class.
     */
    override fun getTemplates(includeDeleted: Boolean): Single<FallibleInstance<List<TemplateGroupDTO>>> {
        // The same url value goes both to performRequest and, as fullUrl, to the Retrofit call, so
        // both work with one resolved address.
        val url = requireUrl("clientsapi", "clientSupport/getTemplates")
        return performRequest(
            url,
            service.getTemplates(
                url = url.fullUrl,
                body = GetTemplatesRequest(
                    includeDeleted = includeDeleted,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(GetTemplatesResponse::list),
            true
        )
    }

    /**
     * Lists tickets from fromVersion onward. The mapper pairs response.list with response.version
     * in a Versioned, so the caller gets the data and the server's version together.
     */
    override fun getTickets(fromVersion: String): Single<FallibleInstance<Versioned<List<TicketDTO>>>> {
        // Named path here but produced by the same requireUrl call as url elsewhere; fullUrl is
        // what Retrofit receives.
        val path = requireUrl("clientsapi", "clientSupport/getTickets")
        return performRequest(
            path,
            service.getTickets(
                url = path.fullUrl,
                body = GetTicketsRequest(
                    fromVersion = fromVersion,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map { response: GetTicketsResponse ->
                Versioned(
                    data = response.list,
                    version = response.version
                )
            },
            true
        )
    }

    /**
     * Loads one ticket's objects since fromVersion and, like getTickets, wraps
     * response.ticketObjects with response.version. Neither ticketId nor fromVersion is checked,
     * so an empty string reaches the server as is.
     */
    override fun getTicket(
        fromVersion: String,
        ticketId: String
    ): Single<FallibleInstance<Versioned<TicketObjectsDTO>>> {
        val url = requireUrl("clientsapi", "clientSupport/getTicket")
        return performRequest(
            url,
            service.getTicket(
                url = url.fullUrl,
                body = GetTicketRequest(
                    ticketId = ticketId,
                    fromVersion = fromVersion,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map { response: GetTicketResponse ->
                Versioned(
                    data = response.ticketObjects,
                    version = response.version
                )
            },
            true
        )
    }

    /**
     * Creates a ticket from a named template. The ticket block adds deviceInfo.sysId, the app's
     * versionName and a notifiers list holding only "inApp". caption and description pass through
     * ifEmpty, so an empty string is sent as null: caption "" becomes null, while caption "Login"
     * stays "Login". fields is forwarded unchanged, and an empty list stays an empty list.
     */
    override fun createTicket(
        templateName: String,
        caption: String,
        description: String,
        fields: List<TicketFieldValueDTO>
    ): Single<FallibleInstance<TicketDTO>> {
        // The success payload is the ticket from the reply, not a ticket assembled from the
        // arguments.
        val url = requireUrl("clientsapi", "clientSupport/createTicket")
        return performRequest(
            url,
            service.createTicket(
                url = url.fullUrl,
                body = CreateTicketRequest(
                    templateName = templateName,
                    ticket = CreateTicketRequest.Ticket(
                        sysId = deviceInfo.sysId,
                        clientVersion = appMetaInfo.versionName,
                        caption = caption.ifEmpty { null },
                        notifiers = listOf("inApp"),
                        description = description.ifEmpty { null },
                        fields = fields
                    ),
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(CreateTicketResponse::ticket),
            true
        )
    }

    /**
     * Edits the ticket identified by ticketId. The inner Ticket block is built as in createTicket,
     * so the same empty-to-null rule applies and the "inApp" notifiers list is sent again with
     * each update. No template name is sent.
     */
    override fun updateTicket(
        ticketId: String,
        caption: String,
        description: String,
        fields: List<TicketFieldValueDTO>
    ): Single<FallibleInstance<TicketDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/updateTicket")
        return performRequest(
            url,
            service.updateTicket(
                url = url.fullUrl,
                body = UpdateTicketRequest(
                    ticketId = ticketId,
                    ticket = UpdateTicketRequest.Ticket(
                        sysId = deviceInfo.sysId,
                        clientVersion = appMetaInfo.versionName,
                        caption = caption.ifEmpty { null },
                        notifiers = listOf("inApp"),
                        description = description.ifEmpty { null },
                        fields = fields
                    ),
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(UpdateTicketResponse::ticket),
            true
        )
    }

    /**
     * Publishes a ticket by id and returns the ticket from the reply; the body carries only the id
     * and the common client fields.
     */
    override fun publishTicket(ticketId: String): Single<FallibleInstance<TicketDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/publishTicket")
        return performRequest(
            url,
            service.publishTicket(
                url = url.fullUrl,
                body = PublishTicketRequest(
                    ticketId = ticketId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(PublishTicketResponse::ticket),
            true
        )
    }

    /**
     * Deletes a ticket by id. The reply still carries a ticket, and that ticket, not an empty
     * value, is the success payload.
     */
    override fun deleteTicket(ticketId: String): Single<FallibleInstance<TicketDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/deleteTicket")
        return performRequest(
            url,
            service.deleteTicket(
                url = url.fullUrl,
                body = DeleteTicketRequest(
                    ticketId = ticketId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(DeleteTicketResponse::ticket),
            true
        )
    }

    /**
     * Closes a ticket by id. It has the same request shape and mapping as publishTicket and
     * deleteTicket, differing only in the endpoint and the request and response types.
     */
    override fun closeTicket(ticketId: String): Single<FallibleInstance<TicketDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/closeTicket")
        return performRequest(
            url,
            service.closeTicket(
                url = url.fullUrl,
                body = CloseTicketRequest(
                    ticketId = ticketId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(CloseTicketResponse::ticket),
            true
        )
    }

    /**
     * Adds a message with messageText to a ticket and returns the message from the reply. The text
     * has no ifEmpty conversion, so, unlike captions, an empty text is sent as "".
     */
    override fun createMessage(
        ticketId: String,
        messageText: String
    ): Single<FallibleInstance<TicketMessageDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/createMessage")
        return performRequest(
            url,
            service.createMessage(
                url = url.fullUrl,
                body = CreateMessageRequest(
                    ticketId = ticketId,
                    messageText = messageText,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(CreateMessageResponse::message),
            true
        )
    }

    /**
     * Replaces the text of message messageId inside ticketId. Both ids and the new text go in the
     * body, and the message from the reply is the payload.
     */
    override fun updateMessage(
        ticketId: String,
        messageId: String,
        messageText: String
    ): Single<FallibleInstance<TicketMessageDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/updateMessage")
        return performRequest(
            url,
            service.updateMessage(
                url = url.fullUrl,
                body = UpdateMessageRequest(
                    ticketId = ticketId,
                    messageId = messageId,
                    messageText = messageText,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(UpdateMessageResponse::message),
            true
        )
    }

    /**
     * Calls the send endpoint for message messageId of ticketId. Unlike createMessage and
     * updateMessage, no text is carried, only the two ids and the common client fields.
     */
    override fun sendMessage(
        ticketId: String,
        messageId: String
    ): Single<FallibleInstance<TicketMessageDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/sendMessage")
        return performRequest(
            url,
            service.sendMessage(
                url = url.fullUrl,
                body = SendMessageRequest(
                    ticketId = ticketId,
                    messageId = messageId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(SendMessageResponse::message),
            true
        )
    }

    /**
     * Calls the read endpoint for one message with the same two-id body as sendMessage; the
     * payload is the message from the reply.
     */
    override fun readMessage(
        ticketId: String,
        messageId: String
    ): Single<FallibleInstance<TicketMessageDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/readMessage")
        return performRequest(
            url,
            service.readMessage(
                url = url.fullUrl,
                body = ReadMessageRequest(
                    ticketId = ticketId,
                    messageId = messageId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(ReadMessageResponse::message),
            true
        )
    }

    /**
     * Deletes one message by ticket and message id. As with deleteTicket, the success payload is
     * the message the server returns.
     */
    override fun deleteMessage(
        ticketId: String,
        messageId: String
    ): Single<FallibleInstance<TicketMessageDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/deleteMessage")
        return performRequest(
            url,
            service.deleteMessage(
                url = url.fullUrl,
                body = DeleteMessageRequest(
                    ticketId = ticketId,
                    messageId = messageId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(DeleteMessageResponse::message),
            true
        )
    }

    /**
     * Uploads file as an attachment of a message. Unlike the other calls, the request is
     * multipart. The request object is turned into a map by toMap and sent as the "parameters"
     * part. The file goes in a part named "file", with file.name as its filename and
     * "multipart/form-data" as its type, whatever its contents. OkHttp reads the file's content
     * when it writes the body, so the file must still exist and be readable when the Single is
     * subscribed, not only when this method is called.
     */
    override fun attachDocument(
        ticketId: String,
        messageId: String,
        file: File
    ): Single<FallibleInstance<MessageDocumentDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/attachDocument")
        // The parameters map is not a RequestBody, so Retrofit runs it through the Gson converter,
        // and the "parameters" part holds that map as JSON.
        return performRequest(
            url,
            service.attachDocument(
                url = url.fullUrl,
                parameters = AttachDocumentRequest(
                    ticketId = ticketId,
                    messageId = messageId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                ).toMap(),
                filePart = MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        file
                    )
                )
            ),
            ResponseMapper.Map(AttachDocumentResponse::document),
            true
        )
    }

    /**
     * Removes one document from a message. All three ids go in a JSON body, not a multipart one,
     * and the document returned in the reply is the payload.
     */
    override fun deleteDocument(
        ticketId: String,
        messageId: String,
        documentId: String
    ): Single<FallibleInstance<MessageDocumentDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/deleteDocument")
        return performRequest(
            url,
            service.deleteDocument(
                url = url.fullUrl,
                body = DeleteDocumentRequest(
                    ticketId = ticketId,
                    messageId = messageId,
                    documentId = documentId,
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map(DeleteDocumentResponse::document),
            true
        )
    }

    /**
     * Fetches unread ticket ids. The mapper copies count straight from the response and turns the
     * tickets list into a set, dropping duplicates. count is not recomputed, so it can disagree
     * with the set size: tickets ["a","a","b"] with count 3 yields a set of 2 ids and count 3. The
     * body carries only the common client fields.
     */
    override fun getUnreadTicketIdList(): Single<FallibleInstance<UnreadTicketIdsDTO>> {
        val url = requireUrl("clientsapi", "clientSupport/getUnreadTicketIdList")
        return performRequest(
            url,
            service.getUnreadTicketIdList(
                url = url.fullUrl,
                body = UnreadTicketIdRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            ResponseMapper.Map { response: UnreadTicketIdResponse ->
                UnreadTicketIdsDTO(
                    count = response.count,
                    tickets = response.tickets.toSet()
                )
            },
            true
        )
    }

    private interface TicketsApi {

        @POST
        fun getTickets(
            @Url url: String,
            @Body body: GetTicketsRequest
        ): Single<GetTicketsResponse>

        @POST
        fun getTemplates(
            @Url url: String,
            @Body body: GetTemplatesRequest
        ): Single<GetTemplatesResponse>

        @POST
        fun getTicket(
            @Url url: String,
            @Body body: GetTicketRequest
        ): Single<GetTicketResponse>

        @POST
        fun createTicket(
            @Url url: String,
            @Body body: CreateTicketRequest
        ): Single<CreateTicketResponse>

        @POST
        fun updateTicket(
            @Url url: String,
            @Body body: UpdateTicketRequest
        ): Single<UpdateTicketResponse>

        @POST
        fun publishTicket(
            @Url url: String,
            @Body body: PublishTicketRequest
        ): Single<PublishTicketResponse>

        @POST
        fun deleteTicket(
            @Url url: String,
            @Body body: DeleteTicketRequest
        ): Single<DeleteTicketResponse>

        @POST
        fun closeTicket(
            @Url url: String,
            @Body body: CloseTicketRequest
        ): Single<CloseTicketResponse>

        @POST
        fun createMessage(
            @Url url: String,
            @Body body: CreateMessageRequest
        ): Single<CreateMessageResponse>

        @POST
        fun sendMessage(
            @Url url: String,
            @Body body: SendMessageRequest
        ): Single<SendMessageResponse>

        @POST
        fun updateMessage(
            @Url url: String,
            @Body body: UpdateMessageRequest
        ): Single<UpdateMessageResponse>

        @POST
        fun readMessage(
            @Url url: String,
            @Body body: ReadMessageRequest
        ): Single<ReadMessageResponse>

        @POST
        fun deleteMessage(
            @Url url: String,
            @Body body: DeleteMessageRequest
        ): Single<DeleteMessageResponse>

        @Multipart
        @POST
        fun attachDocument(
            @Url url: String,
            @Part("parameters") parameters: Map<String, @JvmSuppressWildcards Any?>,
            @Part filePart: MultipartBody.Part
        ): Single<AttachDocumentResponse>

        @POST
        fun deleteDocument(
            @Url url: String,
            @Body body: DeleteDocumentRequest
        ): Single<DeleteDocumentResponse>

        /**
         * Takes a body with only the common client fields and no ids. The response is reshaped
         * into UnreadTicketIdsDTO by the mapper in getUnreadTicketIdList, not here.
         */
        @POST
        fun getUnreadTicketIdList(
            @Url url: String,
            @Body body: UnreadTicketIdRequest
        ): Single<UnreadTicketIdResponse>
    }
}
