/*
 * Runs a PIN setup screen that mirrors a view model: states set the title and clear the entered
 * PIN, and events run entry-widget animations, vibration, the result and finishing. The optional
 * payload from the intent extras decides whether the screen may be closed, whether the
 * session-expiry notice shows and what result extra is returned. The view model gets the payload
 * before the state and event observers are attached in onCreate. Pin pad editing is switched off
 * while each widget animation runs and switched back on in its callback.
 */
package com.solrerix.pinsettings.impl.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.pinsettings.api.domain.data.PinPadElement
import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.commons.ui.state.PinCodeSetupState
import com.meldalor.pinsettings.impl.R
import com.meldalor.pinsettings.impl.ui.viewmodel.IPinCodeSetupViewModel
import com.meldalor.pinsettings.impl.ui.viewmodel.PinCodeSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class PinCodeSetupActivity : Hilt_PinCodeSetupActivity() {

    companion object {
        /**
         * Extras key under which callers must put the PinCodeSetupPayload parcelable.
         */
        const val PAYLOAD_KEY = "payload"
    }

    @Inject
    lateinit var appMetaInfo: IAppMetaInfo

    /**
     * Read lazily on first use, so the intent is available by then; null when there are no extras
     * or no entry under PAYLOAD_KEY.
     */
    private val payload: PinCodeSetupPayload? by lazy {
        intent.extras?.getParcelable(PAYLOAD_KEY)
    }

    override val viewModelClass = PinCodeSetupViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fingerprint option is always hidden on this screen.
        pinFingerprint.apply {
            if (!isGone) {
                visibility = View.GONE
            }
        }

        // The close button is shown only when isClosable allows it, and either way it routes
        // through onBackPressed so the sign-out rule there applies.
        closeBtn.apply {
            if (isClosable()) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
            setOnClickListener {
                onBackPressed()
            }
        }

        // Passed before the observers below are attached, so the first state the activity handles
        // already reflects the payload.
        viewModel.initializeWithPayload(payload)

        val payload = payload
        // Setup forced by inactivity shows the expiry notice in the negative accent colour; any
        // other case removes the description from the layout.
        if (payload != null && payload.isCausedByUserInactivity) {
            pinCodeDescription.setText(R.string.notification_logout_due_to_session_expiration_create_pin)

            pinCodeDescription.apply {
                setTextColorAttr(R.attr.color_accent_negative_100)
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            }
        } else {
            pinCodeDescription.apply {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }

        // The exit button is shown only for the FON_GR variant, the same variant for which a
        // CREATE_PIN setup gets no close button.
        pinPad.showExitButton(appMetaInfo.appVariant == AppVariant.FON_GR)

        viewModel.state.observe(this) { handleState(it) }
        viewModel.event.observe(this) { handleEvent(it) }
    }

    override fun onBackPressed() {
        // Leaving is not allowed when the setup was forced by user inactivity
        if (payload?.isCausedByUserInactivity == true) {
            return
        }

        if (isClosable()) {
            super.onBackPressed()
        } else {
            viewModel.signOut()
            super.onBackPressed()
        }
    }

    override fun handlePinPadElementClick(pinPadElement: PinPadElement): Boolean {
        val handled = super.handlePinPadElementClick(pinPadElement)
        if (handled) return false

        // Only SignOut is handled here; every other element reports false.
        return when (pinPadElement) {
            PinPadElement.SignOut -> {
                viewModel.signOut()
                true
            }
            else -> false
        }
    }

    private fun handleState(state: PinCodeSetupState) = when (state) {
        PinCodeSetupState.WaitingForCurrentPin -> {
            pinCodeTitle.text = getString(R.string.pin_settings_enter_old_pin_code)
            // The entered value is cleared on each step, so digits from the previous step never
            // carry into the next one.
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
        else -> {}
    }

    private fun handleEvent(event: PinCodeSetupEvent) = when (event) {
        PinCodeSetupEvent.CurrentPinAccepted -> {
            // Editing stays off until the widget's animation callback runs, so no digits can be
            // entered while the title is hidden.
            setPinEditingAllowed(false)
            pinCodeTitle.apply {
                if (!isInvisible) {
                    visibility = View.INVISIBLE
                }
            }
            pinEntriesWidget.notifyOnCurrentPinAccepted {
                TransitionManager.beginDelayedTransition(pinCodeRoot)
                pinCodeTitle.apply {
                    if (!isVisible) {
                        visibility = View.VISIBLE
                    }
                }
                setPinEditingAllowed(true)
            }
        }
        PinCodeSetupEvent.WrongCurrentPin -> {
            performVibrationFeedback()
            setPinEditingAllowed(false)
            // After the error animation the wrong entry is cleared and input is allowed again; the
            // title stays as it was.
            pinEntriesWidget.notifyOnError {
                viewModel.setPinValue("")
                setPinEditingAllowed(true)
            }
        }
        PinCodeSetupEvent.NewUnconfirmedPinAccepted -> {
            setPinEditingAllowed(false)
            pinCodeTitle.apply {
                if (!isInvisible) {
                    visibility = View.INVISIBLE
                }
            }
            pinEntriesWidget.notifyOnNewUnconfirmedPinAccepted {
                TransitionManager.beginDelayedTransition(pinCodeRoot)
                pinCodeTitle.apply {
                    if (!isVisible) {
                        visibility = View.VISIBLE
                    }
                }
                setPinEditingAllowed(true)
            }
        }
        PinCodeSetupEvent.WrongConfirmationPin -> {
            performVibrationFeedback()
            setPinEditingAllowed(false)
            // Unlike WrongCurrentPin, the title is hidden during the error animation and faded
            // back in with a transition afterwards.
            pinCodeTitle.apply {
                if (!isInvisible) {
                    visibility = View.INVISIBLE
                }
            }
            pinEntriesWidget.notifyOnError {
                TransitionManager.beginDelayedTransition(pinCodeRoot)
                pinCodeTitle.apply {
                    if (!isVisible) {
                        visibility = View.VISIBLE
                    }
                }

                viewModel.setPinValue("")
                setPinEditingAllowed(true)
            }
        }
        PinCodeSetupEvent.PinCodeSetUpComplete -> {
            setPinEditingAllowed(false)
            // The transition is started before the visibility changes below, so they animate
            // together.
            TransitionManager.beginDelayedTransition(pinCodeRoot)
            pinCodeTitle.apply {
                if (!isInvisible) {
                    visibility = View.INVISIBLE
                }
            }
            pinCodeDescription.apply {
                // Only a view that is currently visible is made invisible, so a GONE description
                // or fingerprint keeps taking no space.
                if (visibility == View.VISIBLE) {
                    if (!isInvisible) {
                        visibility = View.INVISIBLE
                    }
                }
            }
            pinFingerprint.apply {
                if (visibility == View.VISIBLE) {
                    if (!isInvisible) {
                        visibility = View.INVISIBLE
                    }
                }
            }
            pinEntriesWidget.notifyOnNewConfirmedPinAccepted {
                // The result is set only after the confirmation animation ends; suggest_biometrics
                // is true only when the setup was caused by user inactivity.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "suggest_biometrics",
                        payload?.isCausedByUserInactivity == true,
                    )
                )
                finish()
            }
        }
        // Ends the screen after a sign-out started by the back press or the SignOut pad element.
        PinCodeSetupEvent.SignedOut -> {
            finish()
        }
        else -> {}
    }

    private fun isClosable(): Boolean {
        // A missing payload returns false through the elvis; CREATE_PIN is closable on every
        // variant except FON_GR, and CHANGE_PIN is always closable.
        return when (payload?.type ?: return false) {
            PinCodeSetupPayload.Type.CREATE_PIN -> appMetaInfo.appVariant != AppVariant.FON_GR
            PinCodeSetupPayload.Type.CHANGE_PIN -> true
        }
    }

    override fun shouldShowLogoutButton(): Boolean {
        // The logout button is never shown on this screen.
        return false
    }
}
