/*
 * Carries an optional caption click handler together with the source of the change.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.common

import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource

data class PhotoCaptionClickListenerUpdate(
    val listener: (() -> Unit)?,
    val source: FieldUpdateSource
)
