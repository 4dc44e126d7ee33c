/*
 * Gson model of a support ticket. Raw JSON values are kept in private fields, and public
 * properties derive what the UI needs: names that fall back to codes, a parsed status, and lists
 * that are never null. Nested classes describe comments, attached files and upload settings.
 */
package com.meldalor.tickets.commons.network.support.data

import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Ticket(
    val id: Long,
    val date: Long,
    @SerializedName("unread")
    val hasUnreadComments: Boolean,
    @SerializedName("type")
    private val unresolvedType: String,
    @SerializedName("theme")
    private val unresolvedTheme: String,
    @SerializedName("typeName")
    private val resolvedType: String?,
    @SerializedName("themeName")
    private val resolvedTheme: String?,
    @SerializedName("status")
    private val statusValue: String,
    val fields: List<Field>,
    @SerializedName("supportCommentUpload")
    val supportsFileUpload: Boolean,
    @SerializedName("comments")
    private val _comments: List<Comment>?,
    val files: List<File>?,
    val settings: Settings?
) {
    /**
     * date is in seconds; for example, 90 becomes 90000 milliseconds.
     */
    fun getTimestampMillis(): Long {
        return date * 1000
    }

    /**
     * The readable typeName is used when present; if it is null or "", the raw type value is
     * returned.
     */
    val type: String
        get() {
            return if (resolvedType.isNullOrEmpty()) unresolvedType
            else resolvedType
        }

    /**
     * Same fallback as type: themeName if it is not empty, otherwise the raw theme.
     */
    val theme: String
        get() {
            return if (resolvedTheme.isNullOrEmpty()) unresolvedTheme
            else resolvedTheme
        }

    /**
     * null when the status string matches no TicketStatus jsonValue.
     */
    val status: TicketStatus?
        get() = TicketStatus.fromJsonValue(statusValue)

    /**
     * A missing comments array gives a new empty list, not null.
     */
    val comments: List<Comment>
        get() = _comments ?: ArrayList()

    class Comment(
        val date: Long,
        val author: String,
        val message: String?,
        @SerializedName("unread")
        val isUnread: Boolean,
        val files: List<File>
    ) : Serializable {
        // Converts comment seconds to milliseconds, as in the ticket-level method.
        fun getTimestampMillis(): Long {
            return date * 1000
        }
    }

    class File(
        val id: Long,
        val name: String,
        val base64: String
    ) : Serializable {
        /**
         * Two Files are equal when id.toInt() matches; name and base64 are ignored, so sets and
         * distinct() treat files with the same id as one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is File) return false
            return hashCode() == other.hashCode()
        }

        override fun hashCode(): Int = id.toInt()
    }

    class Settings(
        @SerializedName("maxFileSize")
        val maxFileSizeBytes: Long,
        @SerializedName("allowedFileExt")
        private val _allowedFileExtensions: List<String>?
    ) : Serializable {
        /**
         * A missing allowedFileExt array gives an empty list.
         */
        val allowedFileExtensions: List<String>
            get() = _allowedFileExtensions ?: emptyList()
    }
}
