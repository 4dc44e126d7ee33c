/*
 * Groups the caption, caption click listener, photo file update and photo type describing one
 * photo field.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.common

import com.meldalor.photo.api.data.PhotoType

data class PhotoAttachmentViewInfo(
    val caption: PhotoCaptionUpdate,
    val captionClickListener: PhotoCaptionClickListenerUpdate,
    val file: PhotoAttachmentUpdate,
    val photoType: PhotoType
)
