/*
 * Pairs an optional photo file with the source that produced this update.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.common

import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource
import java.io.File

data class PhotoAttachmentUpdate(
    val file: File?,
    val source: FieldUpdateSource
)
