/*
 * Pairs an event type with its parameter map for sending to the click stream.
 */
package com.meldalor.analytics.common.controller.internal.clickstream

data class ClickStreamEvent(
        val type: String,
        val params: Map<String, Any>,
)
