/*
 * Drives a PIN setup screen. It reads an optional payload from the launching intent, passes it to
 * the view model, then reacts to the model's state and event streams. States only change the title
 * text and clear the entered value. Events block input through isPinEditingAllowed and hide the
 * title while pinEntriesWidget animates; the widget's callback then restores the title and reopens
 * input. Observers are registered in onCreate after initializeWithPayload, so the model is
 * initialized before any state is handled.
 */
package com.meldalor.pinsettings.ui.view

import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.pinsettings.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.ui.viewmodel.IPinCodeSetupViewModel
import com.meldalor.process.core.ui.event.PinCodeSetupEvent
import com.meldalor.process.core.ui.state.PinCodeSetupState

class PinCodeSetupActivity : BasePinCodeActivity<IPinCodeSetupViewModel>() {

    companion object {
        const val PAYLOAD_KEY = "payload"
    }

    /**
     * Lazy, so the intent extras are read on first use in onCreate. It is null when the extra is
     * missing, and that null is passed on to initializeWithPayload unchanged.
     */
    private val payload: PinCodeSetupPayload? by lazy {
        intent.extras?.getParcelable<PinCodeSetupPayload>(PAYLOAD_KEY)
    }

    override fun shouldShowCloseButton(): Boolean = true

    override fun shouldShowLogoutButton(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fingerprint control is set to gone on each creation of this screen. The check avoids
        // a redundant visibility write.
        if (!pinFingerprint.isGone) {
            pinFingerprint.visibility = View.GONE
        }
        viewModel.initializeWithPayload(payload)

        viewModel.state.observe(this, ::handleState)

        viewModel.event.observe(this, ::handleEvent)
    }

    /**
     * Each state sets its own prompt and resets the entered value to an empty string, so every
     * stage starts with no digits shown.
     */
    private fun handleState(state: PinCodeSetupState) {
        when (state) {
            PinCodeSetupState.WaitingForCurrentPin -> {
                pinCodeTitle.text = getString(R.string.pin_settings_enter_old_pin_code)
                viewModel.setPinValue("")
            }
            PinCodeSetupState.WaitingForNewPin -> {
                pinCodeTitle.text = getString(R.string.pin_settings_create_pin_code)
                viewModel.setPinValue("")
            }
            PinCodeSetupState.WaitingForNewPinConfirmation -> {
                pinCodeTitle.text = getString(R.string.pin_settings_repeat_pin_code)
                viewModel.setPinValue("")
            }
        }
    }

    private fun handleEvent(event: PinCodeSetupEvent) {
        when (event) {
            // Input stays off until the widget's animation callback runs. beginDelayedTransition
            // inside that callback animates the title reappearing.
            PinCodeSetupEvent.CurrentPinAccepted -> {
                isPinEditingAllowed = false
                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }
                pinEntriesWidget.notifyOnCurrentPinAccepted {
                    TransitionManager.beginDelayedTransition(pinCodeRoot)
                    if (!pinCodeTitle.isVisible) {
                        pinCodeTitle.visibility = View.VISIBLE
                    }
                    isPinEditingAllowed = true
                }
            }
            // Unlike WrongConfirmationPin, the title is left visible here. Only the entered value
            // is cleared once the error animation ends.
            PinCodeSetupEvent.WrongCurrentPin -> {
                performVibrationFeedback()
                isPinEditingAllowed = false
                pinEntriesWidget.notifyOnError {
                    viewModel.setPinValue("")
                    isPinEditingAllowed = true
                }
            }
            PinCodeSetupEvent.NewUnconfirmedPinAccepted -> {
                isPinEditingAllowed = false
                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }
                pinEntriesWidget.notifyOnNewUnconfirmedPinAccepted {
                    TransitionManager.beginDelayedTransition(pinCodeRoot)
                    if (!pinCodeTitle.isVisible) {
                        pinCodeTitle.visibility = View.VISIBLE
                    }
                    isPinEditingAllowed = true
                }
            }
            // The title is hidden during the error animation and faded back in afterwards. The
            // value is cleared before input is re-enabled.
            PinCodeSetupEvent.WrongConfirmationPin -> {
                performVibrationFeedback()
                isPinEditingAllowed = false
                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }
                pinEntriesWidget.notifyOnError {
                    TransitionManager.beginDelayedTransition(pinCodeRoot)
                    if (!pinCodeTitle.isVisible) {
                        pinCodeTitle.visibility = View.VISIBLE
                    }
                    viewModel.setPinValue("")
                    isPinEditingAllowed = true
                }
            }
            // Input is not re-enabled on this path. The close button and title fade out together,
            // and finish() runs only when the widget's confirmation animation completes.
            PinCodeSetupEvent.PinCodeSetUpComplete -> {
                isPinEditingAllowed = false
                TransitionManager.beginDelayedTransition(pinCodeRoot)
                if (!pinCodeClose.isInvisible) {
                    pinCodeClose.visibility = View.INVISIBLE
                }
                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }
                pinEntriesWidget.notifyOnNewConfirmedPinAccepted { finish() }
            }
        }
    }
}
