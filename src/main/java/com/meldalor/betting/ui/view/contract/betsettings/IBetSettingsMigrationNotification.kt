/*
 * Shows a bet settings migration dialog when a local broadcast arrives, and holds it back until
 * the activity is at least started. registerBetSettingsMigrationNotification adds the lifecycle
 * listener only when Local reports that bet change settings exist. The listener registers its
 * receiver on create and unregisters it on destroy. Showing the dialog runs the callback and then
 * removes the stored bet change settings.
 */
package com.meldalor.betting.ui.view.contract.betsettings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldalor.sdk.Local

interface IBetSettingsMigrationNotification {

    fun showBetSettingsMigrationDialog()

    class MigrationNotificationListener(
        private val activity: AppCompatActivity,
        private val local: Local,
        private val dialogCallback: () -> Unit
    ) : LifecycleObserver {

        // Holds at most one deferred dialog call, so several broadcasts received while stopped
        // produce a single dialog on the next start.
        private var pendingNotificationDialog: (() -> Unit)? = null

        private val betSettingsMigrationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    showDialog()
                } else {
                    // Deferred until the activity is started
                    pendingNotificationDialog = ::showDialog
                }
            }
        }

        // Lifecycle replays missed events to a newly added observer, so this still registers when
        // the listener is added after the activity was created.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate() {
            LocalBroadcastManager.getInstance(activity).registerReceiver(
                betSettingsMigrationReceiver,
                IntentFilter("bet_settings_migration_notification")
            )
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart() {
            // The deferred call is run and then cleared, so a later start does not show the dialog
            // a second time.
            pendingNotificationDialog?.invoke()
            pendingNotificationDialog = null
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            LocalBroadcastManager.getInstance(activity)
                .unregisterReceiver(betSettingsMigrationReceiver)
        }

        private fun showDialog() {
            dialogCallback.invoke()
            local.removeBetChangeSettings()
        }
    }

    fun registerBetSettingsMigrationNotification(activity: AppCompatActivity, local: Local) {
        // With no stored bet change settings, no listener or receiver is created at all.
        if (local.betChangeSettingsExist()) {
            activity.lifecycle.addObserver(
                MigrationNotificationListener(activity, local, this::showBetSettingsMigrationDialog)
            )
        }
    }
}
