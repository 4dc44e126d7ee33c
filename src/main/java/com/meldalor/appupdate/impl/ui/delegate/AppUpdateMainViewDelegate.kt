/*
 * Connects the app-update view-model delegate to an activity. On observe it reports whether
 * storage writes are allowed, attaches a lifecycle-bound download-complete listener, routes
 * outgoing events to a blocking screen or a dialog, forwards routing payloads to the router, and
 * finally asks for an update check. Mandatory updates open the blocking screen, while optional
 * ones show an "available" or "ready to install" dialog and record that it was shown. Downloads
 * are started through the view-model delegate, and completion broadcasts only reach it when their
 * id matches its pending download id.
 */
package com.meldalor.appupdate.impl.ui.delegate

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.solrerix.ui.core.common.ext.downloadManager
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.ui.data.AppBlockingUpdatePayload
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainVMDelegate
import com.meldalor.appupdate.api.ui.delegate.IAppUpdateMainViewDelegate
import com.meldalor.appupdate.api.ui.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.impl.R
import com.meldalor.appupdate.impl.ui.dialog.AppUpdateAvailableCreator
import com.meldalor.appupdate.impl.ui.util.AppUpdateViewUtil
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.navigation.api.IRouter

/**
 * Bridges the view-model delegate with the activity, the router and the app's application id,
 * which is needed when installing the downloaded package.
 */
