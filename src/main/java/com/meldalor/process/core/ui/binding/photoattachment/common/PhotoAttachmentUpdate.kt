/*
 * Pairs a nullable photo file with the FieldUpdateSource that produced the change.
 */
package com.meldalor.process.core.ui.binding.photoattachment.common

import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource

import java.io.File

data class PhotoAttachmentUpdate(
    val file: File?,
    val source: FieldUpdateSource
)
