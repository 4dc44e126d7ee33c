/*
 * Carries two nullable analytics API keys, one per named provider.
 */
package com.meldalor.analytics.api.domain

data class AnalyticsInitBundle(
  val adjustApiKey: String?,
  val appsFlyerApiKey: String?
)
