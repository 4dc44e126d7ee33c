/*
 * Bundles a version string with the profile's common and system settings blocks, either of which
 * may be null.
 */
package com.meldalor.core.profile.impl.fon.network.dto

data class DefaultProfileDTO(
    val version: String,
    val commonSettings: CommonSettingsDTO?,
    val systemSettings: SystemSettingsDTO?,
)
