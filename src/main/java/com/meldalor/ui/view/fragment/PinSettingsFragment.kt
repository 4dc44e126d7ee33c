/*
 * Settings screen for the PIN lock. It reads from IPinSettingsViewModel whether a PIN and a
 * fingerprint exist, shows that in two switches and in enabled or greyed rows, and writes user
 * changes back through the view model. setupUi wires the clicks and the first subscriptions.
 * setupObservers subscribes to pinTimeoutRelay and then asks the view model for the current
 * timeout. The timeout dialog's Save button stores the chosen milliseconds and calls
 * onTimeoutUpdated again, so the status text refreshes through the relay. Each switch gets its
 * listener only after its initial state is set, so that assignment never creates or deletes
 * anything.
 */
package com.meldalor.ui.view.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.meldalor.R
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.ToolbarParams
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.viewmodel.contract.IPinSettingsViewModel
import com.meldalor.android.extension.ui.invisible
import com.meldalor.utils.setOnClickListener
import io.reactivex.Single
import kotlinx.android.synthetic.main.f_pin_settings.*
import kotlinx.android.synthetic.main.f_pin_settings.view.*
import kotlinx.android.synthetic.main.vh_pin_settings_time_out_dialog.view.*
import org.jetbrains.anko.textColor

/**
 * Timeout choices in milliseconds. For example, THREE_MINUTES is 3 * 60 * 1000 = 180000, the same
 * value the dialog and status mappings below match as a literal.
 */
private const val IMMEDIATELY: Long = 0
private const val ONE_MINUTE: Long = 1 * 60 * 1000
private const val THREE_MINUTES: Long = 3 * 60 * 1000
private const val FIVE_MINUTES: Long = 5 * 60 * 1000
private const val TEN_MINUTES: Long = 10 * 60 * 1000

class PinSettingsFragment : BaseFragment<IPinSettingsViewModel>(), INavigatorView.Child {

