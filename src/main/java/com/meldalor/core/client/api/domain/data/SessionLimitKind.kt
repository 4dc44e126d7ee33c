/*
 * Names the daily, weekly and monthly session limit kinds with their JSON strings.
 */
package com.meldalor.core.client.api.domain.data

enum class SessionLimitKind(
    val jsonValue: String
) {
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly")
}
