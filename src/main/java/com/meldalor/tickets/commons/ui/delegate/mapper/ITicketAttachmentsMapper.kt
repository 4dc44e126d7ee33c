/*
 * Declares how attachment limits become info messages and how picked files become view objects.
 */
package com.meldalor.tickets.commons.ui.delegate.mapper

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.tickets.commons.ui.delegate.internal.TicketMessagesUsage
import com.meldalor.tickets.commons.ui.vo.InfoMessage

import java.io.File

interface ITicketAttachmentsMapper {

    /**
     * Takes the usage, current count, optional count and size limits, and flags for whether all
     * sizes and extensions are allowed.
     */
    fun getInfoMessages(
        usage: TicketMessagesUsage,
        currentMessagesCount: Int,
        maxAttachmentsCount: Int?,
        attachmentMaxSize: Int?,
        allFileMaxSizesAllowed: Boolean,
        allFileExtensionsAllowed: Boolean
    ): List<InfoMessage>

    /**
     * Both limits default to null, so a caller may pass only the files.
     */
    fun mapAttachments(
        files: List<File>,
        maxAttachmentsCount: Int? = null,
        maxAttachmentSize: Int? = null
    ): List<IViewObject>
}
