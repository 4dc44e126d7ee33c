/*
 * Describes a session limit of one kind, where every duration and timestamp is in milliseconds and
 * may be null.
 */
package com.meldalor.core.client.api.domain.data

class SessionLimit(
    val kind: SessionLimitKind,
    val totalDurationMillis: Long?,
    val totalDurationMillisNext: Long?,
    val activityDurationMillis: Long?,
    val setTimestampMillis: Long?,
    val periodStartTimestampMillis: Long?,
    val periodEndTimestampMillis: Long?
)