class AppUpdateMainViewDelegate(
    private val vmDelegate: IAppUpdateMainVMDelegate,
    private val fragmentActivity: FragmentActivity,
    private val router: IRouter,
    private val appInfo: IAppMetaInfo
) : IAppUpdateMainViewDelegate {

    override fun observe(lifecycleOwner: LifecycleOwner) {
        // The permission state is pushed before checkForUpdate at the end of this method, so the
        // view model already knows it when it decides how to download.
        vmDelegate.acceptIsWriteDataPermissionGranted(isWriteDataPermissionGranted(fragmentActivity))
        // Adding the observer after the owner is created still delivers ON_CREATE, because the
        // lifecycle brings new observers up to its current state, so the receiver gets registered
        // either way.
        lifecycleOwner.lifecycle.addObserver(
            AppDownloadListener(
                context = fragmentActivity,
                vmDelegate = vmDelegate
            )
        )
        vmDelegate.outgoingEvent.observe(
            lifecycleOwner,
            { appUpdateOutgoingEvent: AppUpdateOutgoingEvent ->
                handleAppUpdateEvent(
                    event = appUpdateOutgoingEvent,
                    fragmentActivity = fragmentActivity,
                    router = router
                )
            }
        )
        vmDelegate.routingEvent.observe(lifecycleOwner, { payload ->
            router.openScreen(payload)
        })
        // Runs last so that both LiveData observers are attached before any event the check
        // produces.
        vmDelegate.checkForUpdate()
    }

    private fun handleAppUpdateEvent(
        event: AppUpdateOutgoingEvent,
        fragmentActivity: FragmentActivity,
        router: IRouter
    ) {
        // Any event type other than the three handled here falls into the empty else branch and is
        // ignored.
        when (event) {
            is AppUpdateOutgoingEvent.UpdateAvailable -> {
                // When no dialog is needed, the update is downloaded immediately and restricted to
                // Wi-Fi.
                if (event.isDialogNeeded) {
                    if (event.appUpdateInfo.isMandatory) {
                        router.openScreen(AppBlockingUpdatePayload())
                    } else {
                        router.obtainDialog(
                            AppUpdateAvailableCreator(
                                fragmentActivity = fragmentActivity,
                                update = event.appUpdateInfo,
                                handleUpdateDownload = ::handleUpdateDownload
                            )
                        ).show()
                        // The shown flag is recorded only on the optional path; the blocking
                        // screen does not set it.
                        vmDelegate.acceptHasShownUpdateAvailableDialog(true)
                    }
                } else {
                    handleUpdateDownload(
                        fragmentActivity = fragmentActivity,
                        update = event.appUpdateInfo,
                        wifiOnly = true
                    )
                }
            }

            is AppUpdateOutgoingEvent.DownloadInProgress -> {
                // For an optional update, an ongoing download only marks the "available" dialog as
                // shown, without displaying anything.
                if (event.appUpdateInfo.isMandatory) {
                    router.openScreen(AppBlockingUpdatePayload())
                } else {
                    vmDelegate.acceptHasShownUpdateAvailableDialog(true)
                }
            }

            is AppUpdateOutgoingEvent.UpdateReadyToInstall -> {
                if (event.appUpdateInfo.isMandatory) {
                    router.openScreen(AppBlockingUpdatePayload())
                } else {
                    router
                        .obtainDialog(
                            SimpleMessageContentCreator(
                                message = IStringVO.Resource(R.string.title_update_ready_to_install),
                                config = DialogContentConfig.build {
                                    title = IStringVO.Resource(R.string.title_update_available)
                                    addPrimaryButton(
                                        text = IStringVO.Resource(R.string.update_install_short)
                                    ) {
                                        // The file is checked when the button is pressed, not when
                                        // the dialog is built, so an APK removed in between is
                                        // caught.
                                        if (event.apk.exists()) {
                                            AppUpdateViewUtil.handleUpdateInstall(
                                                fragmentActivity,
                                                event.apk,
                                                appInfo.applicationId
                                            )
                                        } else {
                                            // The downloaded file is gone: offer to download the update again
                                            it.dismiss()
                                            // The dialog offered again reuses the same
                                            // AppUpdateInfo and download callback as the first
                                            // "available" dialog.
                                            router.obtainDialog(
                                                AppUpdateAvailableCreator(
                                                    fragmentActivity = fragmentActivity,
                                                    update = event.appUpdateInfo,
                                                    handleUpdateDownload = ::handleUpdateDownload
                                                )
                                            ).show()
                                        }
                                    }
                                }
                            )
                        ).show()
                    // Set right after show(), before the user presses anything, so dismissing the
                    // dialog still counts as shown.
                    vmDelegate.acceptHasShownUpdateReadyToInstallDialog(true)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Passed as a function reference to AppUpdateAvailableCreator, so the dialog's download action
     * goes through the view-model delegate with whatever wifiOnly value the dialog chooses.
     */
    internal fun handleUpdateDownload(
        fragmentActivity: FragmentActivity,
        update: AppUpdateInfo,
        wifiOnly: Boolean
    ) {
        vmDelegate.downloadAppUpdate(
            fragmentActivity = fragmentActivity,
            update = update,
            wifiOnly = wifiOnly
        )
    }

    private fun isWriteDataPermissionGranted(context: Context): Boolean {
        // On API levels above Q (29) the result is true without a check; on Q and below the
        // WRITE_EXTERNAL_STORAGE grant decides.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Keeps a single receiver instance for its whole life, so the same object is registered on
     * create and unregistered on destroy.
     */
    private class AppDownloadListener(
        private val context: Context,
        private val vmDelegate: IAppUpdateMainVMDelegate
    ) : LifecycleObserver {

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // A null intent or a missing extra both give -1, which can only match a pending id
                // that is itself -1.
                val downloadId = intent?.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1L
                ) ?: -1L
                // With no pending download, every completion broadcast is dropped.
                val pendingDownloadId =
                    vmDelegate.pendingDownloadId ?: return
                // Completions of unrelated DownloadManager downloads are ignored; only the id the
                // view model is waiting for triggers notifyDownloadFinished.
                if (pendingDownloadId == downloadId) {
                    vmDelegate.notifyDownloadFinished(
                        downloadManager = this@AppDownloadListener.context.downloadManager,
                        downloadId = downloadId
                    )
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun startListeningForDownloads() {
            // Registered on the activity context and paired with the unregister call on
            // ON_DESTROY; without that pairing the receiver would outlive the activity.
            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun stopListeningForDownloads() {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // this relies on ON_CREATE having run first.
            context.unregisterReceiver(receiver)
        }
    }
}
