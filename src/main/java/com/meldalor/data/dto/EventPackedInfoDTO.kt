/*
 * Packs a line type, an event and an optional subevent into one serializable object.
 */
package com.meldalor.data.dto

import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import java.io.Serializable

class EventPackedInfoDTO(
        val lineType: LineType,
        val event: Event,
        val subevent: Event?
) : Serializable
