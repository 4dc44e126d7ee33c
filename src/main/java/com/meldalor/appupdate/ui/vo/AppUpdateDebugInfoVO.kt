/*
 * Plain values the update widget needs to show or hide its debug panel.
 */
package com.meldalor.appupdate.ui.vo

data class AppUpdateDebugInfoVO(
    val shouldShowDebugInfo: Boolean,
    val generatedCoverageValue: Float,
    val remoteVersionCoverageValue: Float?,
    val remoteVersionCode: Int?,
    val isUpdatable: Boolean,
)
