/*
 * Holds the state that AppUpdateWidget.acceptState renders: version text, the Wi-Fi auto-download
 * flag, the update status and optional debug info.
 */
package com.meldalor.appupdate.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus
import com.meldalor.core.vo.StringVO

data class AppUpdateVO(
    val appVersion: StringVO,
    val isAutomaticDownloadOverWifiEnabled: Boolean,
    val appUpdateStatus: AppUpdateStatus,
    val debugInfo: AppUpdateDebugInfoVO?,
) : IViewObject
