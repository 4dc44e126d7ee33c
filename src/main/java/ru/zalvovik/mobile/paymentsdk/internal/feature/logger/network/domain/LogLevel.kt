/*
 * Names six serializable log levels, each written as its lowercase name and ranked by severity
 * from 0 upward.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.logger.network.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class LogLevel(val label: String, val severity: Int) {
    @SerialName("verbose")
    VERBOSE("verbose", 0),

    @SerialName("debug")
    DEBUG("debug", 1),

    @SerialName("info")
    INFO("info", 2),

    @SerialName("warning")
    WARNING("warning", 3),

    @SerialName("error")
    ERROR("error", 4),

    /**
     * NONE has the highest severity, 5, one above ERROR.
     */
    @SerialName("none")
    NONE("none", 5);

    internal companion object
}
