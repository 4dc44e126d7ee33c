/*
 * Sealed pair of events: download an attachment by URL, or reload one by its id.
 */
package com.meldalor.feature.chat.api.domain.event

sealed class InternalChatMessageEvent {

    data class DownloadAttachment(val url: String, val fileName: String?) : InternalChatMessageEvent()

    data class ReloadAttachment(val id: String) : InternalChatMessageEvent()

}
