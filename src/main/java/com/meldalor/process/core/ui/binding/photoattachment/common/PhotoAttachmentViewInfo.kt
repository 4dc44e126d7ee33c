/*
 * Holds the latest caption and file updates, each tagged with its source.
 */
package com.meldalor.process.core.ui.binding.photoattachment.common

data class PhotoAttachmentViewInfo(
    val caption: PhotoCaptionUpdate,
    val file: PhotoAttachmentUpdate
)
