/*
 * Turns picked files into attachment view objects and builds the info lines about ticket limits.
 * mapAttachments pairs each file with its preview type, flags files past the count limit or
 * failing the size check, and picks a thumbnail or a generic icon. getInfoMessages builds its list
 * by inserting at fixed indices taken from two private ordinal enums. A message whose rule is
 * broken is inserted at index 0 instead, so it rises above the others. The class has no fields, so
 * calls share no state.
 */
package com.meldalor.tickets.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.satisfiesConstraints
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.core.support.api.ui.preview.PreviewUtils
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentStatus
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentVO
import com.meldalor.tickets.commons.R
import com.meldalor.tickets.commons.ui.delegate.internal.TicketMessagesUsage
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketAttachmentsMapper
import com.meldalor.tickets.commons.ui.vo.InfoMessage
import com.meldalor.tickets.commons.ui.vo.InfoMessageErrorTextCharSequenceVO
import com.meldalor.tickets.commons.ui.vo.InfoMessageTitleValueCharSequenceVO

import java.io.File

import javax.inject.Inject

class TicketAttachmentsMapper @Inject constructor() : ITicketAttachmentsMapper {

    /**
     * One entry per input file, in the same order, and an empty list gives an empty result. A null
     * maxAttachmentsCount disables the count check, and the size check is left to
     * satisfiesConstraints.
     */
    override fun mapAttachments(
        files: List<File>,
        maxAttachmentsCount: Int?,
        maxAttachmentSize: Int?
    ): List<IViewObject> {
        // The preview type is resolved once per file, from its extension alone.
        return files.map {
            FileInfo(
                file = it,
                previewInfo = PreviewUtils.getFileTypeByExtension(it.extension)
            )
        }.mapIndexed { i, info ->
            val isExceeded: Boolean =
                (maxAttachmentsCount != null && i >= maxAttachmentsCount)
                        || !info.file.satisfiesConstraints(maxAttachmentSize)
            // With maxAttachmentsCount = 3 and five files, indices 3 and 4 get hasError true.
            // Status stays SUCCESS, so the error is carried only by hasError. The id joins the
            // index and the name, so two files with the same name still get distinct ids.
            ChatAttachmentVO(
                id = "attachment_${i}_${info.file.name}",
                image = when (info.previewInfo) {
                    // Only IMAGE previews show the file itself; every other type gets the generic
                    // file icon with a tint attribute.
                    PreviewFileType.IMAGE -> IImageVO.PathResource(info.file)
                    else -> IImageVO.Resource(
                        resId = R.drawable.ic_attachment_file,
                        tint = IColorVO.Attribute(R.attr.color_grey_700_40)
                    )
                },
                previewFileType = info.previewInfo,
                status = ChatAttachmentStatus.SUCCESS,
                file = info.file,
                hasError = isExceeded
            )
        }
    }

