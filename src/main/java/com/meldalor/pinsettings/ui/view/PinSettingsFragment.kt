/*
 * Runs the PIN settings screen: a PIN on/off switch, a link to change the PIN, a lock-timeout
 * picker and a fingerprint switch. createUi inflates the layout and binds the views. setupUi then
 * adds click handlers and observes the view model's LiveData, so the screen is driven by emitted
 * state rather than set directly. Each isPinEnabled emission re-runs setupPinSettings, which
 * rebuilds enabled and checked states and reattaches the switch listeners. onStart asks the view
 * model to reload PIN state each time the fragment becomes visible again, for example after
 * returning from the PIN setup screen.
 */
package com.meldalor.pinsettings.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SingleSelectContentCreator
import com.meldalor.core.ui.domain.ToolbarParams
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.pinsettings.domain.data.PinTimeout
import com.meldalor.pinsettings.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.ui.data.PinSettingsPayload
import com.meldalor.pinsettings.ui.viewmodel.IPinSettingsViewModel

class PinSettingsFragment : BaseFragment<IPinSettingsViewModel>() {
    private lateinit var enterByPinSwitch: SwitchCompat
    private lateinit var changeText: TextView
    private lateinit var timeoutText: TextView
    private lateinit var timeoutStatus: TextView
    private lateinit var fingerprintSwitch: SwitchCompat
    private lateinit var lastDivider: View
    private lateinit var pitTimeoutContainer: View
    private var dialog: IDialog? = null

