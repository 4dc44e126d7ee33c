/*
 * Connects a screen to the app update use case through default interface methods, with the use
 * case's read side (Presentation) and write side (Interaction) supplied by the implementer.
 * bindToAppUpdate pushes the current storage-write permission and the config into the Interaction,
 * attaches a lifecycle observer that catches finished system downloads, starts observing outgoing
 * events, and only then calls checkForUpdate. Each event is routed to handleAppUpdateEvent: an
 * available update either opens a dialog or starts a Wi-Fi-only download right away, and an update
 * ready to install opens a dialog whose button launches the installer. Both download paths end in
 * handleUpdateDownload.
 */
package com.meldalor.appupdate.ui.view.contract

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.meldalor.R
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.domain.event.AppUpdateOutgoingEvent
import com.meldalor.appupdate.domain.usecase.IAppUpdateUC
import com.meldalor.appupdate.ui.dialog.AppUpdateAvailableCreator
import com.meldalor.appupdate.ui.view.util.AppUpdateViewUtil
import com.meldalor.core.config.Config
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.IRouter

import org.jetbrains.anko.downloadManager

interface IAppUpdateView {

    /**
     * Read side of the use case; this code reads outgoingEvent and pendingDownloadId from it.
     */
    val appUpdatePresentation: IAppUpdateUC.Presentation

    /**
     * Write side of the use case; every state change and command in this interface goes through
     * it.
     */
    val appUpdateInteraction: IAppUpdateUC.Interaction

    /**
     * Binds this view to the app update flow: passes the write permission state and the config,
     * listens for finished downloads, observes outgoing events and starts the update check.
     *
     * @param [lifecycleOwner] owner whose lifecycle scopes the download listener and the event observer;
     */
    fun bindToAppUpdate(
        lifecycleOwner: LifecycleOwner,
        fragmentActivity: FragmentActivity,
        router: IRouter,
        config: Config?
    ) {
        // Passes true only when the check returns PERMISSION_GRANTED; any other result passes
        // false.
        appUpdateInteraction.acceptIsWriteDataPermissionGranted(
            ContextCompat.checkSelfPermission(
                fragmentActivity,
                WRITE_DATA_PERMISSION
            ) == PackageManager.PERMISSION_GRANTED
        )

        // Passed as given, so a null config reaches the use case unchanged.
        appUpdateInteraction.acceptConfig(config)

        // subscribe for updates complete
        lifecycleOwner.lifecycle.addObserver(
            AppDownloadListener(
                context = fragmentActivity,
                appUpdatePresentation = appUpdatePresentation,
                appUpdateInteraction = appUpdateInteraction
            )
        )

        // observe incoming event
        observeIncomingEvents(
            lifecycleOwner = lifecycleOwner,
            fragmentActivity = fragmentActivity,
            router = router
        )

        // and check for an update
        appUpdateInteraction.checkForUpdate()
    }

    /**
     * Every emitted event is handed to handleAppUpdateEvent, together with the activity and router
     * captured when bindToAppUpdate was called.
     */
    private fun observeIncomingEvents(
        lifecycleOwner: LifecycleOwner,
        fragmentActivity: FragmentActivity,
        router: IRouter
    ) {
        appUpdatePresentation.outgoingEvent
            .observe(lifecycleOwner) {
                handleAppUpdateEvent(it, fragmentActivity, router)
            }
    }

    fun handleAppUpdateEvent(
        event: AppUpdateOutgoingEvent,
        fragmentActivity: FragmentActivity,
        router: IRouter
    ) {
        when (event) {
            is AppUpdateOutgoingEvent.UpdateAvailable -> {
                // With a dialog, the download starts only from the dialog's callback. Without one,
                // it starts at once.
                if (event.isDialogNeeded()) {
                    router.obtainDialog(
                        contentCreator = AppUpdateAvailableCreator(
                            context = fragmentActivity,
                            update = event.dto,
                            onDownloadUpdate = { activity, appUpdateDTO, notifyWeGotDownloadSignal ->
                                handleUpdateDownload(
                                    fragmentActivity = activity,
                                    update = appUpdateDTO,
                                    wifiOnly = notifyWeGotDownloadSignal
                                )
                            }
                        )
                    ).apply {
                        // A forced update gives setCancelable(false), so the user can't dismiss
                        // the dialog; a non-forced one can be dismissed.
                        this.setCancelable(!event.dto.isForced)
                    }.show()

                    // Recorded right after show(), not after the user acts on the dialog.
                    appUpdateInteraction.acceptHasShownUpdateAvailableDialog(true)
                } else {
                    // Silent path: nothing is shown, and the download is limited to Wi-Fi.
                    handleUpdateDownload(
                        fragmentActivity = fragmentActivity,
                        update = event.dto,
                        wifiOnly = true
                    )
                }
            }
            is AppUpdateOutgoingEvent.UpdateReadyToInstall -> {
                // A message dialog with a single primary button, which hands event.apk to the
                // system installer.
                val simpleMessageCreator = SimpleMessageContentCreator(
                    message = StringVO.Resource(R.string.title_update_ready_to_install),
                    config = DialogContentConfig.Builder().apply {
                        title = StringVO.Resource(R.string.title_update_available)
                        addPrimaryButton(StringVO.Resource(R.string.update_install_short)) {
                            AppUpdateViewUtil.handleUpdateInstall(fragmentActivity, event.apk)
                        }
                    }.build()
                )

                router.obtainDialog(
                    contentCreator = simpleMessageCreator
                ).show()

                // Like the available-update flag, this is recorded as soon as the dialog is shown.
                appUpdateInteraction.acceptHasShownUpdateReadyToInstallDialog(true)
            }
        }
    }

    /**
     * Shared by the dialog callback and the silent path, so both reach downloadAppUpdate in the
     * same way.
     */
    private fun handleUpdateDownload(
        fragmentActivity: FragmentActivity,
        update: AppUpdateDTO,
        wifiOnly: Boolean
    ) = appUpdateInteraction.downloadAppUpdate(
        fragmentActivity = fragmentActivity,
        update = update,
        wifiOnly = wifiOnly
    )


    /**
     * Ties a DownloadManager completion receiver to the owner's lifecycle. It is registered on
     * ON_CREATE and unregistered on ON_DESTROY, and the same receiver instance is used for both
     * calls.
     */
    private class AppDownloadListener(
        private val context: Context,
        private val appUpdatePresentation: IAppUpdateUC.Presentation,
        private val appUpdateInteraction: IAppUpdateUC.Interaction
    ) : LifecycleObserver {

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Falls back to -1L when the intent is null or carries no download id.
                val downloadId = intent?.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID,
                    -1L
                ) ?: -1L

                val id = appUpdatePresentation.pendingDownloadId
                // The broadcast fires for any finished download on the device. Only the one
                // matching pendingDownloadId is forwarded, and a null pending id means every
                // broadcast is ignored.
                if (id != null && id == downloadId) {
                    appUpdateInteraction.notifyDownloadFinished(
                        downloadManager = this@AppDownloadListener.context.downloadManager,
                        downloadId = downloadId
                    )
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun startListeningForDownloads() {
            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun stopListeningForDownloads() {
            context.unregisterReceiver(receiver)
        }

    }

    companion object {
        const val WRITE_DATA_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}
