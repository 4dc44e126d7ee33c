/*
 * Carries the profile payload: a version string, consent flags, a receipts channel and optional
 * settings.
 */
package com.meldalor.core.profile.impl.fon.network.dto

/**
 * Property names double as JSON keys here.
 */
data class ProfileDTO(
    val version: String,
    val stopAllAdverts: Boolean,
    val emailAdvertAccepted: Boolean,
    val smsAdvertAccepted: Boolean,
    val pushAdvertAccepted: Boolean,
    val callAdvertAccepted: Boolean,
    val authByOperatorAccepted: Boolean,
    val receiptsPreferredChannel: Int?,
    val commonSettings: CommonSettingsDTO?,
    val systemSettings: SystemSettingsDTO?
)
