/*
 * Reconciles an app update status with the connection state and the dialog flags, posting a
 * one-off event to the LiveData and returning the status the caller should keep. postValue hands
 * the event to the main thread asynchronously, so observers see it after this returns.
 */
package com.meldalor.appupdate.domain.internal

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.network.IConnectionProvider
import com.meldalor.appupdate.domain.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.ui.vo.AppUpdateStatus

object AppUpdateUcUtil {

    fun adjustAppUpdateStatus(
        status: AppUpdateStatus,
        connectionProvider: IConnectionProvider,
        hasShownUpdateAvailableDialog: Boolean,
        hasShownUpdateReadyToInstallDialog: Boolean,
        outgoingEvent: MutableLiveData<AppUpdateOutgoingEvent>,
    ): AppUpdateStatus = when (status) {
        AppUpdateStatus.None -> status
        is AppUpdateStatus.UpdateAvailable -> {
            when {
                // Checked before the dialog flag, so on Wi-Fi with auto-download enabled the event
                // carries false and the status becomes None even if no dialog was shown yet.
                status.dto.isAutomaticDownloadOverWifiEnabled &&
                        connectionProvider.isConnectionOverWifi() -> {
                    outgoingEvent.postValue(
                        AppUpdateOutgoingEvent.UpdateAvailable(
                            false,
                            status.dto,
                        )
                    )
                    AppUpdateStatus.None
                }

                // Otherwise the event carrying true is posted on every call until the caller
                // reports the dialog as shown, and the status is kept.
                !hasShownUpdateAvailableDialog -> {
                    outgoingEvent.postValue(
                        AppUpdateOutgoingEvent.UpdateAvailable(
                            true,
                            status.dto,
                        )
                    )
                    status
                }

                else -> status
            }
        }

        is AppUpdateStatus.UpdateReadyToInstall -> {
            if (!hasShownUpdateReadyToInstallDialog) {
                outgoingEvent.postValue(
                    AppUpdateOutgoingEvent.UpdateReadyToInstall(apk = status.apk)
                )
            }
            status
        }
    }
}
