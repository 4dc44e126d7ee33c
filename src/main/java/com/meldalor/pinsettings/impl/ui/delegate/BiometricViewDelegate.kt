/*
 * Runs the biometric prompt for a screen. Prompt results go to the VM delegate, return as LiveData
 * events, and are handled here to clear the showing flag and call the success or lockout
 * callbacks. The flag decides whether toggle shows or cancels the prompt, and the prompt is
 * cancelled when the owner is destroyed.
 */
package com.meldalor.pinsettings.impl.ui.delegate

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.solrerix.ui.core.common.ext.supportsBiometricPrompt
import com.meldalor.pinsettings.commons.ui.event.BiometricLockEvent
import com.meldalor.pinsettings.commons.utils.BiometricHelper
import com.meldalor.pinsettings.impl.R

class BiometricViewDelegate(
    private val activity: FragmentActivity,
    private val vmDelegate: IBiometricVMDelegate,
    private val biometricHelper: BiometricHelper,
    lifecycleOwner: LifecycleOwner,
    private val onSuccess: () -> Unit = {},
    private val onLockout: () -> Unit = {},
    private val externalBiometricLockEventHandler: (BiometricLockEvent) -> Unit = {},
) : IBiometricViewDelegate, LifecycleObserver {

    // Set only after authentication is requested, and cleared by cancel, success or either
    // lockout. Failures and unknown errors leave it true.
    private var isShowingBiometricPrompt = false
    private var biometricPrompt: BiometricPrompt? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // The prompt is built once, with the VM delegate as its result callback, and each later
        // authenticate call passes this same instance.
        biometricPrompt = biometricHelper.createBiometricPrompt(
            activity = activity,
            resultCallback = vmDelegate::handleBiometricResult
        )
        // Because the owner is passed in, events are delivered only while it is at least started,
        // and observation stops on destroy.
        vmDelegate.biometricEvent.observe(lifecycleOwner) { handleBiometricLockEvent(it) }
    }

    override fun cancelBiometricAuthentication() {
        biometricPrompt?.cancelAuthentication()
        isShowingBiometricPrompt = false
    }

    override fun authenticateWithBiometric() {
        // Without support, nothing is shown and the flag stays false, so every toggle tries to
        // authenticate again.
        if (activity.supportsBiometricPrompt()) {
            val title = activity.getString(R.string.fingerprint_dialog_touch_sensor)
            val negativeButtonText = activity.getString(R.string.general_close)


            biometricHelper.authenticateWithBiometric(
                activity = activity,
                biometricPrompt = biometricPrompt,
                title = title,
                negativeButtonText = negativeButtonText
            )

            isShowingBiometricPrompt = true
        }
    }

    override fun toggleBiometricAuthentication() {
        if (isShowingBiometricPrompt)
            cancelBiometricAuthentication()
        else
            authenticateWithBiometric()
    }

    // Failed attempts keep the prompt open, so only success and lockouts reset the flag.
    private fun handleBiometricLockEvent(event: BiometricLockEvent) {
        if (event == BiometricLockEvent.BiometricAuthenticationSucceeded) {
            isShowingBiometricPrompt = false
            onSuccess()
        } else if (event == BiometricLockEvent.BiometricPermanentLockout) {
            isShowingBiometricPrompt = false
            onLockout()
        } else if (event == BiometricLockEvent.BiometricLockout) {
            isShowingBiometricPrompt = false
            onLockout()
        }

        // The external handler receives every event, including failures, after the built-in
        // callbacks have run.
        externalBiometricLockEventHandler(event)
    }

    // Cancelling here also resets the flag, so no prompt is left running once the owner is
    // destroyed.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancelBiometricAuthentication()
    }
}