    /**
     * In both branches a null attachmentMaxSize is passed to the size string as 10.
     */
    override fun getInfoMessages(
        usage: TicketMessagesUsage,
        currentMessagesCount: Int,
        maxAttachmentsCount: Int?,
        attachmentMaxSize: Int?,
        allFileMaxSizesAllowed: Boolean,
        allFileExtensionsAllowed: Boolean
    ): List<InfoMessage> = buildList {
        when (usage) {
            // Extensions go in at 0, then size at 1, or at 0 when not all sizes are allowed. If
            // only sizes fail, the result is [size, extensions]. If only extensions fail, it stays
            // [extensions, size], because both of its indices are 0.
            TicketMessagesUsage.Infinite -> {
                val extensionsMessage = InfoMessage(
                    text = InfoMessageTitleValueCharSequenceVO(
                        title = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_extensions_title
                        ),
                        value = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_extensions_value
                        ),
                        isError = !allFileExtensionsAllowed
                    )
                )
                val sizeMessage = InfoMessage(
                    text = InfoMessageTitleValueCharSequenceVO(
                        title = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_size_title
                        ),
                        value = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_size_value,
                            params = arrayOf(attachmentMaxSize ?: 10)
                        ),
                        isError = !allFileMaxSizesAllowed
                    )
                )
                add(
                    InfiniteMessageOrdinal.ALLOWED_FILES_EXTENSIONS.originalPosition.takeIf {
                        allFileExtensionsAllowed
                    } ?: InfiniteMessageOrdinal.TO_TOP.originalPosition,
                    element = extensionsMessage
                )
                add(
                    InfiniteMessageOrdinal.MAX_FILE_SIZE.originalPosition.takeIf {
                        allFileMaxSizesAllowed
                    } ?: InfiniteMessageOrdinal.TO_TOP.originalPosition,
                    element = sizeMessage
                )
            }
            is TicketMessagesUsage.Info -> {
                // Zero and negative counts both land here; the list then holds only the
                // no-messages error, and the other limits are skipped.
                if (usage.messagesLeftCount < 1) {
                    add(
                        InfoMessage(
                            text = InfoMessageErrorTextCharSequenceVO(
                                errorTextResId = R.string.ticket_info_no_available_messages_2
                            )
                        )
                    )
                    return@buildList
                }
                val messagesCount = usage.messagesLeftCount
                // Zero attachments left still counts as available; only a negative count marks the
                // attachments line as an error.
                val isAttachmentsAvailable = usage.attachmentsLeftCount >= 0
                val messagesMessage = InfoMessage(
                    text = InfoMessageTitleValueCharSequenceVO(
                        title = IStringVO.Resource(
                            resId = R.string.ticket_info_available_messages_2
                        ),
                        value = IStringVO.Plain(messagesCount.toString()),
                        isError = false
                    )
                )
                val attachmentsMessage = InfoMessage(
                    text = InfoMessageTitleValueCharSequenceVO(
                        title = IStringVO.Resource(
                            resId = R.string.ticket_info_available_attachments
                        ),
                        value = IStringVO.Plain(maxAttachmentsCount.toString()),
                        isError = !isAttachmentsAvailable
                    )
                )
                val extensionsMessage = InfoMessage(
                    text = InfoMessageTitleValueCharSequenceVO(
                        title = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_extensions_title
                        ),
                        value = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_extensions_value
                        ),
                        isError = !allFileExtensionsAllowed
                    )
                )
                val sizeMessage = InfoMessage(
                    text = InfoMessageTitleValueCharSequenceVO(
                        title = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_size_title
                        ),
                        value = IStringVO.Resource(
                            resId = R.string.ticket_info_available_file_size_value,
                            params = arrayOf(attachmentMaxSize ?: 10)
                        ),
                        isError = !allFileMaxSizesAllowed
                    )
                )
                // Insertions run in this order, and the list grows by one each time, so every
                // index is at most the current size and never throws. Failed lines go to 0, so
                // later failures sit above earlier ones. With attachments, extensions and size all
                // failing, the result is [size, extensions, attachments, messages].
                add(
                    InfoMessageOrdinal.MAX_ALLOWED_MESSAGES.originalPosition,
                    element = messagesMessage
                )
                add(
                    InfoMessageOrdinal.MAX_ALLOWED_FILES.originalPosition.takeIf {
                        isAttachmentsAvailable
                    } ?: InfoMessageOrdinal.TO_TOP.originalPosition,
                    element = attachmentsMessage
                )
                add(
                    InfoMessageOrdinal.ALLOWED_FILES_EXTENSIONS.originalPosition.takeIf {
                        allFileExtensionsAllowed
                    } ?: InfoMessageOrdinal.TO_TOP.originalPosition,
                    element = extensionsMessage
                )
                add(
                    InfoMessageOrdinal.MAX_FILE_SIZE.originalPosition.takeIf {
                        allFileMaxSizesAllowed
                    } ?: InfoMessageOrdinal.TO_TOP.originalPosition,
                    element = sizeMessage
                )
            }
        }
    }

    /**
     * Pairs a file with its preview type so the extension lookup is done once per file.
     */
    private class FileInfo(
        val file: File,
        val previewInfo: PreviewFileType
    )

    /**
     * Values are insertion indices for MutableList.add, applied in sequence, not final positions;
     * TO_TOP shares index 0 with the first entry.
     */
    private enum class InfiniteMessageOrdinal(val originalPosition: Int) {
        TO_TOP(0),
        ALLOWED_FILES_EXTENSIONS(0),
        MAX_FILE_SIZE(1)
    }

    /**
     * Each index equals the list size at the moment of its insertion in the Info branch, so an
     * entry that is not moved to the top is appended.
     */
    private enum class InfoMessageOrdinal(val originalPosition: Int) {
        TO_TOP(0),
        MAX_ALLOWED_MESSAGES(0),
        MAX_ALLOWED_FILES(1),
        ALLOWED_FILES_EXTENSIONS(2),
        MAX_FILE_SIZE(3)
    }
}
