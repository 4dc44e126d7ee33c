/*
 * Lists the three states an attachment can be in: loading, loaded or failed.
 */
package com.meldalor.core.support.api.ui.vo.attachment

enum class ChatAttachmentStatus {
    LOADING,
    SUCCESS,
    ERROR,
}
