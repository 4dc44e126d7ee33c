/*
 * Gson model of timeout timing fields, all nullable and named as in the JSON.
 */
package com.meldalor.event.commons.network.dto

class TimeoutDTO(
        val start_ts: Int?,
        val server_ts: Int?,
        val duration: Int?,
        val ended_period: Int?
)
