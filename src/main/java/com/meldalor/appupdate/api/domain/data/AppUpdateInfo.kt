/*
 * Describes one available update: its type, download URL and URL kind, version code, Wi-Fi
 * auto-download flag and release notes.
 */
package com.meldalor.appupdate.api.domain.data

import com.meldalor.core.api.ui.vo.IViewObject
import java.io.Serializable

data class AppUpdateInfo(
    val updateType: AppUpdateType,
    val url: String,
    val urlType: AppUpdateUrlType?,
    val versionCode: Int,
    val isAutomaticDownloadOverWifiEnabled: Boolean,
    val releaseNotes: List<IViewObject>
) : Serializable {

    /**
     * True only for MANDATORY; ACTUAL and OPTIONAL both give false.
     */
    val isMandatory: Boolean
        get() = updateType == AppUpdateType.MANDATORY
}
