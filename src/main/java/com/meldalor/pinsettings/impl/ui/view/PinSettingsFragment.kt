/*
 * Drives the PIN and biometric settings screen: a switch that turns PIN entry on or off, a row for
 * changing the PIN, a row that picks the lock timeout in a single-select dialog, and a biometric
 * switch. The view model publishes pinCodeState, timeout and biometricState, and setupUi observes
 * each one and redraws the matching rows. User actions go back either as view model calls
 * (timeout, fingerprint on or off) or as router navigation to the PIN setup and lock screens.
 * createUi must bind every view field before setupUi wires listeners and delegates, and onResume
 * reloads state after the user returns from those screens.
 */
package com.meldalor.pinsettings.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.getPayload
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.supportsBiometricPrompt
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.core.impl.fon.ui.ContentViewPaddingUpdater
import com.meldalor.core.impl.fon.ui.fragment.BaseFragment
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.ui.widget.SwitchWidget
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.navigation.api.domain.IIntentHandler
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.pinsettings.api.domain.data.PinTimeout
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.api.ui.data.PinLockPayload
import com.meldalor.pinsettings.commons.utils.BiometricHelper
import com.meldalor.pinsettings.impl.R
import com.meldalor.pinsettings.impl.ui.delegate.BiometricViewDelegate
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricViewDelegate
import com.meldalor.pinsettings.impl.ui.state.BiometricState
import com.meldalor.pinsettings.impl.ui.state.PinCodeState
import com.meldalor.pinsettings.impl.ui.utils.getDescription
import com.meldalor.pinsettings.impl.ui.viewmodel.IPinSettingsViewModel
import com.meldalor.pinsettings.impl.ui.viewmodel.PinSettingsViewModel
import com.meldalor.restrictions.api.fon.ui.agent.IRestrictionWidgetAgent
import com.meldalor.restrictions.api.fon.ui.widget.RestrictionWidgetContainer
import com.meldalor.restrictions.commons.util.LimitationsUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class PinSettingsFragment :
    Hilt_PinSettingsFragment() {

    companion object {
        /**
         * The payload is attached to the new fragment and read back lazily through the payload
         * property below.
         */
        fun instantiate(payload: PinSettingsPayload): PinSettingsFragment {
            return PinSettingsFragment().addPayload(payload)
        }
    }

    val payload: PinSettingsPayload by getPayload()

    override val viewModelClass: KClass<PinSettingsViewModel>
        get() = PinSettingsViewModel::class

    override fun toolbarParams(): ToolbarParams =
        ToolbarParams(
            title = getString(R.string.title_pin_settings),
        )

    /**
     * Returns the status bar height negated, so the header moves up by exactly that height; a bar
     * of 72 gives a margin of -72.
     */
    override fun getHeaderTopMargin(): Int = -requireContext().getStatusBarHeight()

    /**
     * Inflates without attaching to parent and binds every lateinit view field, so none of those
     * fields may be read before this method has run.
     */
    override fun createUi(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View {
        return inflater.inflate(R.layout.f_pin_settings, parent, false).apply {
            contentContainer = findViewById(R.id.content_container)
            pinCodeTopDivider = findViewById(R.id.pin_code_top_divider)
            enterByPinSwitch = findViewById(R.id.pin_settings_enter_by_pin_switch)
            changeText = findViewById(R.id.pin_settings_change_tv)
            timeoutText = findViewById(R.id.pin_settings_timeout_tv)
            timeoutStatus = findViewById(R.id.pin_settings_timeout_status)
            biometricSwitch = findViewById(R.id.pin_settings_fingerprint_switch)
            lastDivider = findViewById(R.id.last_divider)
            pitTimeoutContainer = findViewById(R.id.pin_timeout_container)
            footerWidget = findViewById(R.id.footer_widget)
            restrictionWidget = findViewById(R.id.restriction_widget)
        }
    }

    /**
     * Order matters: biometricDelegate is assigned before the biometricState observer is added, so
     * a switch listener set in acceptState can always reach the delegate.
     */
    override fun setupUi(view: View, savedState: Bundle?) {
        initRestrictionWidget()
        ContentViewPaddingUpdater(view, contentContainer, listOf(restrictionWidget))
        // On success fingerprint is enabled; on lockout the biometric info is refreshed first and
        // fingerprint is then turned off.
        biometricDelegate = BiometricViewDelegate(
            activity = requireActivity(),
            vmDelegate = viewModel,
            biometricHelper = biometricHelper,
            lifecycleOwner = this,
            onSuccess = { viewModel.enableFingerprint(true) },
            onLockout = {
                viewModel.updateBiometricsInfo()
                viewModel.enableFingerprint(false)
            },
        )

        // Unlike the biometric delegate, which is tied to the fragment itself, the footer delegate
        // follows the view lifecycle.
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner,
        )

        changeText.setOnClickListener {
            openPinScreenForChange()
        }
        // Clicks are ignored while the container is disabled, which setupPinSettings does whenever
        // PIN is off; opening the dialog requires timeout to already hold a value.
        pitTimeoutContainer.setOnClickListener {
            if (pitTimeoutContainer.isEnabled) {
                showTimeOutDialog(viewModel.timeout.value!!)
            }
        }
        // Each emission rebinds the PIN rows; the timeout row text is rebuilt separately from each
        // timeout value.
        viewModel.pinCodeState.observe(viewLifecycleOwner) { pinCodeState ->
            setupPinSettings(pinCodeState)
        }
        viewModel.timeout.observe(viewLifecycleOwner) { pinTimeout ->
            timeoutStatus.text = pinTimeout.getDescription().get(requireContext())
        }
        viewModel.biometricState.observe(viewLifecycleOwner) { state ->
            acceptState(state)
        }
        // Biometric availability is checked only once per view, not again on resume.
        handleFingerprintAvailable(biometricHelper.canAuthenticate(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets the switches reflect changes made on the PIN setup or
        // lock screens.
        viewModel.loadState()
    }

    /**
     * The agent shows only limitations that pass LimitationsUtil's bottom-sticky predicate and
     * treats this screen as a modal.
     */
    private fun initRestrictionWidget() {
        restrictionAgent.setup(
            restrictionPredicate = LimitationsUtil::isLimitationShownInBottomSticky,
            router = router,
            role = ScreenRole.Modal(),
        )
        // Every limitation is kept and the widget always shown, as on the other program screens.
        restrictionAgent.setupRestrictionWidget(
            restrictionWidget,
            { true },
            { true },
        )
    }

    /**
     * Holds the most recently shown timeout dialog.
     */
    private var dialog: IDialog? = null
    lateinit var biometricDelegate: IBiometricViewDelegate
    private lateinit var footerViewDelegate: IFooterViewDelegate
    /**
     * The same helper instance serves the availability check, key removal and the biometric
     * delegate.
     */
    private val biometricHelper = BiometricHelper()

    private lateinit var contentContainer: LinearLayout
    private lateinit var pinCodeTopDivider: View

    private lateinit var enterByPinSwitch: SwitchCompat
    private lateinit var changeText: TextView
    private lateinit var timeoutText: TextView
    private lateinit var timeoutStatus: TextView
    private lateinit var biometricSwitch: SwitchWidget
    private lateinit var lastDivider: View
    private lateinit var pitTimeoutContainer: View
    private lateinit var footerWidget: FooterWidget
    private lateinit var restrictionWidget: RestrictionWidgetContainer

    @Inject
    lateinit var intentHandler: IIntentHandler

    @Inject
    lateinit var restrictionAgent: IRestrictionWidgetAgent

    /**
     * Turning the switch on opens PIN creation; turning it off opens the PIN lock screen with
     * DISABLE_PIN. The switch state is not saved here, and the next pinCodeState sets it again
     * from the model.
     */
    private val enterByPinSwitchCheckChangeListener: (View, Boolean) -> Unit = { _, isChecked ->
        if (isChecked) {
            openPinScreenForCreate()
        } else {
            router.openScreen(PinLockPayload(PinLockPayload.Type.DISABLE_PIN, false))
        }
    }

    private fun openPinScreenForChange() {
        router.openScreen(PinCodeSetupPayload(PinCodeSetupPayload.Type.CHANGE_PIN))
    }

    private fun openPinScreenForCreate() {
        router.openScreen(PinCodeSetupPayload(PinCodeSetupPayload.Type.CREATE_PIN))
    }

    /**
     * Builds the config first, then the item creator, and has the router turn the creator into a
     * dialog.
     */
    private fun showTimeOutDialog(timeout: PinTimeout) {
        // The primary button reads the selection from the creator, which is assigned once the config is built.
        var creator: SingleSelectContentCreator<PinTimeout>? = null
        val config = DialogContentConfig.Builder().apply {
            title = IStringVO.Resource(R.string.pin_settings_request_pin)
            addPrimaryButton(
                text = IStringVO.Resource(R.string.general_ready),
            ) {
                // Runs only when the button is pressed, by which time creator has been assigned
                // below, and it sends the selection back to the view model.
                viewModel.setPinTimeout(creator?.selectedPayload!!)
            }
            bottomIndent = ISizeVO.Dip(8)
        }.build()
        // The five timeouts are listed from immediate to ten minutes, and the current timeout is
        // preselected.
        creator = SingleSelectContentCreator(
            contentConfig = config,
            items = listOf(
                SingleSelectContentCreator.Item(
                    title = IStringVO.Resource(R.string.pin_settings_time_out_status_immediately),
                    payload = PinTimeout.IMMEDIATELY,
                ),
                SingleSelectContentCreator.Item(
                    title = IStringVO.Resource(R.string.pin_settings_time_out_status_1_min),
                    payload = PinTimeout.ONE_MINUTE,
                ),
                SingleSelectContentCreator.Item(
                    title = IStringVO.Resource(R.string.pin_settings_time_out_status_3_min),
                    payload = PinTimeout.THREE_MINUTES,
                ),
                SingleSelectContentCreator.Item(
                    title = IStringVO.Resource(R.string.pin_settings_time_out_status_5_min),
                    payload = PinTimeout.FIVE_MINUTES,
                ),
                SingleSelectContentCreator.Item(
                    title = IStringVO.Resource(R.string.pin_settings_time_out_status_10_min),
                    payload = PinTimeout.TEN_MINUTES,
                ),
            ),
            selected = timeout,
        )

        // The dialog is shown and kept in dialog.
        router.obtainDialog(creator).also {
            it.show()
            dialog = it
        }
    }

    /**
     * Copies title, subtitle, checked and enabled state onto the switch. A switch that is both
     * unchecked and disabled gets no new listener.
     */
    private fun acceptState(biometricState: BiometricState) {
        biometricSwitch.apply {
            setTitle(biometricState.title)
            setSubtitle(biometricState.description)
            isChecked = biometricState.isChecked
            isEnabled = biometricState.isEnabled
            if (biometricState.isChecked || biometricState.isEnabled) {
                // The lambda captures this state's isSetProgrammatically, so a toggle is judged by
                // the state that was current when it was bound.
                setOnCheckedChangeListener { _, isChecked ->
                    toggleBiometrics(isChecked, biometricState.isSetProgrammatically)
                }
            }
        }
    }

    /**
     * The listener is removed before isChecked is set and restored at the end, so a state update
     * never starts PIN creation or disabling by itself.
     */
    private fun setupPinSettings(pinCodeState: PinCodeState) {
        enterByPinSwitch.setOnCheckedChangeListener(null)
        changeText.isEnabled = pinCodeState.isEnabled
        timeoutStatus.isEnabled = pinCodeState.isEnabled
        timeoutText.isEnabled = pinCodeState.isEnabled
        pitTimeoutContainer.isEnabled = pinCodeState.isEnabled
        enterByPinSwitch.isChecked = pinCodeState.isEnabled

        // Visibility is written only when it actually changes. The top divider follows the same
        // isVisible flag as the PIN switch.
        if (pinCodeState.isVisible) {
            if (!enterByPinSwitch.isVisible) {
                enterByPinSwitch.visibility = View.VISIBLE
            }
        } else if (!enterByPinSwitch.isGone) {
            enterByPinSwitch.visibility = View.GONE
        }
        if (pinCodeState.isVisible) {
            if (!pinCodeTopDivider.isVisible) {
                pinCodeTopDivider.visibility = View.VISIBLE
            }
        } else if (!pinCodeTopDivider.isGone) {
            pinCodeTopDivider.visibility = View.GONE
        }
        enterByPinSwitch.setOnCheckedChangeListener(enterByPinSwitchCheckChangeListener)
    }

    /**
     * Switching on first deletes the stored biometric key when the helper reports biometrics are
     * no longer actual, cancels any running prompt, and starts a new prompt only for a change not
     * made in code. Enabling then happens through the delegate's onSuccess. Switching off disables
     * fingerprint directly.
     */
    private fun toggleBiometrics(isChecked: Boolean, isSetProgrammatically: Boolean) {
        if (isChecked) {
            if (!biometricHelper.isBiometricsActual()) {
                biometricHelper.deleteBiometricKey()
            }
            biometricDelegate.cancelBiometricAuthentication()
            if (!isSetProgrammatically) {
                biometricDelegate.authenticateWithBiometric()
            }
        } else {
            viewModel.enableFingerprint(false)
        }
    }

    /**
     * The biometric switch and last divider are shown only when the device supports the biometric
     * prompt and authentication is available; supported but unavailable hides both.
     */
    private fun handleFingerprintAvailable(isFingerprintAvailable: Boolean) {
        val isFingerprintVisible = requireContext().supportsBiometricPrompt() && isFingerprintAvailable
        if (isFingerprintVisible) {
            if (!biometricSwitch.isVisible) {
                biometricSwitch.visibility = View.VISIBLE
            }
        } else if (!biometricSwitch.isGone) {
            biometricSwitch.visibility = View.GONE
        }
        if (isFingerprintVisible) {
            if (!lastDivider.isVisible) {
                lastDivider.visibility = View.VISIBLE
            }
        } else if (!lastDivider.isGone) {
            lastDivider.visibility = View.GONE
        }
    }
}
