/*
 * Serializable value object carrying a replaceable list of event-quote pairs.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.Quote

import java.io.Serializable

data class SingleBetPayloadVO(
    var data: List<Pair<Event, Quote>>
) : Serializable
