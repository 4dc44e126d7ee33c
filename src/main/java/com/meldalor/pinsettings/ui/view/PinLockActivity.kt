/*
 * Runs the lock screen that keeps the app covered until the user passes PIN or fingerprint
 * authentication, or signs out. onCreate builds a biometric prompt that reports to the view model,
 * then observes two view-model streams: isFingerprintStored shows or hides the fingerprint icon
 * and starts the prompt, and event drives the visual reaction to each outcome. Each success or
 * sign-out path locks PIN editing, hides the title and finishes the activity from a
 * pinEntriesWidget callback. The isShowingBiometricPrompt flag is shared by the icon toggle,
 * cancellation and lockout handling.
 */
package com.meldalor.pinsettings.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.transition.TransitionManager
import com.meldalor.R
import com.meldalor.android.extension.getColorAttr
import com.meldalor.android.extension.supportsFingerprintBiometricPrompt
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.ui.dialog.content.creator.SimpleMessageContentCreator
import com.meldalor.core.vo.StringVO
import com.meldalor.data.model.SensorState
import com.meldalor.navigation.android.IRouter
import com.meldalor.pinsettings.domain.data.PinPadElement
import com.meldalor.pinsettings.ui.viewmodel.IPinLockViewModel
import com.meldalor.process.core.ui.event.PinLockEvent
import com.meldalor.splash.ui.view.SplashActivity
import com.meldalor.utils.FingerprintUtils
import com.meldalor.utils.getDrawableCompat
import com.meldalor.utils.helper.impl.FingerprintHelper
import javax.inject.Inject

class PinLockActivity : BasePinCodeActivity<IPinLockViewModel>() {

    /**
     * Created in onCreate; every use goes through a safe call.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Decides whether a tap on the fingerprint icon cancels or starts authentication; it is set
     * true only after a prompt is requested on a supporting device.
     */
    private var isShowingBiometricPrompt = false
    @Inject lateinit var router: IRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built before the observers are registered, so showFingerprintHud has a prompt to start
        // once isFingerprintStored delivers a value.
        biometricPrompt = FingerprintHelper.createBiometricPrompt(this, viewModel::handleFingerprintResult)

