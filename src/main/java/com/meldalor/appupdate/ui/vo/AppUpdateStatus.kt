/*
 * Sealed update states that drive the widget's action button: none, a downloadable DTO, or an APK
 * ready to install.
 */
package com.meldalor.appupdate.ui.vo

import com.meldalor.appupdate.domain.data.AppUpdateDTO

import java.io.File

sealed class AppUpdateStatus {
    data class UpdateAvailable(val dto: AppUpdateDTO) : AppUpdateStatus()
    data class UpdateReadyToInstall(val apk: File) : AppUpdateStatus()
    object None : AppUpdateStatus()
}
