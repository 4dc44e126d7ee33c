/*
 * Holds values for showing update debug details; the remote coverage value and version code are
 * nullable.
 */
package com.meldalor.appupdate.api.domain.data

data class AppUpdateDebugInfo(
    val shouldShowDebugInfo: Boolean,
    val generatedCoverageValue: Float,
    val remoteVersionCoverageValue: Float?,
    val remoteVersionCode: Int?,
    val isUpdatable: Boolean
)
