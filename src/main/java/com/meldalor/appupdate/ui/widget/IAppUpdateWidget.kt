/*
 * Contract between the update screen and its view: state flows in through the accept methods,
 * while download and install clicks and the over-Wi-Fi switch value flow out as observable
 * streams.
 */
package com.meldalor.appupdate.ui.widget

import androidx.lifecycle.LiveData

import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus

import io.reactivex.Observable

import java.io.File

interface IAppUpdateWidget {
    val onUpdateDownloadClicked: Observable<AppUpdateDTO>
    val onUpdateInstallClicked: Observable<File>

    val isAutomaticDownloadOverWifiEnabled: LiveData<Boolean>

    fun acceptUpdateOverWifiEnabled(enabled: Boolean)

    fun acceptAppUpdateInfo(vo: AppUpdateStatus)

    fun acceptDebugInfo(info: AppUpdateDebugInfoVO)
}
