/*
 * Turns an AppUpdateStatus into outgoing UI events and returns the status the caller should carry
 * forward. The caller supplies the connection provider and whether each dialog was already shown,
 * so the function keeps no state of its own. Each branch sends at most one event through the
 * consumer before returning. Returning None drops the update from further handling, while
 * returning the input keeps it.
 */
package com.meldalor.appupdate.impl.domain.util

import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.appupdate.api.domain.data.AppUpdateUrlType
import com.meldalor.appupdate.api.ui.event.AppUpdateOutgoingEvent
import com.meldalor.core.api.network.IConnectionProvider
import io.reactivex.functions.Consumer

object AppUpdateUcUtil {

    /**
     * Consumer.accept declares Exception, so anything the consumer throws propagates to the
     * caller.
     */
    @Throws(Exception::class)
    fun adjustAppUpdateStatus(
        status: AppUpdateStatus,
        connectionProvider: IConnectionProvider,
        hasShownUpdateAvailableDialog: Boolean,
        hasShownUpdateReadyToInstallDialog: Boolean,
        outgoingEventConsumer: Consumer<AppUpdateOutgoingEvent>
    ): AppUpdateStatus =
        when (status) {
            // Nothing to send for AppUpdateStatus.None
            is AppUpdateStatus.None -> status

            // Send download in progress event
            is AppUpdateStatus.DownloadInProgress -> {
                outgoingEventConsumer.accept(
                    AppUpdateOutgoingEvent.DownloadInProgress(status.appUpdateInfo)
                )
                status
            }

            // Send update available event
            is AppUpdateStatus.UpdateAvailable -> {
                // The URL type decides how the update is offered: by file download, through the
                // store, or not at all.
                when (status.appUpdateInfo.urlType) {
                    // An update with no URL type sends nothing and is reduced to None.
                    null -> AppUpdateStatus.None
                    AppUpdateUrlType.FILE -> {
                        // check for should auto update over wifi
                        if (status.appUpdateInfo.isAutomaticDownloadOverWifiEnabled &&
                            connectionProvider.isConnectionOverWifi
                        ) {
                            // With automatic download enabled and a Wi‑Fi connection, the event
                            // asks for no dialog and the status becomes None. This holds even if
                            // the dialog was never shown.
                            outgoingEventConsumer.accept(
                                AppUpdateOutgoingEvent.UpdateAvailable(
                                    isDialogNeeded = false,
                                    appUpdateInfo = status.appUpdateInfo
                                )
                            )
                            AppUpdateStatus.None
                            // check for hasShownUpdateAvailableDialog to not show it second time
                        } else if (!hasShownUpdateAvailableDialog) {
                            // The dialog is requested only while the caller reports it unshown;
                            // the status is kept either way.
                            outgoingEventConsumer.accept(
                                AppUpdateOutgoingEvent.UpdateAvailable(
                                    isDialogNeeded = true,
                                    appUpdateInfo = status.appUpdateInfo
                                )
                            )
                            status
                        } else {
                            // The dialog was already shown, so no event is sent and the status is
                            // returned unchanged.
                            status
                        }
                    }
                    AppUpdateUrlType.STORE -> {
                        // Store updates request the dialog on every call, whatever
                        // hasShownUpdateAvailableDialog says.
                        outgoingEventConsumer.accept(
                            AppUpdateOutgoingEvent.UpdateAvailable(
                                isDialogNeeded = true,
                                appUpdateInfo = status.appUpdateInfo
                            )
                        )
                        status
                    }
                }
            }

            // Send ready to install event
            is AppUpdateStatus.UpdateReadyToInstall -> {
                // check for hasShownUpdateReadyToInstallDialog to not show it second time
                if (!hasShownUpdateReadyToInstallDialog) {
                    // The ready-to-install event carries the downloaded apk and is sent only while
                    // the caller reports that dialog unshown.
                    outgoingEventConsumer.accept(
                        AppUpdateOutgoingEvent.UpdateReadyToInstall(
                            apk = status.apk,
                            appUpdateInfo = status.appUpdateInfo
                        )
                    )
                }
                // The status is returned unchanged whether or not an event was sent.
                status
            }
        }
}
