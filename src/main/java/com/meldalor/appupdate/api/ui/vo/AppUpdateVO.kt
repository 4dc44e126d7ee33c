/*
 * Immutable view object carrying the app version label, Wi-Fi auto-download toggle visibility and
 * state, the current update status and optional debug details.
 */
package com.meldalor.appupdate.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.api.domain.data.AppUpdateDebugInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.core.api.ui.vo.IViewObject

data class AppUpdateVO(
    val appVersion: IStringVO,
    val shouldShowWiFiToggle: Boolean,
    val isAutomaticDownloadOverWifiEnabled: Boolean,
    val appUpdateStatus: AppUpdateStatus,
    val debugInfo: AppUpdateDebugInfo?,
) : IViewObject
