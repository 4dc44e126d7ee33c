/*
 * Receives line type selections from outside; callers can check isActive first.
 */
package com.meldalor.line.api.ui

import com.meldalor.core.sportbook.api.event.LineType

interface ILineTypeExternalChangeConsumer {

    val isActive: Boolean

    fun selectLineType(lineType: LineType)

}
