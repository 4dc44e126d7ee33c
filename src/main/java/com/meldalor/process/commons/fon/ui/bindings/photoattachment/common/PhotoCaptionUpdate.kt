/*
 * Carries an optional caption text together with the source that produced the change.
 */
package com.meldalor.process.commons.fon.ui.bindings.photoattachment.common

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.process.commons.ui.binding.text.common.FieldUpdateSource

data class PhotoCaptionUpdate(
    val caption: IStringVO?,
    val source: FieldUpdateSource
)