    override fun toolbarParams() = ToolbarParams(getString(R.string.title_pin_settings))

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_pin_settings, container, false)
        view.run {
            enterByPinSwitch = findViewById(R.id.pin_settings_enter_by_pin_switch)
            changeText = findViewById(R.id.pin_settings_change_tv)
            timeoutText = findViewById(R.id.pin_settings_timeout_tv)
            timeoutStatus = findViewById(R.id.pin_settings_timeout_status)
            fingerprintSwitch = findViewById(R.id.pin_settings_fingerprint_switch)
            lastDivider = findViewById(R.id.last_divider)
            pitTimeoutContainer = findViewById(R.id.pin_timeout_container)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so state is re-read after any screen opened
        // from here closes.
        viewModel.loadPinState()
    }

    /**
     * Read lazily on first access from the "payload" argument that instantiate writes; a fragment
     * created without instantiate throws here instead of returning null.
     */
    val payload: PinSettingsPayload by lazy {
        arguments?.getParcelable<PinSettingsPayload>("payload")
                ?: throw UninitializedPropertyAccessException("${PinSettingsPayload::class.java.canonicalName} missing")
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        changeText.setOnClickListener {
            openPinScreenForChange()
        }
        // The !! needs the timeout LiveData to already hold a value when the row is tapped; the
        // current value becomes the dialog's preselected item.
        pitTimeoutContainer.setOnClickListener { showTimeOutDialog(viewModel.timeout.value!!) }
        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and
        // are added again when setupUi runs for a new view.
        viewModel.isPinEnabled.observe(viewLifecycleOwner, Observer { setupPinSettings(isPinEnabled = it) })
        viewModel.timeout.observe(viewLifecycleOwner, Observer {
            timeoutStatus.text = it.description.get(requireContext())
        })
        viewModel.isFingerprintAvailable.observe(viewLifecycleOwner,
                Observer {
                    // The last divider is shown and hidden together with the fingerprint switch.
                    if (it) fingerprintSwitch.visible() else fingerprintSwitch.gone()
                    if (it) lastDivider.visible() else lastDivider.gone()
                }
        )

        viewModel.isFingerprintEnabled.observe(viewLifecycleOwner,
                Observer {
                    // The listener from setupPinSettings may already be attached, so setting
                    // isChecked here would call viewModel.enableFingerprint; the equality check
                    // skips that call when the switch already matches.
                    if (it != fingerprintSwitch.isChecked) fingerprintSwitch.isChecked = it
                }
        )
    }

    private fun openPinScreenForChange() {
        router.openScreen(PinCodeSetupPayload(PinCodeSetupPayload.Type.CHANGE_PIN))
    }

    private fun openPinScreenForCreate() {
        router.openScreen(PinCodeSetupPayload(PinCodeSetupPayload.Type.CREATE_PIN))
    }

    private fun showTimeOutDialog(currentTimeout: PinTimeout) {
        // Assigned after the config is built; read by the button callback
        var dialogContent: SingleSelectContentCreator<PinTimeout>? = null
        val title = StringVO.Resource(R.string.bet_sell_settings_title)
        val contentConfig = DialogContentConfig.build {
            setTitle(title)
            // The lambda reads dialogContent when the button is clicked, not when the config is
            // built; by then the assignment below has run.
            addPrimaryButton(
                    text = StringVO.Resource(R.string.general_ready),
                    onClick = { viewModel.setPinTimeout(dialogContent?.selectedPayload!!) })
            bottomIndent = SizeVO.Dip(8)
        }
        // Items are listed in order from IMMEDIATELY to TEN_MINUTES, and selected marks the
        // timeout the dialog opens with.
        dialogContent = SingleSelectContentCreator(
                contentConfig = contentConfig,
                selected = currentTimeout,
                items = listOf(
                        SingleSelectContentCreator.Item(
                                title = StringVO.Resource(R.string.pin_settings_time_out_status_immediately),
                                payload = PinTimeout.IMMEDIATELY),
                        SingleSelectContentCreator.Item(
                                title = StringVO.Resource(R.string.pin_settings_time_out_status_1_min),
                                payload = PinTimeout.ONE_MINUTE),
                        SingleSelectContentCreator.Item(
                                title = StringVO.Resource(R.string.pin_settings_time_out_status_3_min),
                                payload = PinTimeout.THREE_MINUTES),
                        SingleSelectContentCreator.Item(
                                title = StringVO.Resource(R.string.pin_settings_time_out_status_5_min),
                                payload = PinTimeout.FIVE_MINUTES),
                        SingleSelectContentCreator.Item(
                                title = StringVO.Resource(R.string.pin_settings_time_out_status_10_min),
                                payload = PinTimeout.TEN_MINUTES)
                ))
        // The router builds the dialog from the content creator; the reference is kept in the
        // dialog field after it is shown.
        val dialog = router.obtainDialog(dialogContent)
        dialog.show()
        this.dialog = dialog
    }

    private fun setupPinSettings(isPinEnabled: Boolean) {
        // Listeners are detached so the state updates below don't trigger them
        enterByPinSwitch.setOnCheckedChangeListener(null)
        fingerprintSwitch.setOnCheckedChangeListener(null)
        with(isPinEnabled) {
            // One Boolean drives every row: when the PIN is off, the change, timeout and
            // fingerprint controls are all disabled.
            changeText.isEnabled = this
            timeoutStatus.isEnabled = this
            timeoutText.isEnabled = this
            pitTimeoutContainer.isEnabled = this
            fingerprintSwitch.isEnabled = this
            enterByPinSwitch.isChecked = this
            // Turning the PIN off also unchecks fingerprint; turning it on leaves the fingerprint
            // state to the isFingerprintEnabled observer.
            if (!this) fingerprintSwitch.isChecked = false
        }
        // Checking the switch does not enable the PIN directly; it opens the create flow.
        // Unchecking disables through the view model. The next isPinEnabled emission re-runs this
        // method and resets the switch to the real state.
        enterByPinSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                openPinScreenForCreate()
            } else {
                viewModel.disablePin()
            }
        }
        fingerprintSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.enableFingerprint(isChecked) }
    }

    companion object {
        /**
         * Stores the payload under the same "payload" key that the lazy payload property reads.
         */
        fun instantiate(payload: PinSettingsPayload) = PinSettingsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("payload", payload)
            }
        }
    }
}
