/*
 * Converts network DTOs for support tickets, their templates, messages, attachments and related
 * objects into the domain model. Ticket mapping is the core step; a filtering overload and the
 * full-ticket builder both delegate to it, and the full-ticket builder adds field values, messages
 * and linked objects. Template groups are mapped recursively: virtual groups are dissolved into
 * their parent's list and groups left without templates are dropped. Template field kinds are
 * resolved by one shared method, which both template mapping and ticket field value mapping use.
 * The injected parser handles rich-text message bodies, and the app's debug flag turns unknown
 * field kinds into exceptions.
 */
package com.meldalor.tickets.commons.domain.internal

import com.welmedor.rtparser.base.api.IRTParser
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.tickets.api.domain.ClubInfo
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.LoyaltyActionInfo
import com.meldalor.tickets.api.domain.MessageDocument
import com.meldalor.tickets.api.domain.OperationInfo
import com.meldalor.tickets.api.domain.TemplateField
import com.meldalor.tickets.api.domain.TemplateItem
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.api.domain.UnreadTicketIds
import com.meldalor.tickets.commons.network.dto.MessageDocumentDTO
import com.meldalor.tickets.commons.network.dto.TemplateDTO
import com.meldalor.tickets.commons.network.dto.TemplateGroupDTO
import com.meldalor.tickets.commons.network.dto.TicketDTO
import com.meldalor.tickets.commons.network.dto.TicketFieldValueDTO
import com.meldalor.tickets.commons.network.dto.TicketMessageDTO
import com.meldalor.tickets.commons.network.dto.TicketObjectsDTO
import com.meldalor.tickets.commons.network.dto.UnreadTicketIdsDTO
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class TicketsMapperDtoToDomain(
    private val rtParser: IRTParser,
    private val appMetaInfo: IAppMetaInfo
) {

    /**
     * Prefers the template's caption over the ticket's own. The parent caption is omitted when the
     * group is virtual. The state is null for any unrecognised string. The unread flag is true
     * only when the unread list exists and contains this ticket's id.
     */
    fun mapTicket(
        ticketDto: TicketDTO,
        templateDto: TemplateDTO?,
        parentTemplateGroupDto: TemplateGroupDTO?,
        unreadTicketIdsDto: UnreadTicketIdsDTO?
    ): Ticket {
        return Ticket(
            id = ticketDto.objectId,
            templateId = ticketDto.templateId,
            hasExistingTemplate = templateDto != null,
            caption = templateDto?.caption ?: ticketDto.caption,
            parentCaption = parentTemplateGroupDto?.takeIf { !it.virtualGroup }?.caption,
            description = ticketDto.description,
            createdDate = ticketDto.createTime,
            lastActivityDate = ticketDto.lastActivityTime,
            state = ticketDto.state.mapState(),
            maxTicketMessagesCount = templateDto?.settings?.maxTicketMessagesCount,
            maxMessageDocumentsCount = templateDto?.settings?.maxMessageDocumentsCount,
            hasUnreadMessages = unreadTicketIdsDto?.tickets?.contains(ticketDto.objectId) == true
        )
    }

    /**
     * A call with only the first four arguments resolves to the overload above, because Kotlin
     * prefers the candidate that needs no default values. This version is reached only when at
     * least one flag is passed, and it returns null for a filtered-out ticket.
     */
    fun mapTicket(
        dto: TicketDTO,
        templateDto: TemplateDTO?,
        parentTemplateGroupDto: TemplateGroupDTO?,
        unreadTicketIdsDto: UnreadTicketIdsDTO?,
        excludeDeleted: Boolean = false,
        excludeDraft: Boolean = false
    ): Ticket? {
        if (excludeDeleted && dto.deleted) return null
        // An unknown state maps to null rather than DRAFT, so such tickets are never excluded
        // here.
        if (excludeDraft && dto.state.mapState() == TicketState.DRAFT) return null
        return mapTicket(dto, templateDto, parentTemplateGroupDto, unreadTicketIdsDto)
    }

    /**
     * Matching is exact and case-sensitive. For example, "Closed" yields null, not CLOSED.
     */
    private fun String.mapState(): TicketState? {
        return when (this) {
            "draft" -> TicketState.DRAFT
            "inProgress" -> TicketState.IN_PROGRESS
            "userSide" -> TicketState.OPERATOR_SIDE
            "clientSide" -> TicketState.CLIENT_SIDE
            "closed" -> TicketState.CLOSED
            else -> null
        }
    }

    /**
     * Each group can yield zero items, one Group, or several hoisted children when it is virtual.
     * The results are flattened and then stably sorted by sortOrder, so hoisted children
     * interleave with their new siblings. This method and mapTemplateGroup call each other to walk
     * the nested children.
     */
    fun mapTemplateGroups(
        dtos: List<TemplateGroupDTO>,
        excludeHiddenTemplates: Boolean
    ): List<TemplateItem> {
        return dtos
            .map { mapTemplateGroup(it, excludeHiddenTemplates) }
            .flatten()
            .sortedBy { it.sortOrder }
    }

    private fun mapTemplateGroup(dto: TemplateGroupDTO, excludeHiddenTemplates: Boolean): List<TemplateItem> {
        // Subgroup items come first, already sorted among themselves. Templates are appended after
        // them in input order and are not re-sorted within this group. Hidden templates are
        // removed before the exclusion check below.
        val children = mapTemplateGroups(dto.children, excludeHiddenTemplates) +
            dto.templates
                .orEmpty()
                .mapNotNull { mapTemplate(it, excludeHiddenTemplates) }

        return when {
            // all() returns true on an empty list, so a group with no surviving children
            // disappears. For example, a group whose only subgroup held nothing but hidden
            // templates gets an empty child list and is dropped.
            children.all(::mustBeExcluded) -> emptyList()
            // Virtual groups contribute no node of their own; their children take the group's
            // place in the parent list.
            dto.virtualGroup -> children
            else -> listOf(
                TemplateItem.Group(
                    id = dto.objectId,
                    parentObjectId = dto.parent,
                    caption = dto.caption,
                    sortOrder = dto.sortOrder,
                    children = children
                )
            )
        }
    }

    // A group is excluded when it has no children or all of its children are excluded
    private fun mustBeExcluded(item: TemplateItem): Boolean {
        // Templates are never excluded. Groups are checked recursively, so nesting of any depth
        // that ends without a template counts as empty.
        return when (item) {
            is TemplateItem.Template -> false
            is TemplateItem.Group -> item.children.isEmpty() || item.children.all(::mustBeExcluded)
        }
    }

    /**
     * Hidden templates are dropped only when requested, and the two listed template names are kept
     * even then. A null hidden value counts as not hidden.
     */
    private fun mapTemplate(dto: TemplateDTO, excludeHidden: Boolean): TemplateItem.Template? {
        if (excludeHidden &&
            dto.hidden == true &&
            dto.templateName !in listOf(
                "verification",
                "promoVIP"
            )
        ) return null

        // Field kinds that cannot be resolved are dropped from the list. Tag checks need an exact
        // string match.
        return TemplateItem.Template(
            id = dto.objectId,
            caption = dto.caption,
            sortOrder = dto.sortOrder,
            name = dto.templateName,
            fields = dto.fields.mapNotNull(::mapTemplateField),
            maxTicketMessagesCount = dto.settings?.maxTicketMessagesCount,
            maxMessageDocumentsCount = dto.settings?.maxMessageDocumentsCount,
            isHidden = dto.hidden ?: false,
            descriptionCaption = dto.settings?.descriptionCaption,
            hasNoDescription = dto.tags?.contains("hasNoDescription") ?: false,
            attachmentRequired = dto.tags?.contains("attachmentRequired") ?: false
        )
    }

    /**
     * valueKind arrives as a string code from "1" to "6". Any other code throws in debug builds
     * and yields null in release builds.
     */
    private fun mapTemplateField(dto: TemplateDTO.Field): TemplateField? {
        return when (dto.valueKind) {
            "1" -> TemplateField.Bet(dto.fieldId, dto.caption, dto.description, dto.isOptional)
            "2" -> TemplateField.Operation(dto.fieldId, dto.caption, dto.description, dto.isOptional)
            "3" -> TemplateField.Club(dto.fieldId, dto.caption, dto.description, dto.isOptional)
            "4" -> TemplateField.AdditionalInfo(dto.fieldId, dto.caption, dto.description, dto.isOptional)
            "5" -> TemplateField.Promo(dto.fieldId, dto.caption, dto.description, dto.isOptional)
            "6" -> TemplateField.DateTime(dto.fieldId, dto.caption, dto.description, dto.isOptional)
            else -> {
                // ignore unknown fields
                if (appMetaInfo.isDebug) throw UnsupportedOperationException("Unsupported field.valueKind = ${dto.valueKind}")
                // Callers use mapNotNull or a null branch, so an unknown field is silently
                // skipped.
                null
            }
        }
    }

    /**
     * The template field with the same fieldId decides which value type is expected. Each branch
     * returns null when its required value is missing or unparsable. For example, clubId "12"
     * becomes 12, while "abc" gives null.
     */
    fun mapTicketField(field: TicketFieldValueDTO, templateDto: TemplateDTO): TicketFieldValue? {
        val templateField = templateDto.fields.firstOrNull { it.fieldId == field.fieldId } ?: return null
        return when (mapTemplateField(templateField)) {
            is TemplateField.Bet -> {
                val couponId = field.couponId ?: return null
                TicketFieldValue.Bet(field.fieldId, couponId)
            }
            is TemplateField.Club -> {
                val clubId = field.clubId?.toIntOrNull() ?: return null
                TicketFieldValue.Club(field.fieldId, clubId)
            }
            is TemplateField.Operation -> {
                val saldoId = field.saldoId?.toLongOrNull() ?: return null
                val operationId = field.operationIndex ?: return null
                // The operation index is stored as a string in the domain value.
                TicketFieldValue.Operation(field.fieldId, saldoId, operationId.toString())
            }
            is TemplateField.Promo -> {
                val promoId = field.promoId ?: return null
                TicketFieldValue.Promo(field.fieldId, promoId)
            }
            is TemplateField.DateTime -> {
                val timeValue = field.timeValue?.toLongOrNull() ?: return null
                // DateTime and AdditionalInfo values also carry the template field's caption.
                TicketFieldValue.DateTime(field.fieldId, templateField.caption, timeValue)
            }
            is TemplateField.AdditionalInfo -> {
                val additionalInfo = field.additionalInfo ?: return null
                TicketFieldValue.AdditionalInfo(field.fieldId, templateField.caption, additionalInfo)
            }
            // Reached only in release builds, since debug builds have already thrown for an
            // unknown kind.
            null -> null
        }
    }

    /**
     * The ticket object must be present. Field values are produced only when a template is known,
     * because the template defines how each field is read.
     */
    fun mapFullTicket(
        ticketDto: TicketObjectsDTO,
        templateDto: TemplateDTO?,
        parentTemplateGroupDto: TemplateGroupDTO?,
        unreadTicketIdsDto: UnreadTicketIdsDTO
    ): FullTicket {
        // Throws NullPointerException when the response carries no ticket.
        val ticketDTO = ticketDto.ticket!!
        // This resolves to the non-filtering overload, so deleted and draft tickets are still
        // mapped.
        val ticket = mapTicket(ticketDTO, templateDto, parentTemplateGroupDto, unreadTicketIdsDto)
        return FullTicket(
            ticket = ticket,
            fields = if (templateDto == null) emptyList() else ticketDTO.fields
                .orEmpty()
                .mapNotNull { mapTicketField(it, templateDto) },
            messages = ticketDto.messages.orEmpty().map { mapMessage(it) },
            documents = ticketDto.documents.orEmpty().map { mapDocument(it) },
            operations = ticketDto.operations.orEmpty().map { mapOperation(it) },
            coupons = ticketDto.coupons.orEmpty(),
            clubs = ticketDto.clubs.orEmpty().map { mapClub(it) },
            loyaltyActions = ticketDto.loyaltyActions.orEmpty().map { mapLoyaltyAction(it) }
        )
    }

    /**
     * The message is rich text only when messageJson is present and has a "children" entry.
     * Otherwise messageText is used as plain text.
     */
    fun mapMessage(dto: TicketMessageDTO): TicketMessage {
        return TicketMessage(
            id = dto.objectId,
            messageContent = if (dto.messageJson?.has("children") == true) {
                TicketMessage.MessageContent.RichText(rtParser.parseRichText(dto.messageJson))
            } else {
                TicketMessage.MessageContent.PlainText(dto.messageText)
            },
            createdMillis = dto.createTime,
            isSent = dto.sent,
            isDeleted = dto.deleted,
            sendMillis = dto.sendTime,
            readMillis = dto.readTime,
            isFromClient = dto.fromClient
        )
    }

    /**
     * isFromClient is set to true for every document, whatever the DTO holds.
     */
    fun mapDocument(dto: MessageDocumentDTO): MessageDocument {
        return MessageDocument(
            id = dto.documentId,
            messageId = dto.messageId,
            createdMillis = dto.createTime,
            isFromClient = true,
            documentName = dto.documentName
        )
    }

    fun mapUnreadTicketIds(dto: UnreadTicketIdsDTO): UnreadTicketIds {
        return UnreadTicketIds(
            count = dto.count,
            ticketIds = dto.tickets
        )
    }

    /**
     * Time arrives in seconds and is converted to milliseconds, so 90 becomes 90000. The three
     * amounts are wrapped in BigDecimal.
     */
    private fun mapOperation(dto: TicketObjectsDTO.Operation): OperationInfo {
        return OperationInfo(
            marker = dto.marker,
            operationId = dto.operationId,
            saldoId = dto.saldoId,
            timeMillis = TimeUnit.SECONDS.toMillis(dto.timeSeconds),
            kind = dto.kind,
            sum = BigDecimal.valueOf(dto.sum),
            bonusSum = BigDecimal.valueOf(dto.bonusSum),
            holdSum = BigDecimal.valueOf(dto.holdSum)
        )
    }

    /**
     * Copies only the geo id and address.
     */
    private fun mapClub(dto: TicketObjectsDTO.Club): ClubInfo {
        return ClubInfo(
            geoId = dto.geoId,
            address = dto.address
        )
    }

    /**
     * Copies only the promo id and title.
     */
    private fun mapLoyaltyAction(dto: TicketObjectsDTO.LoyaltyAction): LoyaltyActionInfo {
        return LoyaltyActionInfo(
            promoId = dto.promoId,
            title = dto.title
        )
    }
}