        pinCodeTitle.text = getString(R.string.pin_lock_enter_pin_code)
        viewModel.event.observe(this) { eventVO -> handleEvent(eventVO) }
        viewModel.isFingerprintStored.observe(this) { handleIsFingerprintStored(it) }
        pinFingerprint.setOnClickListener { toggleBiometricAuthentication() }
    }

    /**
     * The superclass gets the element first; only when it declines is SignOut handled here, and
     * only that case returns true.
     */
    override fun handlePinPadElementClick(pinPadElement: PinPadElement): Boolean {
        if (!super.handlePinPadElementClick(pinPadElement)) {
            when (pinPadElement) {
                PinPadElement.SignOut -> {
                    viewModel.signOut()
                    return true
                }
            }
        }

        return false
    }

    /**
     * The lock screen offers no close button, only sign-out.
     */
    override fun shouldShowCloseButton() = false
    override fun shouldShowLogoutButton() = true

    private fun handleEvent(eventVO: PinLockEvent) {
        when (eventVO) {
            PinLockEvent.PinAuthenticationSucceeded -> {
                // Editing is locked before anything else so no more digits are taken, and the
                // prompt is cancelled because the PIN has already succeeded.
                setPinEditingAllowed(false)
                cancelBiometricAuthentication()

                // Animates the visibility changes made below within pinCodeRoot.
                TransitionManager.beginDelayedTransition(pinCodeRoot)

                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }

                // Only a visible icon becomes INVISIBLE; an icon that is GONE stays GONE and takes
                // no layout space.
                if (pinFingerprint.isVisible) {
                    if (!pinFingerprint.isInvisible) {
                        pinFingerprint.visibility = View.INVISIBLE
                    }
                }

                pinEntriesWidget.notifyOnAuthenticationSucceeded {
                    finish()
                }
            }
            // Unlike the PIN path, the fingerprint icon stays on screen and switches to the
            // success drawable with a tint.
            PinLockEvent.FingerprintAuthenticationSucceeded -> {
                setPinEditingAllowed(false)

                TransitionManager.beginDelayedTransition(pinCodeRoot)

                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }

                pinFingerprint.setImageDrawable(getDrawableCompat(R.drawable.ic_fingerprint_success))
                pinFingerprint.colorFilter = getColorAttr(R.attr.color_900_a80)

                pinEntriesWidget.notifyOnAuthenticationSucceeded {
                    finish()
                }
            }
            PinLockEvent.PinAuthenticationFailed -> {
                // Vibration is given only for a wrong PIN, not for a failed fingerprint.
                performVibrationFeedback()
                handleError()
            }
            PinLockEvent.FingerprintAuthenticationFailed -> {
                handleError()
            }
            PinLockEvent.FingerprintPermanentLockout -> {
                // Resetting the flag makes a later tap on the icon start authentication instead of
                // cancelling.
                isShowingBiometricPrompt = false
                showFingerprintDisabledDialog()
            }
            PinLockEvent.FingerprintLockout -> {
                isShowingBiometricPrompt = false
                showFingerprintTooManyAttemptsDialog()
            }
            is PinLockEvent.SignedOut -> {
                setPinEditingAllowed(false)

                TransitionManager.beginDelayedTransition(pinCodeRoot)

                if (!pinCodeTitle.isInvisible) {
                    pinCodeTitle.visibility = View.INVISIBLE
                }

                // The reason picks which sign-out variant the widget shows.
                val isTooManyAuthenticationAttemptsCase = eventVO.reason == PinLockEvent.SignedOut.Reason.TOO_MANY_AUTHENTICATION_ATTEMPTS
                pinEntriesWidget.notifyOnSignOut(isTooManyAuthenticationAttemptsCase) {
                    // Only the too-many-attempts case sets result code 4, and it does so before
                    // finish so the caller receives it; other reasons finish with the default
                    // result.
                    if (eventVO.reason == PinLockEvent.SignedOut.Reason.TOO_MANY_AUTHENTICATION_ATTEMPTS) {
                        // Result code reported for a sign-out caused by too many attempts
                        setResult(4)
                    }

                    finish()
                }
            }
        }
    }

    private fun handleIsFingerprintStored(isFingerprintEnabled: Boolean) {
        if (isFingerprintEnabled) {
            showFingerprintHud()
        } else {
            hideFingerprintHud()
        }
    }

    protected fun cancelBiometricAuthentication() {
        biometricPrompt?.cancelAuthentication()
        isShowingBiometricPrompt = false
    }

    protected fun authenticateWithBiometric() {
        // On a device without fingerprint prompt support nothing is requested and the flag stays
        // false, so each tap tries again.
        if (supportsFingerprintBiometricPrompt()) {
            FingerprintHelper.authenticateWithBiometric(this, biometricPrompt)
            isShowingBiometricPrompt = true
        }
    }

    protected fun toggleBiometricAuthentication() {
        if (isShowingBiometricPrompt) {
            cancelBiometricAuthentication()
        } else {
            authenticateWithBiometric()
        }
    }

    private fun showFingerprintHud() {
        // The icon appears only when the prompt is supported and the sensor state is READY;
        // otherwise the HUD is hidden and any prompt cancelled.
        if (supportsFingerprintBiometricPrompt() && FingerprintUtils.isSensorStateAt(SensorState.READY, this)) {
            if (!pinFingerprint.isVisible) {
                pinFingerprint.visibility = View.VISIBLE
            }

            // Cancel previous fingerprint action, if any
            cancelBiometricAuthentication()
            authenticateWithBiometric()
        } else {
            hideFingerprintHud()
        }
    }

    private fun hideFingerprintHud() {
        // GONE, not INVISIBLE, so the icon leaves no empty space.
        if (!pinFingerprint.isGone) {
            pinFingerprint.visibility = View.GONE
        }

        // Cancel any running fingerprint action
        cancelBiometricAuthentication()
    }

    override fun onDestroy() {
        // The prompt is cancelled before the superclass tears the activity down, so no
        // authentication keeps reporting to a destroyed screen.
        cancelBiometricAuthentication()

        super.onDestroy()
    }

    /**
     * Back never returns to the screen underneath; it restarts the splash screen instead.
     */
    override fun onBackPressed() {
        closeApp()
    }

    private fun closeApp() {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK replaces the whole current task, which removes this activity
        // without calling finish.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("flag_exit", true)
        startActivity(intent)
    }

    /**
     * Shown for a permanent lockout; a single dismiss button closes it.
     */
    private fun showFingerprintDisabledDialog() {
        val message = StringVO.Resource(R.string.fingerprint_disabled_message)
        val contentConfig = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.title_fingerprint_disabled))
            addSimpleDismissButton()
        }.build()

        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = message,
                        config = contentConfig
                )
        ).show()
    }

    /**
     * Shown for a temporary lockout; it differs from the disabled dialog only in its title and
     * message.
     */
    private fun showFingerprintTooManyAttemptsDialog() {
        val message = StringVO.Resource(R.string.fingerprint_too_many_attempts)
        val contentConfig = DialogContentConfig.Builder().apply {
            setTitle(StringVO.Resource(R.string.title_fingerprint_unavailable))
            addSimpleDismissButton()
        }.build()

        router.obtainDialog(
                SimpleMessageContentCreator(
                        message = message,
                        config = contentConfig
                )
        ).show()
    }

    /**
     * Editing is locked while the widget shows the error; its callback then clears the PIN in the
     * view model, resets the widget to zero filled entries and only then allows typing again.
     */
    private fun handleError() {
        pinCodeTitle.text = getString(R.string.pin_code_repeat_entry)
        setPinEditingAllowed(false)
        pinEntriesWidget.notifyOnError {
            viewModel.setPinValue("")
            pinEntriesWidget.setFilledEntries(0)
            setPinEditingAllowed(true)
        }
    }

    companion object {
        const val PAYLOAD_KEY = "payload"
    }
}
