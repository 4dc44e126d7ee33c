/*
 * Single internal event asking to download the attachment at url.
 */
package com.meldalor.chat.domain.event

sealed class InternalChatMessageEvent {
    data class DownloadAttachment(val url: String) : InternalChatMessageEvent()
}
