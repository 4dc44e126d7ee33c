/*
 * Immutable holder of three nullable version strings; the segment version defaults to null.
 */
package com.meldalor.core.domain.data

data class DataVersions(
        val loyaltyProgressVersion: String?,
        val inAppMessagesVersion: String?,
        val segmentVersion: String? = null
)
