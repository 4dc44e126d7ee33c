/*
 * Inflates the update panel layout and binds three children: a debug info panel, an over-Wi-Fi
 * download switch and one action button. Callers push state in through the accept methods. The
 * button's label and click target follow the latest AppUpdateStatus, and its clicks leave through
 * two publish relays. The switch writes every checked change into a LiveData, whether the user or
 * acceptUpdateOverWifiEnabled flipped it.
 */
package com.meldalor.appupdate.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.ui.vo.AppUpdateDebugInfoVO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus
import com.meldalor.appupdate.ui.widget.internal.AppUpdateDebugInfoWidget
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import java.io.File

class AppUpdateWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IAppUpdateWidget {

    /**
     * A PublishRelay forwards clicks only to current subscribers and never completes or errors, so
     * clicks made before anyone subscribes are dropped.
     */
    override val onUpdateDownloadClicked: Relay<AppUpdateDTO> = PublishRelay.create()
    override val onUpdateInstallClicked: Relay<File> = PublishRelay.create()

    /**
     * Holds no value until the switch first changes. It is written through the value setter from
     * the switch listener, which runs on the main thread.
     */
    override val isAutomaticDownloadOverWifiEnabled = MutableLiveData<Boolean>()

    private val debugInfoWidget: AppUpdateDebugInfoWidget
    private val downloadOverWifiSwitch: SwitchCompat
    private val appUpdateActionBtn: Button

    init {
        // Inflation must run before the lookups below, because they search for the children inside
        // this view.
        inflate(context, R.layout.v_app_update, this)

        debugInfoWidget = findViewById(R.id.app_update_debug_info)
        downloadOverWifiSwitch = findViewById(R.id.app_update_over_wifi_toggle)
        appUpdateActionBtn = findViewById(R.id.app_update_action_btn)

        // Every checked change, whether from a tap or from acceptUpdateOverWifiEnabled, is copied
        // into the LiveData.
        downloadOverWifiSwitch.setOnCheckedChangeListener { _, value ->
            isAutomaticDownloadOverWifiEnabled.value = value
        }
    }

    override fun acceptUpdateOverWifiEnabled(enabled: Boolean) {
        // The switch is written only when its state differs, so an unchanged value causes no
        // listener call and no LiveData write.
        if (downloadOverWifiSwitch.isChecked != enabled)
            downloadOverWifiSwitch.isChecked = enabled
    }

    override fun acceptAppUpdateInfo(vo: AppUpdateStatus) {
        when (vo) {
            is AppUpdateStatus.None -> {
                // Dropping the listener stops the hidden button from still emitting the DTO or APK
                // of an earlier status.
                appUpdateActionBtn.setOnClickListener(null)
                // A transition starts only when the visibility will actually change, so repeated
                // None updates do not animate.
                if (appUpdateActionBtn.visibility != View.GONE) {
                    TransitionManager.beginDelayedTransition(this)
                }
                if (appUpdateActionBtn.isGone.not()) {
                    appUpdateActionBtn.visibility = View.GONE
                }
            }
            is AppUpdateStatus.UpdateAvailable -> {
                appUpdateActionBtn.text = context.getString(R.string.update_download)
                // Each call replaces the listener, so a click emits the DTO from the most recent
                // status. For example, UpdateAvailable followed by UpdateReadyToInstall keeps the
                // button visible with no transition, but switches its label to install and its
                // emission to the APK.
                appUpdateActionBtn.setOnClickListener { onUpdateDownloadClicked.accept(vo.dto) }
                if (appUpdateActionBtn.visibility != View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(this)
                }
                if (appUpdateActionBtn.isVisible.not()) {
                    appUpdateActionBtn.visibility = View.VISIBLE
                }
            }
            is AppUpdateStatus.UpdateReadyToInstall -> {
                appUpdateActionBtn.text = context.getString(R.string.update_install)
                appUpdateActionBtn.setOnClickListener { onUpdateInstallClicked.accept(vo.apk) }
                if (appUpdateActionBtn.visibility != View.VISIBLE) {
                    TransitionManager.beginDelayedTransition(this)
                }
                if (appUpdateActionBtn.isVisible.not()) {
                    appUpdateActionBtn.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun acceptDebugInfo(info: AppUpdateDebugInfoVO) {
        // Debug data reaches the child only while it is shown; once hidden, the child keeps
        // whatever it last received.
        if (info.shouldShowDebugInfo) {
            debugInfoWidget.acceptDebugInfo(info)
            if (debugInfoWidget.isVisible.not()) {
                debugInfoWidget.visibility = View.VISIBLE
            }
        } else {
            if (debugInfoWidget.isGone.not()) {
                debugInfoWidget.visibility = View.GONE
            }
        }
    }
}
