/*
 * Holds a command group's readiness, delay and commands as parsed by Gson; a missing or empty list
 * reads as the catch-all pattern.
 */
package com.meldalor.loadbalancer.commons.data

import com.google.gson.annotations.SerializedName

class CommandGroupState(
    val ready: Boolean,
    val delay: Long,
    @SerializedName("commandList")
    private val _commandList: List<String>?
) {
    val commandList: List<String>
        get() {
            return if (_commandList.isNullOrEmpty()) listOf("\\/*") else _commandList
        }
}
