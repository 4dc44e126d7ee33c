/*
 * Shows an app-update row in the drawer with a Wi-Fi auto-download switch, a debug info panel and
 * one action button. The init block inflates the layout and binds the view fields. After that,
 * each acceptState call runs a DrawerAppUpdateVO through three update steps, and each step shows
 * or hides its own view. User input goes out through three nullable callback properties that the
 * owner assigns. Switch changes pass through one shared listener object, which is also handed to
 * the helper that sets the switch's checked state from the model.
 */
package com.meldalor.drawer.impl.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.setCheckedWithoutTriggering
import com.solrerix.ui.core.common.ext.visible as show
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.api.domain.data.AppUpdateStatus
import com.meldalor.appupdate.api.domain.data.AppUpdateUrlType
import com.meldalor.appupdate.api.ui.widget.internal.AppUpdateDebugInfoWidget
import com.meldalor.drawer.impl.R
import com.google.android.material.switchmaterial.SwitchMaterial

import java.io.File

public class DrawerAppUpdateWidget : FrameLayout {

    public constructor(context: Context) : this(context, null)
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Only this constructor calls super; the other two chain to it with null attrs and a zero
     * default style.
     */
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    ////////// Public API //////////

    public fun acceptState(state: DrawerAppUpdateVO) {
        // The background depends only on the item's place in its group and always uses the
        // non-selected variant.
        itemContainerView.setBackgroundResource(state.positionInGroup.getBackground(isSelected = false))

        updateWifiToggle(state)
        updateDebugInfo(state)
        updateActionItem(state)
    }

    public var onWifiToggleChangeListener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // The same shared listener is attached each time, and it reads this property when it
            // fires. Assigning null keeps it attached, so later toggles simply invoke nothing.
            wifiToggleSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
        }
    public var onDownloadClickListener: ((AppUpdateInfo) -> Unit)? = null
    public var onInstallClickListener: ((File) -> Unit)? = null

    ////////// Views //////////

    private val itemContainerView: ViewGroup
    private val debugInfoWidget: AppUpdateDebugInfoWidget
    private val wifiToggleSwitch: SwitchMaterial
    private val updateActionContainer: ViewGroup
    private val updateActionButton: TextView

    /**
     * A single instance is kept so the same object can be attached in the setter and passed to
     * setCheckedWithoutTriggering.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onWifiToggleChangeListener?.invoke(isChecked)
        }

    ////////// Private API //////////

    private fun updateWifiToggle(state: DrawerAppUpdateVO) {
        if (state.shouldShowWiFiToggle) {
            wifiToggleSwitch.show()
            // The checked state comes from the model, and the shared listener is passed along with
            // it.
            wifiToggleSwitch.setCheckedWithoutTriggering(
                checked = state.isAutomaticDownloadOverWifiEnabled,
                listener = onCheckedChangeListener,
            )
        } else {
            wifiToggleSwitch.gone()
        }
    }

    private fun updateDebugInfo(state: DrawerAppUpdateVO) {
        // The safe call plus the comparison to true hides the panel when debugInfo is null or its
        // flag is false.
        if (state.debugInfo?.shouldShowDebugInfo == true) {
            debugInfoWidget.acceptDebugInfo(state.debugInfo)
            debugInfoWidget.show()
        } else {
            debugInfoWidget.gone()
        }
    }

    private fun updateActionItem(state: DrawerAppUpdateVO) {
        // None and DownloadInProgress hide the action container and leave the button's text and
        // click listener as they were.
        when (state.appUpdateStatus) {
            is AppUpdateStatus.None,
            is AppUpdateStatus.DownloadInProgress,
            -> updateActionContainer.gone()

            is AppUpdateStatus.UpdateAvailable -> {
                updateActionButton.text = context.getString(R.string.update_download)
                // The lambda captures this state, and each acceptState replaces it, so a click
                // always uses the status rendered last.
                updateActionButton.setOnClickListener {
                    onDownloadClickListener?.invoke(state.appUpdateStatus.appUpdateInfo)
                }
                // Text and click listener are set in both branches, but the container is visible
                // only for the FILE URL type.
                if (state.appUpdateStatus.appUpdateInfo.urlType == AppUpdateUrlType.FILE) {
                    updateActionContainer.show()
                } else {
                    updateActionContainer.gone()
                }
            }

            is AppUpdateStatus.UpdateReadyToInstall -> {
                updateActionButton.text = context.getString(R.string.update_install)
                updateActionButton.setOnClickListener {
                    onInstallClickListener?.invoke(state.appUpdateStatus.apk)
                }
                // This is the same rule as for UpdateAvailable: with a non-FILE URL type the
                // install button stays hidden.
                if (state.appUpdateStatus.appUpdateInfo.urlType == AppUpdateUrlType.FILE) {
                    updateActionContainer.show()
                } else {
                    updateActionContainer.gone()
                }
            }
        }
    }

    ////////// Initialization //////////

    init {
        // Passing true attaches the inflated children to this FrameLayout, and this must run
        // before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.v_drawer_app_update, this, true)
        itemContainerView = findViewById(R.id.item_container)
        debugInfoWidget = findViewById(R.id.debug_info)
        wifiToggleSwitch = findViewById(R.id.wifi_toggle)
        updateActionContainer = findViewById(R.id.update_action_container)
        updateActionButton = findViewById(R.id.update_action_btn)
    }
}
