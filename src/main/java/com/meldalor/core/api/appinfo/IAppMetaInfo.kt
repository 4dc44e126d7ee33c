/*
 * Read-only facts about the running build and device, such as variant, distribution channel,
 * version, locales, device traits and debug switches. httpAuthCredentials is nullable, and the
 * semantic build number pairs a current value with an optional previous one.
 */
package com.meldalor.core.api.appinfo

interface IAppMetaInfo {
    val isDeveloperOnlyBuild: Boolean
    val appVariant: AppVariant
    val defaultCountriesIso: List<String>
    val supportedLocales: List<String>
    val versionName: String
    val userAgentAppName: String
    val isDebug: Boolean
    val applicationId: String
    val shouldUseGeoBlockOnDebug: Boolean
    val isEmulatorEnabled: Boolean
    val isRootDeviceEnabled: Boolean
    val isTablet: Boolean
    val distributionChannel: DistributionChannel
    val httpAuthCredentials: HttpAuthCredentials?
    val semanticBuildNumber: SemanticBuildNumber
    val isRunningTestApi: Boolean

    data class HttpAuthCredentials(
        val username: String,
        val password: String,
    )

    data class SemanticBuildNumber(
        val previous: Int?,
        val current: Int
    )
}
