/*
 * Holds one nullable version string per client data category, so each category's version is
 * carried separately.
 */
package com.meldalor.core.client.api.domain.data

data class DataVersions(
    val balanceVersion: String?,
    val freebetsVersion: String?,
    val loyaltyProgressVersion: String?,
    val profileVersion: String?,
    val bonusAccountVersion: String?,
    val inAppMessagesVersion: String?,
    val segmentVersion: String?,
    val bonusesVersion: String?
)
