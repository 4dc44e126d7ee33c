/*
 * Models one support-ticket comment for display, either as plain text or as an attachment in one
 * of three download states, each tagged with the side it came from. Instances are built from the
 * ticket DTOs through companion factories. For attachments, the factory picks the state from the
 * caller's downloading flag and whether the attachments manager already returns a local file.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.customer_support.model.Ticket
import com.meldalor.utils.AttachmentsManager
import java.io.File
import java.io.Serializable

sealed class CommentVO(val source: Source) : Serializable {
    enum class Source {
        PRIMARY, INCOMING, OUTGOING
    }

    class Text
    /**
     * The private constructor means Text values come only from fromDTO, which copies just the
     * message.
     */
    private constructor(source: Source, val message: String) :
        CommentVO(source) {
        companion object {
            fun fromDTO(
                comment: Ticket.Comment,
                source: Source
            ) = Text(source, comment.message)
        }
    }

    sealed class Attachment
    private constructor(source: Source, val name: String) :
        CommentVO(source) {

        class NotDownloaded(source: Source, val id: Long, name: String) :
            Attachment(source, name)

        class Downloading(source: Source, name: String) :
            Attachment(source, name)

        class Downloaded(source: Source, val file: File, name: String) :
            Attachment(source, name)

        companion object {
            fun fromDTO(
                attachment: Ticket.File,
                attachmentsManager: AttachmentsManager,
                isDownloading: Boolean,
                source: Source
            ): Attachment {
                // An active download takes precedence over a cached file. Otherwise a file
                // returned by attachmentsManager gives Downloaded, and a null lookup falls back to
                // NotDownloaded, the only state that keeps the attachment id.
                return if (isDownloading) {
                    Downloading(source, attachment.name)
                } else {
                    attachmentsManager.get(attachment)
                        ?.let { downloadedFile ->
                            Downloaded(source, downloadedFile, attachment.name)
                        }
                        ?: NotDownloaded(source, attachment.id, attachment.name)
                }
            }
        }
    }
}
