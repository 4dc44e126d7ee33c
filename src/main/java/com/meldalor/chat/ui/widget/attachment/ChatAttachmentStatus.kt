/*
 * Upload states that choose which overlay the attachment widget shows.
 */
package com.meldalor.chat.ui.widget.attachment

enum class ChatAttachmentStatus {
    LOADING,
    SUCCESS,
    ERROR
}
