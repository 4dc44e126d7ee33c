/*
 * Epoxy view that inflates the update layout and renders an AppUpdateVO through acceptState.
 * Callers register three lambdas, and the switch and the action button forward user input to them.
 * acceptState sets the switch from state, shows or hides the debug panel, and chooses the button's
 * label and click target from the update status. Each visibility write is guarded by a check of
 * the current visibility.
 */
package com.meldalor.appupdate.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.appupdate.ui.vo.AppUpdateStatus
import com.meldalor.appupdate.ui.widget.internal.AppUpdateDebugInfoWidget
import com.meldalor.core.util.extensions.setCheckedWithoutTriggering
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import java.io.File

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AppUpdateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val appVersionTextView: TextView
    private val debugInfoWidget: AppUpdateDebugInfoWidget
    private val wifiToggleSwitch: SwitchMaterial
    private val updateActionButton: MaterialButton

    /**
     * The defaults are no-ops, so input that arrives before a listener is registered is ignored.
     */
    private var onWifiToggleChangeListener: (turnedOn: Boolean) -> Unit = {}
    private var onDownloadClickListener: (dto: AppUpdateDTO) -> Unit = {}
    private var onInstallClickListener: (apk: File) -> Unit = {}

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.vh_app_update, this, true)

        // Top, left and right padding is 16 dp and the bottom is 0; dip converts dp to pixels for
        // this context.
        val dip = context.dip(16)
        setPadding(dip, dip, dip, 0)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_color_100)

        appVersionTextView = findViewById(R.id.app_version)
        debugInfoWidget = findViewById(R.id.debug_info)

        wifiToggleSwitch = findViewById(R.id.wifi_toggle)

        updateActionButton = findViewById(R.id.update_action_btn)
    }

    /**
     * The switch's checked-change listener is attached here and forwards to the lambda stored
     * above, so toggles reach the caller only after this call.
     */
    fun setOnWifiToggleChangeListener(listener: (isChecked: Boolean) -> Unit) {
        onWifiToggleChangeListener = listener
        wifiToggleSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun setOnDownloadClickListener(listener: (dto: AppUpdateDTO) -> Unit) {
        onDownloadClickListener = listener
    }

    fun setOnInstallClickListener(listener: (apk: File) -> Unit) {
        onInstallClickListener = listener
    }

    @ModelProp
    fun acceptState(state: AppUpdateVO) {
        appVersionTextView.text = state.appVersion.get(context)

        // The shared onCheckedChangeListener is passed so that setting the switch from state is
        // not reported back to the caller as a user toggle.
        wifiToggleSwitch.setCheckedWithoutTriggering(
            checked = state.isAutomaticDownloadOverWifiEnabled,
            listener = onCheckedChangeListener
        )

        // A null debugInfo and a false shouldShowDebugInfo both hide the panel.
        if (state.debugInfo?.shouldShowDebugInfo == true) {
            // The smart cast to non-null holds because the == true check above has already
            // excluded null.
            debugInfoWidget.acceptDebugInfo(state.debugInfo)
            if (!debugInfoWidget.isVisible) {
                debugInfoWidget.visibility = VISIBLE
            }
        } else {
            if (!debugInfoWidget.isGone) {
                debugInfoWidget.visibility = GONE
            }
        }

        // None hides the button. The other two statuses reuse the same button and swap its label
        // and click handler.
        when (state.appUpdateStatus) {
            is AppUpdateStatus.None -> {
                if (!updateActionButton.isGone) {
                    updateActionButton.visibility = GONE
                }
            }
            is AppUpdateStatus.UpdateAvailable -> {
                updateActionButton.text = context.getString(R.string.update_download)
                // The handler captures this state's dto and replaces any earlier handler, so each
                // rebind points the click at the latest status.
                updateActionButton.setOnClickListener {
                    onDownloadClickListener.invoke(state.appUpdateStatus.dto)
                }
                if (!updateActionButton.isVisible) {
                    updateActionButton.visibility = VISIBLE
                }
            }
            is AppUpdateStatus.UpdateReadyToInstall -> {
                updateActionButton.text = context.getString(R.string.update_install)
                updateActionButton.setOnClickListener {
                    onInstallClickListener.invoke(state.appUpdateStatus.apk)
                }
                if (!updateActionButton.isVisible) {
                    updateActionButton.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Declared after init, so it is still null while init runs and must not be used there. The
     * methods that read it run only after construction.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        onWifiToggleChangeListener.invoke(isChecked)
    }
}
