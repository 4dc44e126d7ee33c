/*
 * Turns ticket, template and unread-id results from ITicketsDataSource into domain objects, with
 * every outcome wrapped in FallibleInstance instead of thrown. Template groups are read through
 * ITicketsCache, and only successful network loads are written back, while the latest successful
 * unread-id list is kept in memory as a fallback. getTickets and getTicket zip three sources and
 * pick one error in a fixed order before mapping. Ticket mutations all end in mapTicket, which
 * reloads templates so the result carries its template and parent group, and message and document
 * calls map their result directly.
 */
package com.meldalor.tickets.commons.domain.repository

import com.welmedor.rtparser.base.impl.RTParser
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.MessageDocument
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.api.domain.UnreadTicketIds
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.commons.domain.internal.ITicketsCache
import com.meldalor.tickets.commons.domain.internal.TicketsMapperDomainToDto
import com.meldalor.tickets.commons.domain.internal.TicketsMapperDtoToDomain
import com.meldalor.tickets.commons.network.ITicketsDataSource
import com.meldalor.tickets.commons.network.dto.TemplateDTO
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.meldalor.tickets.commons.network.dto.TicketDTO
import com.meldalor.tickets.commons.network.dto.TicketObjectsDTO
import com.meldalor.tickets.commons.network.dto.UnreadTicketIdsDTO
import com.meldalor.tickets.commons.network.version.Versioned
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.io.File
import javax.inject.Inject

/**
 * Each public call builds a cold Single, so network or cache work happens only on subscription,
 * and happens again on every subscription.
 */
