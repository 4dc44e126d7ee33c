/*
 * Shows a PIN lock screen that can be unlocked by PIN or by biometrics. onCreate reads an optional
 * PinLockPayload, sets up the close button and description, builds a BiometricViewDelegate, then
 * observes the view model's event and biometricsState streams; the delegate must exist before
 * those observers are registered because their handlers call it. PIN results arrive as
 * PinLockEvent and biometric results as BiometricLockEvent through the delegate's callback. Both
 * routes share handleError and a success animation that ends in finish(). One dialog field holds
 * whichever dialog was shown last so that onDestroy can dismiss it.
 */
package com.solrerix.pinsettings.impl.ui.view

import android.os.Bundle
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.ext.supportsBiometricPrompt
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.IRouter
import com.meldalor.pinsettings.api.domain.data.PinPadElement
import com.meldalor.pinsettings.api.ui.data.PinLockPayload
import com.meldalor.pinsettings.commons.ui.event.BiometricLockEvent
import com.meldalor.pinsettings.commons.ui.event.PinLockEvent
import com.meldalor.pinsettings.commons.utils.BiometricHelper
import com.meldalor.pinsettings.impl.R
import com.meldalor.pinsettings.impl.ui.delegate.BiometricViewDelegate
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricViewDelegate
import com.meldalor.pinsettings.impl.ui.state.BiometricLockState
import com.meldalor.pinsettings.impl.ui.viewmodel.IPinLockViewModel
import com.meldalor.pinsettings.impl.ui.viewmodel.PinLockViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class PinLockActivity : Hilt_PinLockActivity() {

    /**
     * The viewModel instance is cast to IPinLockViewModel and IBiometricVMDelegate throughout, so
     * PinLockViewModel has to implement both or those casts throw.
     */
    override val viewModelClass: KClass<PinLockViewModel>
        get() = PinLockViewModel::class

    @Inject
    lateinit var router: IRouter

    /**
     * Read once, on first access. It is null when the intent has no extras or no entry under
     * PAYLOAD_KEY. With null, the logout button is shown, the close button and description are
     * hidden, and back does nothing.
     */
    private val payload: PinLockPayload? by lazy {
        intent.extras?.getParcelable(PAYLOAD_KEY)
    }

    private val biometricHelper = BiometricHelper()
    /**
     * Holds only the most recently shown dialog, because each new dialog overwrites the reference.
     */
    private var dialog: IDialog? = null
    /**
     * Assigned in onCreate before the observers and click listener that use it are set up.
     */
    private lateinit var biometricDelegate: IBiometricViewDelegate

    /**
     * True for every type except DISABLE_PIN, including a null payload.
     */
    override fun shouldShowLogoutButton(): Boolean = payload?.type != PinLockPayload.Type.DISABLE_PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (payload?.type == PinLockPayload.Type.DISABLE_PIN) {
            closeBtn.isVisible = true
        } else {
            closeBtn.isGone = true
        }
        // The close button goes through onBackPressed, so in DISABLE_PIN mode it also marks the
        // lock as unlocked before leaving.
        closeBtn.setOnClickListener { onBackPressed() }

        // Biometric results come back through handleBiometricLockEvent, and lockouts come back
        // through handleLockoutEvent.
        biometricDelegate = BiometricViewDelegate(
            activity = this,
            vmDelegate = viewModel as IBiometricVMDelegate,
            biometricHelper = biometricHelper,
            lifecycleOwner = this,
            externalBiometricLockEventHandler = ::handleBiometricLockEvent,
            onLockout = ::handleLockoutEvent
        )
        pinCodeTitle.text = getString(R.string.pin_lock_enter_pin_code)

        // Compared with true because the payload may be null; a null flag counts as false.
        if (payload?.isCausedByUserInactivity == true) {
            pinCodeDescription.setText(R.string.notification_logout_due_to_session_expiration_create_pin)
            pinCodeDescription.setTextColorAttr(R.attr.color_accent_negative_100)
            pinCodeDescription.isVisible = true
        } else {
            pinCodeDescription.isGone = true
        }

        (viewModel as IPinLockViewModel).event.observe(this) { event ->
            handlePinLockEvent(event)
        }

        (viewModel as IPinLockViewModel).biometricsState.observe(this) { state ->
            handleBiometricsState(state)
        }

        pinFingerprint.setOnClickListener {
            biometricDelegate.toggleBiometricAuthentication()
        }
    }

    /**
     * The base class gets the element first. Only when it declines is SignOut handled here, and
     * that is the only case that returns true.
     */
    override fun handlePinPadElementClick(pinPadElement: PinPadElement): Boolean {
        val isHandledBySuper = super.handlePinPadElementClick(pinPadElement)
        var isConsumed = false

        if (!isHandledBySuper) {
            isConsumed = when (pinPadElement) {
                PinPadElement.SignOut -> {
                    (viewModel as IPinLockViewModel).signOut()
                    true
                }
                else -> false
            }
        }

        return isConsumed
    }

    /**
     * Dismisses the held dialog before the activity is torn down.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    private fun handlePinLockEvent(event: PinLockEvent) {
        when (event) {
            // Input is locked and any running biometric prompt is cancelled, since the PIN has
            // already unlocked the screen. finish() runs only after the widget's success animation
            // calls back.
            PinLockEvent.PinAuthenticationSucceeded -> {
                setPinEditingAllowed(entriesEnabled = false)
                biometricDelegate.cancelBiometricAuthentication()
                // Animates the visibility changes that follow. isInvisible keeps each view's
                // space, so the layout does not shift.
                TransitionManager.beginDelayedTransition(pinCodeRoot)
                pinCodeTitle.isInvisible = true
                if (pinCodeDescription.isVisible) pinCodeDescription.isInvisible = true
                if (pinFingerprint.isVisible) pinFingerprint.isInvisible = true
                pinEntriesWidget.notifyOnAuthenticationSucceeded {
                    finish()
                }
            }
            PinLockEvent.PinAuthenticationFailed -> {
                // Vibrates, then runs the shared error reset.
                performVibrationFeedback()
                handleError()
            }
            is PinLockEvent.SignedOut -> {
                setPinEditingAllowed(entriesEnabled = false)
                TransitionManager.beginDelayedTransition(pinCodeRoot)
                pinCodeTitle.isInvisible = true

                // The sign-out animation is tinted as an error only when the reason is too many
                // authentication attempts; the activity always exits with result code 4.
                pinEntriesWidget.notifyOnSignOut(isTriggeredByError = event.reason == PinLockEvent.SignedOut.Reason.TOO_MANY_AUTHENTICATION_ATTEMPTS) {
                    setResult(4)
                    finish()
                }
            }
        }
    }

    /**
     * Receives biometric results from the delegate's externalBiometricLockEventHandler callback.
     */
    internal fun handleBiometricLockEvent(event: BiometricLockEvent) {
        when (event) {
            BiometricLockEvent.BiometricAuthenticationFailed -> handleError()
            BiometricLockEvent.BiometricAuthenticationSucceeded -> handleBiometricLockSuccess()
            // For both lockout kinds, only the title is reset to the enter-PIN prompt, replacing
            // the repeat-entry text that handleError may have set.
            BiometricLockEvent.BiometricLockout,
            BiometricLockEvent.BiometricPermanentLockout ->
                pinCodeTitle.text = getString(R.string.pin_lock_enter_pin_code)
        }
    }

    /**
     * Records the lockout timeout in the view model, then tells the user with a dialog.
     */
    private fun handleLockoutEvent() {
        (viewModel as IPinLockViewModel).updateBiometricsLockTimeout()
        showFingerprintTooManyAttemptsDialog()
    }

    /**
     * handleBiometricActuality runs first. After it there are three cases: if biometrics are
     * enabled, the icon is shown and a prompt starts; if they were enabled once but are now off,
     * the icon stays and tapping it offers re-enabling; if they were never enabled, the icon is
     * hidden.
     */
    private fun handleBiometricsState(state: BiometricLockState) {
        handleBiometricActuality(state.isBiometricsEnabled)
        if (state.isBiometricsEnabled) {
            pinFingerprint.setOnClickListener { biometricDelegate.toggleBiometricAuthentication() }
            showFingerprintHud()
        } else if (state.hasBiometricsEverBeenEnabled) {
            if (!pinFingerprint.isVisible) pinFingerprint.isVisible = true
            pinFingerprint.setOnClickListener { showEnableBiometricsDialog() }
        } else {
            hideFingerprintHud()
        }
    }

    private fun showFingerprintHud() {
        // Falls back to hiding when BiometricPrompt is unsupported, the helper cannot
        // authenticate, or the helper reports biometrics as no longer actual.
        if (!supportsBiometricPrompt() || !biometricHelper.canAuthenticate(this) || !biometricHelper.isBiometricsActual()) {
            hideFingerprintHud()
            return
        }
        if (!pinFingerprint.isVisible) pinFingerprint.isVisible = true
        // Any prompt in progress is cancelled before a new one starts, so each state emission
        // leaves a single fresh request.
        biometricDelegate.cancelBiometricAuthentication()
        biometricDelegate.authenticateWithBiometric()
    }

    private fun hideFingerprintHud() {
        if (!pinFingerprint.isGone) pinFingerprint.isGone = true
        biometricDelegate.cancelBiometricAuthentication()
    }

    /**
     * ENTER sends the whole task to the background instead of closing. DISABLE_PIN marks the lock
     * as unlocked and then performs the normal back. Any other or null type ignores back.
     */
    override fun onBackPressed() {
        when (payload?.type) {
            PinLockPayload.Type.ENTER -> moveTaskToBack(true)
            PinLockPayload.Type.DISABLE_PIN -> {
                (viewModel as IPinLockViewModel).markAsUnlock()
                super.onBackPressed()
            }
            else -> Unit
        }
    }

    /**
     * Shows the repeat-entry title and blocks input until the error animation ends. The callback
     * then clears the stored PIN value, sets the filled entries to 0 and re-enables input.
     */
    private fun handleError() {
        pinCodeTitle.text = getString(R.string.pin_code_repeat_entry)
        setPinEditingAllowed(entriesEnabled = false)
        pinEntriesWidget.notifyOnError {
            (viewModel as IPinLockViewModel).setPinValue("")
            pinEntriesWidget.setFilledEntries(0)
            setPinEditingAllowed(entriesEnabled = true)
        }
    }

    /**
     * Biometric counterpart of the PIN success branch. Beyond the same hide animation, it calls
     * checkDisablePin and markAsUnlock on the view model and swaps in the success fingerprint
     * drawable with a grey tint. finish() runs after the widget's animation.
     */
    private fun handleBiometricLockSuccess() {
        setPinEditingAllowed(entriesEnabled = false)
        (viewModel as IPinLockViewModel).checkDisablePin()
        (viewModel as IPinLockViewModel).markAsUnlock()
        TransitionManager.beginDelayedTransition(pinCodeRoot)
        pinCodeTitle.isInvisible = true
        if (pinCodeDescription.isVisible) pinCodeDescription.isInvisible = true
        if (pinFingerprint.isVisible) pinFingerprint.isInvisible = true

        pinFingerprint.setImageDrawable(getDrawableCompat(R.drawable.ic_fingerprint_success))
        pinFingerprint.setColorFilter(getColorAttr(R.attr.color_grey_900_80))
        pinEntriesWidget.notifyOnAuthenticationSucceeded {
            finish()
        }
    }

    /**
     * Runs on every biometrics state. If the helper says biometrics are no longer actual while the
     * setting is still on, it turns the setting off, deletes the stored biometric key and shows a
     * dismiss-only dialog.
     */
    private fun handleBiometricActuality(isBiometricsEnabled: Boolean) {
        if (!biometricHelper.isBiometricsActual() && isBiometricsEnabled) {
            (viewModel as IPinLockViewModel).disableBiometrics()
            biometricHelper.deleteBiometricKey()

            val message = IStringVO.Resource(R.string.biometric_was_changed)

            // Stored in dialog so that onDestroy can dismiss it.
            dialog = router.obtainDialog(
                SimpleMessageContentCreator(
                    message = message,
                    config = DialogContentConfig.Builder().apply {
                        title = IStringVO.Resource(R.string.title_biometric_disabled)
                        addSimpleDismissButton()
                    }.build()
                )
            ).apply {
                show()
            }
        }
    }

    /**
     * Dismiss-only dialog shown after a biometric lockout.
     */
    private fun showFingerprintTooManyAttemptsDialog() {
        val message = IStringVO.Resource(R.string.biometric_too_many_attempts)

        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = message,
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.title_biometric_unavailable)
                    addSimpleDismissButton()
                }.build()
            )
        ).apply {
            show()
        }
    }

    /**
     * Yes asks the view model to enable biometrics and shows an activation hint in the description
     * line. No is added without an onClick.
     */
    private fun showEnableBiometricsDialog() {
        val message = IStringVO.Resource(R.string.message_enable_auth_by_biometrics)

        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = message,
                config = DialogContentConfig.Builder().apply {
                    title = IStringVO.Resource(R.string.title_enable_auth_by_biometrics)
                    addPrimaryButton(
                        text = IStringVO.Resource(R.string.general_option_yes),
                        onClick = {
                            (viewModel as IPinLockViewModel).tryToEnableBiometrics()
                            pinCodeDescription.setText(R.string.pin_code_activate_biometrics)
                            pinCodeDescription.isVisible = true
                        }
                    )
                    addSecondaryButton(
                        text = IStringVO.Resource(R.string.general_option_no)
                    )
                }.build()
            )
        ).apply { show() }
    }

    companion object {
        /**
         * Intent extra key under which the PinLockPayload parcel is read.
         */
        const val PAYLOAD_KEY = "payload"
    }
}