    // The hosting activity is expected to implement INavigatorView
    override val navigatorView: INavigatorView get() {
        // The navigator is looked up on every read rather than cached. The read throws
        // NullPointerException when baseActivity is null and ClassCastException when that activity
        // is not an INavigatorView.
        val parent = baseActivity
            ?: throw NullPointerException("\"" + INavigatorView::class.java.canonicalName + " expected but was \"null\"")
        return parent as? INavigatorView
            ?: throw ClassCastException(INavigatorView::class.java.canonicalName + " expected but was " + parent.javaClass.canonicalName)
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.f_pin_settings, container, false)
    }

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(getString(R.string.title_blocking_code))
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {

        // Marks PIN_SETTINGS as the navigator's current item each time the view is set up.
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.PIN_SETTINGS)

        // This first isPinCreated result only drives the enabled and greyed state of the rows;
        // errors are dropped by PinSettingsFragmentSetupUiClosure2.
        viewModel.isPinCreated().reactOnUi(
            { initPinSettings(it) },
            PinSettingsFragmentSetupUiClosure2)

        view.pin_settings_change_tv.setOnClickListener {
            // Opens the navigator's PIN screen with the old-PIN prompt to start a PIN change; this
            // row is disabled when no PIN exists.
            navigatorView.showPinCode(R.string.pin_settings_enter_old_pin_code, 3)
        }

        // The status text and its label share one handler, so tapping either one fetches the
        // stored timeout and opens the dialog.
        listOf(view.pin_settings_time_out_status, view.pin_settings_time_out_tv)
            .setOnClickListener(PinSettingsFragmentSetupUiClosure4(this))

        viewModel.isPinCreated().reactOnUi(
            {
                // The switch state is set before its listener is attached, so this assignment does
                // not open PIN creation or call deletePin.
                view.pin_settings_enter_by_pin_switch.isChecked = it
                initOnPinSwitchListener(view.pin_settings_enter_by_pin_switch)
            },
            PinSettingsFragmentSetupUiClosure6)

        viewModel.isFingerprintCreated().reactOnUi(
            {
                // Same order as the PIN switch: set the state first, then listen, so loading the
                // current state does not call createFingerprint or deleteFingerprint.
                view.pin_settings_fingerprint_switch.isChecked = it
                initOnFingerprintSwitchListener(view.pin_settings_fingerprint_switch)
            },
            PinSettingsFragmentSetupUiClosure8)
    }

    override fun setupObservers() {
        // The relay is subscribed before onTimeoutUpdated is called, so the status text receives
        // the value that call pushes.
        viewModel.pinTimeoutRelay.reactOnUi({ setCurrentTimeout(it) })
        viewModel.onTimeoutUpdated()
    }

    /**
     * Called from setupUi with the stored state and again from the PIN switch listener after a
     * delete, so it must be safe to run more than once on the same views.
     */
    internal fun initPinSettings(isPinCreated: Boolean) {

        var fingerprintSwitch = pin_settings_fingerprint_switch
        // Without a PIN the fingerprint switch is turned off; a created PIN never re-checks it,
        // that state comes only from the isFingerprintCreated subscription in setupUi.
        if (!isPinCreated) fingerprintSwitch.isChecked = false

        // Black when a PIN exists, otherwise the semitransparent colour; the same colour is
        // applied to the change label and the timeout label.
        val color = if (isPinCreated) Color.BLACK else ContextCompat.getColor(baseActivity, R.color.semitransparent_black)
        pin_settings_change_tv.isEnabled = isPinCreated
        pin_settings_change_tv.textColor = color

        // The status view is only enabled or disabled here; unlike the label, its text colour is
        // left as is.
        var timeoutStatus = pin_settings_time_out_status
        timeoutStatus.isEnabled = isPinCreated

        var timeoutTv = pin_settings_time_out_tv
        timeoutTv.isEnabled = isPinCreated
        pin_settings_time_out_tv.textColor = color

        // When fingerprint support is off, the fingerprint label and switch are hidden instead of
        // greyed.
        if (viewModel.isFingerprintEnabled()) {
            // Fingerprint can only be toggled when the sensor is ready and a PIN exists
            val isPinCreatedNowWrapper = viewModel.isSensorReady().flatMap { if (it) viewModel.isPinCreated() else Single.just(false) }
            // The flatMap skips the PIN query when the sensor is not ready. For example, sensor
            // ready with no PIN gives false, so the label turns semitransparent and the switch is
            // disabled.
            isPinCreatedNowWrapper.reactOnUi(
                    {
                        val pinCanBeChanged = it
                        val color = if (pinCanBeChanged) Color.BLACK else ContextCompat.getColor(baseActivity, R.color.semitransparent_black)
                        pin_settings_fingerprint_tv.textColor = color;
                        pin_settings_fingerprint_switch.isEnabled = pinCanBeChanged

                    },
                    PinSettingsFragmentInitPinSettingsClosure3)
        } else {
            pin_settings_fingerprint_tv.invisible()
            pin_settings_fingerprint_switch.invisible()
        }
    }

    /**
     * A fresh dialog layout is inflated on each call, and Save reads the checked button from that
     * same layout instance. Cancel has no action and leaves the stored timeout unchanged.
     */
    internal fun showTimeOutDialog(currentTimeout: Long) {
        // The parent is null because the dialog, not this fragment's view, hosts the layout.
        val timeOutLayout = layoutInflater.inflate(R.layout.vh_pin_settings_time_out_dialog, null)
        setCurrentTimeoutRadioButton(timeOutLayout, currentTimeout)

        dialogFactory
            .create(
                DialogAttributes.withCustomView(
                    getString(R.string.pin_settings_time_out),
                    timeOutLayout,
                    true,
                    listOf(
                        DialogAttributes.Button(
                            getString(R.string.action_save),
                            { saveSelectedTimeout(timeOutLayout) }),
                        DialogAttributes.Button(getString(R.string.action_cancel))
                    )

                )
            ).show()
    }

    // Timeouts are in milliseconds
    private fun setCurrentTimeoutRadioButton(baseLayout: View, currentTimeout: Long) {
        // Any value outside the five known ones, for example 120000, preselects the immediately
        // button.
        val selectedButton = when (currentTimeout) {
            0L -> baseLayout.pin_immediately_button
            60000L -> baseLayout.pin_1_min_button
            180000L -> baseLayout.pin_3_min_button
            300000L -> baseLayout.pin_5_min_button
            600000L -> baseLayout.pin_10_min_button
            else -> baseLayout.pin_immediately_button
        }
        // Checking one button in the radio group unchecks the others, so exactly one choice is
        // shown.
        selectedButton.isChecked = true
    }

    private fun saveSelectedTimeout(timeOutRadioGrope: View) {
        // checkedRadioButtonId is -1 when nothing is checked, and that falls to the else branch
        // and saves 0. For example, with pin_5_min_button checked it saves 300000.
        val checkedButtonId = timeOutRadioGrope.pin_settings_time_out_group.checkedRadioButtonId
        val selectedTimeout = when (checkedButtonId) {
            timeOutRadioGrope.pin_immediately_button.id -> 0L
            timeOutRadioGrope.pin_1_min_button.id -> 60000L
            timeOutRadioGrope.pin_3_min_button.id -> 180000L
            timeOutRadioGrope.pin_5_min_button.id -> 300000L
            timeOutRadioGrope.pin_10_min_button.id -> 600000L
            else -> 0L
        }
        // On success, onTimeoutUpdated makes the view model push the new value through
        // pinTimeoutRelay, which updates the status text. Errors are dropped by
        // PinSettingsFragmentSaveSelectedTimeoutClosure2, so the text keeps its old value.
        viewModel.setPinTimeout(selectedTimeout).reactOnUi(
            { viewModel.onTimeoutUpdated() },
            PinSettingsFragmentSaveSelectedTimeoutClosure2
        )
    }

    private fun setCurrentTimeout(currentTimeout: Long) {
        // Both 0 and any unknown value show the immediately text, which matches the dialog's
        // fallback.
        val timeoutStatusResId = when (currentTimeout) {
            60000L -> R.string.pin_settings_time_out_status_1_min
            180000L -> R.string.pin_settings_time_out_status_3_min
            300000L -> R.string.pin_settings_time_out_status_5_min
            600000L -> R.string.pin_settings_time_out_status_10_min
            else -> R.string.pin_settings_time_out_status_immediately
        }
        pin_settings_time_out_status.text = getText(timeoutStatusResId)
    }

    private fun initOnPinSwitchListener(pinSettingsEnterByPinSwitch: Switch) {
        // The listener is a separate class holding this fragment; it uses the fragment's navigator
        // and view model.
        pinSettingsEnterByPinSwitch.setOnCheckedChangeListener(PinSettingsFragmentInitOnPinSwitchListenerClosure(this))
    }

    private fun initOnFingerprintSwitchListener(pinSettingsFingerprintSwitch: Switch) {
        // Only failures act here. Success leaves the switch where the user put it, and the
        // handlers are empty because there is nothing else to update.
        pinSettingsFingerprintSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Results are ignored here; if the call fails the switch returns to its previous
                // state.
                viewModel.createFingerprint().reactOnUi({  }, { revertFingerprintSwitch(pinSettingsFingerprintSwitch, isChecked) })
            } else {
                viewModel.deleteFingerprint().reactOnUi({  }, { revertFingerprintSwitch(pinSettingsFingerprintSwitch, isChecked) })
            }
        }
    }

    /**
     * The listener is detached while the switch is flipped back and then attached again, so the
     * revert does not trigger another create or delete. For example, if switching on fails,
     * isChecked is true and the switch is set to false.
     */
    private fun revertFingerprintSwitch(pinSettingsFingerprintSwitch: Switch, isChecked: Boolean) {
        pinSettingsFingerprintSwitch.setOnCheckedChangeListener(null)
        pinSettingsFingerprintSwitch.isChecked = !isChecked
        initOnFingerprintSwitchListener(pinSettingsFingerprintSwitch)
    }

    companion object {
        /**
         * Takes no arguments, so no Bundle is attached to the new fragment.
         */
        fun instantiate(): PinSettingsFragment {
            return PinSettingsFragment()
        }
    }
}
