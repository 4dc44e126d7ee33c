/*
 * Pairs a nullable caption with the FieldUpdateSource that produced this caption change.
 */
package com.meldalor.process.core.ui.binding.photoattachment.common

import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.binding.text.common.FieldUpdateSource

data class PhotoCaptionUpdate(
    val caption: StringVO?,
    val source: FieldUpdateSource
)
