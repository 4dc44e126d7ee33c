/*
 * Models attachment hint states; each subclass passes an error flag that defaults to false.
 */
package com.meldalor.tickets.commons.ui.vo

sealed class AttachmentInfoState(val hasError: Boolean) {

    class MaxFileSizeInfoState(
        hasError: Boolean = false,
        val maxFileSize: Int
    ) : AttachmentInfoState(hasError)

    /**
     * Unlike the size state, this state's limit is nullable.
     */
    class MaxAttachmentCountInfoState(
        hasError: Boolean = false,
        val maxAttachmentsCount: Int?
    ) : AttachmentInfoState(hasError)

    class ExtensionInfoState(
        hasError: Boolean = false
    ) : AttachmentInfoState(hasError)
}
