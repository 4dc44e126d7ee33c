/*
 * Events the update flow emits: an update found, with whether a dialog is needed, or an APK ready
 * to install.
 */
package com.meldalor.appupdate.domain.event

import com.meldalor.appupdate.domain.data.AppUpdateDTO

import java.io.File

sealed class AppUpdateOutgoingEvent {
    data class UpdateAvailable(val isDialogNeeded: Boolean, val dto: AppUpdateDTO) :
        AppUpdateOutgoingEvent()

    data class UpdateReadyToInstall(val apk: File) : AppUpdateOutgoingEvent()
}
