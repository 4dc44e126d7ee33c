package com.meldalor.core.client.api.domain.data

/**
 * Short representation of user session limit. Just type and session limit duration.
 */
class SessionLimitShort(
    val kind: SessionLimitKind,
    val totalDurationMillis: Long
)
