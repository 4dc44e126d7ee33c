/*
 * Immutable holder for version details, with a check on whether its update type allows updating.
 */
package com.meldalor.appupdate.api.domain.data

data class RemoteVersionInfo(
    val versionCode: Int,
    val url: String?,
    val urlType: AppUpdateUrlType?,
    val coverage: Float,
    val releaseNotes: List<String>,
    val updateType: AppUpdateType?,
    val unsupportedVersionCodes: List<Int>
) {
    /**
     * Null or any other update type yields false.
     */
    fun isUpdatable() = updateType in listOf(
        AppUpdateType.OPTIONAL,
        AppUpdateType.MANDATORY
    )
}