class TicketsRepository @Inject constructor(
    private val ticketsDataSource: ITicketsDataSource,
    private val ticketsCache: ITicketsCache,
    private val schedulerProvider: ISchedulerProvider,
    private val appMetaInfo: IAppMetaInfo
) : ITicketsRepository {

    /**
     * One mapper instance is shared by every read and mutation path, so changing the parser
     * configuration here changes how all tickets, messages and documents are mapped.
     */
    val dtoToDomain = TicketsMapperDtoToDomain(
        RTParser(
            RTConfig.DivTreatment.DiscardStrategy.KEEP_ALL,
            true
        ),
        appMetaInfo
    )

    private val domainToDto = TicketsMapperDomainToDto()

    /**
     * Null until the first successful unread-id load. It is written only inside
     * getUnreadTicketIdDto and read only when the caller asks for the fallback.
     */
    private var lastKnownUnreadTicketIdsDto: UnreadTicketIdsDTO? = null

    /**
     * The fallback applies only to FallibleInstance errors. A thrown Rx error skips both steps
     * below. If the first call ever made fails with the flag set, the original error is returned,
     * because nothing has been stored yet.
     */
    fun getUnreadTicketIdDto(returnLastKnownValueOnFail: Boolean): Single<FallibleInstance<UnreadTicketIdsDTO>> =
        ticketsDataSource.getUnreadTicketIdList()
            .doOnSuccess {
                // Only successes overwrite the stored value, so an error never clears a previously
                // good list.
                if (it is FallibleInstance.Success) {
                    lastKnownUnreadTicketIdsDto = it.instance
                }
            }
            .map {
                // A fresh success always wins. With the flag off, an error is passed on unchanged.
                if (it is FallibleInstance.Success || !returnLastKnownValueOnFail) {
                    it
                } else {
                    // The stored list is re-wrapped as a success, so the caller cannot tell it
                    // from a fresh load. With no stored list, the original error is kept.
                    lastKnownUnreadTicketIdsDto?.asFallibleInstance() ?: it
                }
            }

    /**
     * Cache-first read. With noCache the clear must finish before readTemplates, because otherwise
     * the read could return the stale groups that the caller asked to skip.
     */
    private fun getTemplateDtos(noCache: Boolean = false): Single<FallibleInstance<List<TemplateGroupDTO>>> =
        (if (noCache) ticketsCache.clearTemplates() else Completable.complete())
            .andThen(ticketsCache.readTemplates())
            .flatMap { templatesOpt ->
                val cachedTemplates = templatesOpt.toNullable()

                // Cache miss, so the groups are fetched from the network.
                if (cachedTemplates == null) {
                    ticketsDataSource.getTemplates(false)
                        .flatMap { templatesInstance ->
                            when (templatesInstance) {
                                is FallibleInstance.Success -> {
                                    // The cache write runs before the success is emitted. If the
                                    // write fails, the Single fails instead of emitting the loaded
                                    // groups.
                                    ticketsCache.writeTemplates(templatesInstance.instance)
                                        .andThen(Single.just(templatesInstance))
                                }
                                is FallibleInstance.Error -> {
                                    // Errors are not cached, so the next call goes to the network
                                    // again.
                                    Single.just(templatesInstance)
                                }
                            }
                        }
                } else {
                    // Cache hit, so the network is not touched at all.
                    Single.just(cachedTemplates.asFallibleInstance())
                }
            }

    /**
     * defer postpones the data-source call until subscription so that it runs on the IO scheduler.
     * The mapping runs on the computation scheduler, and any thrown error is turned into a
     * FallibleInstance rather than ending the stream with onError.
     */
    override fun getUnreadTicketIds(
        returnLastKnownValueOnFail: Boolean
    ): Single<FallibleInstance<UnreadTicketIds>> =
        Single.defer { getUnreadTicketIdDto(returnLastKnownValueOnFail) }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .mapInstance { unreadTicketIdsDto ->
                dtoToDomain.mapUnreadTicketIds(unreadTicketIdsDto).asFallibleInstance()
            }
            .onErrorReturn { it.asFallibleInstance() }

    /**
     * Goes through the template cache, and unlike getTickets it has no way to bypass it. An error
     * keeps its errorData and only changes the wrapped type.
     */
    override fun getTemplates(excludeHiddenTemplates: Boolean): Single<FallibleInstance<List<TemplateItem>>> =
        getTemplateDtos()
            .map { templateGroupDtosInstance ->
                when (templateGroupDtosInstance) {
                    is FallibleInstance.Success -> FallibleInstance.Success(
                        dtoToDomain.mapTemplateGroups(
                            templateGroupDtosInstance.instance,
                            excludeHiddenTemplates
                        )
                    )
                    is FallibleInstance.Error -> FallibleInstance.Error(templateGroupDtosInstance.errorData)
                }
            }

    /**
     * Depth-first flattening in which each group's own templates come before those of its
     * descendants, and a null templates list counts as empty. Example: group A with [t1] and child
     * B with [t2] gives [t1, t2].
     */
    internal fun extractTemplates(groups: List<TemplateGroupDTO>): List<TemplateDTO> =
        groups.flatMap {
            listOf(
                it.templates ?: listOf(),
                extractTemplates(it.children)
            ).flatten()
        }

    /**
     * All three sources are subscribed together and combined once each has emitted. The error kept
     * is the tickets error first, then the templates error, then the unread-id error. The unread
     * ids are requested without fallback, so a failed unread load fails the whole list. noCache
     * affects only the templates.
     */
    override fun getTickets(noCache: Boolean): Single<FallibleInstance<List<Ticket>>> =
        Single.zip(
            ticketsDataSource.getTickets("0"),
            getTemplateDtos(noCache),
            getUnreadTicketIdDto(false),
            Function3 { ticketDtosInstance, templateGroupDtosInstance, unreadTicketIdDtoInstance ->
                val ticketsAndTemplatesInstance: FallibleInstance<Pair<Versioned<List<TicketDTO>>, List<TemplateGroupDTO>>> =
                    when (ticketDtosInstance) {
                        is FallibleInstance.Success -> when (templateGroupDtosInstance) {
                            is FallibleInstance.Success ->
                                (ticketDtosInstance.instance to templateGroupDtosInstance.instance).asFallibleInstance()
                            is FallibleInstance.Error -> FallibleInstance.Error(templateGroupDtosInstance.errorData)
                        }
                        is FallibleInstance.Error -> FallibleInstance.Error(ticketDtosInstance.errorData)
                    }
                // Reached only when both tickets and templates succeeded.
                ticketsAndTemplatesInstance.flatMap { (tickets, templateGroups) ->
                    when (unreadTicketIdDtoInstance) {
                        is FallibleInstance.Success -> {
                            val unreadTicketIds = unreadTicketIdDtoInstance.instance
                            // The tree is flattened once here, not once per ticket.
                            val templates = extractTemplates(templateGroups)

                            // The version is carried through the mapping and dropped by the final
                            // map, so callers get only the list.
                            Versioned(
                                tickets.data.mapNotNull { ticketDto ->
                                    val templateDto = templates.find { it.objectId == ticketDto.templateId }
                                    // Null when no template matched the ticket's templateId,
                                    // because findParentOf returns null for a null id.
                                    val parentDto = findParentOf(templateGroups, templateDto?.objectId)

                                    // mapTicket may return null, and mapNotNull silently drops
                                    // such tickets, so the result can be shorter than the server
                                    // list.
                                    dtoToDomain.mapTicket(
                                        ticketDto,
                                        templateDto,
                                        parentDto,
                                        unreadTicketIds,
                                        true,
                                        false
                                    )
                                },
                                tickets.version
                            ).asFallibleInstance()
                        }
                        is FallibleInstance.Error -> FallibleInstance.Error(unreadTicketIdDtoInstance.errorData)
                    }
                }
            }
        ).map { it.map { versioned -> versioned.data } }

    /**
     * Uses the same error order and unread rule as getTickets, but the templates always come from
     * the cache when present. The version of the ticket objects is dropped when they are mapped.
     */
    override fun getTicket(ticketId: String): Single<FallibleInstance<FullTicket>> =
        Single.zip(
            ticketsDataSource.getTicket("0", ticketId),
            getTemplateDtos(),
            getUnreadTicketIdDto(false),
            Function3 { ticketObjectsDtoInstance, templateGroupDtosInstance, unreadTicketIdDtoInstance ->
                val objectsAndTemplatesInstance: FallibleInstance<Pair<Versioned<TicketObjectsDTO>, List<TemplateGroupDTO>>> =
                    when (ticketObjectsDtoInstance) {
                        is FallibleInstance.Success -> when (templateGroupDtosInstance) {
                            is FallibleInstance.Success ->
                                (ticketObjectsDtoInstance.instance to templateGroupDtosInstance.instance).asFallibleInstance()
                            is FallibleInstance.Error -> FallibleInstance.Error(templateGroupDtosInstance.errorData)
                        }
                        is FallibleInstance.Error -> FallibleInstance.Error(ticketObjectsDtoInstance.errorData)
                    }
                objectsAndTemplatesInstance.flatMap { (objectsDto, templateGroups) ->
                    when (unreadTicketIdDtoInstance) {
                        is FallibleInstance.Success -> {
                            val unreadTicketIds = unreadTicketIdDtoInstance.instance
                            val templates = extractTemplates(templateGroups)

                            // When the ticket object is absent, the lookup compares each objectId
                            // with null.
                            val templateDto = templates.find { it.objectId == objectsDto.data.ticket?.templateId }
                            val parentDto = findParentOf(templateGroups, templateDto?.objectId)

                            dtoToDomain.mapFullTicket(
                                objectsDto.data,
                                templateDto,
                                parentDto,
                                unreadTicketIds
                            ).asFallibleInstance()
                        }
                        is FallibleInstance.Error -> FallibleInstance.Error(unreadTicketIdDtoInstance.errorData)
                    }
                }
            }
        )

    /**
     * Shared ending for ticket mutations. A successful ticket triggers a template load, so a
     * template failure replaces an otherwise successful mutation result. The ticket is matched to
     * its template and parent in the same way as in getTickets.
     */
    private fun mapTicket(source: Single<FallibleInstance<TicketDTO>>): Single<FallibleInstance<Ticket>> =
        source.flatMapInstance { ticketDto ->
            getTemplateDtos()
                .mapInstance { templateGroupsDto ->
                    val templateDto =
                        extractTemplates(templateGroupsDto).find { it.objectId == ticketDto.templateId }
                    val parentGroupDto = findParentOf(templateGroupsDto, templateDto?.objectId)

                    // No unread ids are passed, so the mapping here does not use unread state.
                    dtoToDomain.mapTicket(ticketDto, templateDto, parentGroupDto, null)
                        .asFallibleInstance()
                }
        }

    /**
     * The fields are converted to DTOs before the request. The files are attached only after the
     * create result is available, and mapping then moves to the computation scheduler.
     */
    override fun createTicket(
        templateName: String,
        caption: String,
        description: String,
        fields: List<TicketFieldValue>,
        attachedFiles: List<File>
    ): Single<FallibleInstance<Ticket>> =
        attachFiles(
            ticketsDataSource.createTicket(
                templateName,
                caption,
                description,
                fields.map(domainToDto::mapTicketFieldValue)
            ),
            attachedFiles
        ).observeOn(schedulerProvider.computationScheduler)
            .let(::mapTicket)

    /**
     * Follows the same path as createTicket, but the source is updateTicket for an existing
     * ticketId.
     */
    override fun updateTicket(
        ticketId: String,
        caption: String,
        description: String,
        fields: List<TicketFieldValue>,
        attachedFiles: List<File>
    ): Single<FallibleInstance<Ticket>> =
        attachFiles(
            ticketsDataSource.updateTicket(
                ticketId,
                caption,
                description,
                fields.map(domainToDto::mapTicketFieldValue)
            ),
            attachedFiles
        ).observeOn(schedulerProvider.computationScheduler)
            .let(::mapTicket)

    /**
     * The file list and this repository are handed to AttachFilesTicketMapper, which is used as
     * the mapping function for the ticket result.
     */
    private fun attachFiles(
        source: Single<FallibleInstance<TicketDTO>>,
        attachedFiles: List<File>
    ): Single<FallibleInstance<TicketDTO>> =
        source.flatMapInstance(AttachFilesTicketMapper(attachedFiles, this))

    /**
     * Publish, close and delete all return the ticket the server sends back, mapped through
     * mapTicket.
     */
    override fun publishTicket(ticketId: String): Single<FallibleInstance<Ticket>> =
        ticketsDataSource.publishTicket(ticketId)
            .observeOn(schedulerProvider.computationScheduler)
            .let(::mapTicket)

    override fun closeTicket(ticketId: String): Single<FallibleInstance<Ticket>> =
        ticketsDataSource.closeTicket(ticketId)
            .observeOn(schedulerProvider.computationScheduler)
            .let(::mapTicket)

    override fun deleteTicket(ticketId: String): Single<FallibleInstance<Ticket>> =
        ticketsDataSource.deleteTicket(ticketId)
            .observeOn(schedulerProvider.computationScheduler)
            .let(::mapTicket)

    /**
     * Message operations map only a success through mapMessage. An error passes through unchanged,
     * and no template or cache lookup is involved.
     */
    override fun createMessage(
        ticketId: String,
        messageText: String
    ): Single<FallibleInstance<TicketMessage>> =
        ticketsDataSource.createMessage(ticketId, messageText)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDtoInstance ->
                messageDtoInstance.map(dtoToDomain::mapMessage)
            }

    /**
     * Uses the same mapping as createMessage, with messageId naming an existing message.
     */
    override fun sendMessage(
        ticketId: String,
        messageId: String
    ): Single<FallibleInstance<TicketMessage>> =
        ticketsDataSource.sendMessage(ticketId, messageId)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDtoInstance ->
                messageDtoInstance.map(dtoToDomain::mapMessage)
            }

    override fun updateMessage(
        ticketId: String,
        messageId: String,
        messageText: String
    ): Single<FallibleInstance<TicketMessage>> =
        ticketsDataSource.updateMessage(ticketId, messageId, messageText)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDtoInstance ->
                messageDtoInstance.map(dtoToDomain::mapMessage)
            }

    override fun readMessage(
        ticketId: String,
        messageId: String
    ): Single<FallibleInstance<TicketMessage>> =
        ticketsDataSource.readMessage(ticketId, messageId)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDtoInstance ->
                messageDtoInstance.map(dtoToDomain::mapMessage)
            }

    override fun deleteMessage(
        ticketId: String,
        messageId: String
    ): Single<FallibleInstance<TicketMessage>> =
        ticketsDataSource.deleteMessage(ticketId, messageId)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDtoInstance ->
                messageDtoInstance.map(dtoToDomain::mapMessage)
            }

    /**
     * The document result is mapped with mapDocument on the computation scheduler, and an error
     * keeps its original data.
     */
    override fun attachDocument(
        ticketId: String,
        messageId: String,
        file: File
    ): Single<FallibleInstance<MessageDocument>> =
        ticketsDataSource.attachDocument(ticketId, messageId, file)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDocumentDtoInstance ->
                messageDocumentDtoInstance.map(dtoToDomain::mapDocument)
            }

    /**
     * Uses the same mapping as attachDocument, with the removed document's result from the server.
     */
    override fun deleteDocument(
        ticketId: String,
        messageId: String,
        documentId: String
    ): Single<FallibleInstance<MessageDocument>> =
        ticketsDataSource.deleteDocument(ticketId, messageId, documentId)
            .observeOn(schedulerProvider.computationScheduler)
            .map { messageDocumentDtoInstance ->
                messageDocumentDtoInstance.map(dtoToDomain::mapDocument)
            }

    /**
     * Returns the group that directly lists the template. Child subtrees of every group are
     * searched before the groups at the current level. Example: for groups [A with t, C whose
     * child D has t], the result is D, not A. Sequences stop at the first hit.
     */
    internal fun findParentOf(
        groups: List<TemplateGroupDTO>,
        templateItemId: String?
    ): TemplateGroupDTO? =
        if (templateItemId == null) {
            // A ticket without a matched template has no parent group.
            null
        } else {
            groups
                .asSequence()
                .mapNotNull {
                    // The recursion returns a non-null group only when some descendant lists the
                    // template, so mapNotNull keeps only real matches.
                    findParentOf(
                        it.children,
                        templateItemId
                    )
                }
                .firstOrNull()
                ?: groups
                    .asSequence()
                    .firstOrNull { group ->
                        group.templates?.any { it.objectId == templateItemId } == true
                    }
        }
}
