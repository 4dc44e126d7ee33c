/*
 * Models chat items as a sealed hierarchy, so a when over it covers exactly Message, File and
 * SystemMessage. Each item carries an id and a timestamp, and only user messages record the
 * visitor flag and an optional display name.
 */
package com.meldalor.chat.domain.data

sealed class ChatItemModel {
    abstract val id: String
    abstract val timestamp: Long
    sealed class UserMessage : ChatItemModel() {
        abstract val isVisitor: Boolean
        abstract val displayName: String?

        data class Message(
            override val id: String,
            override val isVisitor: Boolean,
            override val timestamp: Long,
            override val displayName: String? = null,
            val message: String
        ) : UserMessage()

        /**
         * Holds FileInfo instead of text; displayName defaults to null, as in Message.
         */
        data class File(
            override val id: String,
            override val isVisitor: Boolean,
            override val timestamp: Long,
            override val displayName: String? = null,
            val fileInfo: FileInfo
        ) : UserMessage()
    }

    /**
     * Has no sender fields, so code reading isVisitor or displayName must match UserMessage first.
     */
    data class SystemMessage(
        override val id: String,
        override val timestamp: Long,
        val message: String
    ) : ChatItemModel()
}
