/*
 * Runs a PIN pad screen as a numbered step flow. Steps 1 and 2 create a PIN, steps 3 to 5 change
 * it (check the old one, enter a new one, repeat it), and step 6 checks the PIN before opening
 * settings. Key presses go to the delegated pin pad, which publishes entry states and passes each
 * finished PIN to handlePin. handlePin branches on screenStep, checks the PIN with PinCodeCreator
 * or the provider, advances the step, and emits animations and titles. The view reports each
 * finished animation back through onAnimationEnd, which turns it into a pad refresh, a close
 * signal or a settings signal.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.R
import com.meldalor.data.model.PinCodeAnimation
import com.meldalor.data.model.PinCodeCreator
import com.meldalor.data.model.PinEntryState
import com.meldalor.data.model.PinPadElement
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IPinCodeViewModel
import com.meldalor.ui.viewmodel.delegate.contract.IPinPadDelegate
import com.meldalor.ui.viewmodel.delegate.impl.PinPadDelegate
import com.jakewharton.rxrelay2.PublishRelay

class PinCodeViewModel(
        rx: RxEnvironment,
        pinCodeProvider: IPinCodeProvider
) : BaseViewModel(rx), IPinCodeViewModel, IPinCodeProvider by pinCodeProvider, IPinPadDelegate by PinPadDelegate() {

    override val entryState = PublishRelay.create<PinEntryState>()
    override val title = PublishRelay.create<Int>()
    override val animation = PublishRelay.create<PinCodeAnimation>()
    override val close = PublishRelay.create<Boolean>()
    override val enterToSettingsRelay = PublishRelay.create<Boolean>()

    /**
     * Built fresh at steps 1 and 4 and read at steps 2 and 5, so a repeat step only works after
     * its matching first step has run in this instance.
     */
    private lateinit var pinCodeCreator: PinCodeCreator

    /**
     * Starts at 0, which matches no branch, so finished PINs are ignored until onStepSet picks a
     * flow.
     */
    private var screenStep = 0

    // IPinCodeViewModel
    override fun onPinPadElementClick(element: PinPadElement) {
        // The delegate publishes each pad state to entryState and calls handlePin once a PIN is
        // complete.
        onPinPadElementClick(element, { entryState.accept(it) }, { pin -> handlePin(pin) })
    }

    override fun onAnimationEnd(type: PinCodeAnimation) {
        when (type) {
            // After a non-closing animation, the current pad state is published again so the view
            // shows the pad that was cleared during the step change.
            PinCodeAnimation.ENTRY_OK, PinCodeAnimation.ENTRY_ERROR -> entryState.accept(pinPadEntryState)
            PinCodeAnimation.ENTRY_OK_AND_CLOSE, PinCodeAnimation.ENTRY_ERROR_AND_CLOSE -> close.accept(true)
            PinCodeAnimation.ENTRY_OK_AND_MOVE_TO_SETTINGS -> enterToSettingsRelay.accept(true)
        }
    }

    override fun onStepSet(step: Int) {
        screenStep = step
    }

    private fun handlePin(pin: String) {
        when (screenStep) {
            1 -> {
                pinCodeCreator = PinCodeCreator()
                // If the first attempt is rejected, nothing is emitted and the flow stays at step
                // 1.
                if (pinCodeCreator.firstAttempt(pin))
                    createPinSecondStep()
            }

            2 -> {
                if (pinCodeCreator.secondAttempt(pin))
                    // The PIN is stored only when both attempts matched. A false result from
                    // createPin shows an error and closes the screen.
                    createPin(pin).subscribe({
                        if (it)
                            createPinFinish()
                        else
                            animation.accept(PinCodeAnimation.ENTRY_ERROR_AND_CLOSE)
                    }, {})
                else {
                    animation.accept(PinCodeAnimation.ENTRY_ERROR_AND_CLOSE)
                }
            }

            // Only a correct current PIN moves the change flow on to entering a new one.
            3 -> verifyPin(pin).subscribe({
                if (it)
                   changePinSecondStep()
                            else
                                animation.accept(PinCodeAnimation.ENTRY_ERROR_AND_CLOSE)
                        }, { TODO() })

                4 -> {
                    pinCodeCreator = PinCodeCreator()
                    if (pinCodeCreator.firstAttempt(pin)){
                        changePinThirdStep()
                    } else {
                        animation.accept(PinCodeAnimation.ENTRY_ERROR_AND_CLOSE)
                    }
                }

                5 -> {
                    if(pinCodeCreator.secondAttempt(pin)) {
                        createPin(pin).subscribe({ if (it) changePinFinishStep() else animation.accept(PinCodeAnimation.ENTRY_ERROR_AND_CLOSE) }, {})
                    }
                    else {
                        animation.accept(PinCodeAnimation.ENTRY_ERROR_AND_CLOSE)
                    }
                }

                6 -> {
                    // A wrong PIN here keeps step 6 and does not close the screen, so the user can
                    // try again.
                    verifyPin(pin).subscribe({
                    if (it)
                        animation.accept(PinCodeAnimation.ENTRY_OK_AND_MOVE_TO_SETTINGS)
                    else
                        enterToSettingsError()
                }, {})
            }  else -> {

            }
        }
    }

    /**
     * The pad is cleared before the error animation, so the pad state that onAnimationEnd
     * publishes afterwards is empty.
     */
    private fun enterToSettingsError() {
        onPinPadClear()
        animation.accept(PinCodeAnimation.ENTRY_ERROR)
    }

    /**
     * The steps are moved to the repeat stage, and the title asks the user to enter the PIN again.
     */
    private fun createPinSecondStep() {
        screenStep = 2
        onPinPadClear()
        animation.accept(PinCodeAnimation.ENTRY_OK)
        title.accept(R.string.pin_settings_repeat_pin_code)
    }

    private fun createPinFinish() {
        animation.accept(PinCodeAnimation.ENTRY_OK_AND_CLOSE)
    }

    private fun changePinSecondStep() {
        screenStep = 4
        onPinPadClear()
        animation.accept(PinCodeAnimation.ENTRY_OK)
        title.accept(R.string.pin_settings_create_new_pin_code)
    }

    private fun changePinThirdStep(){
        screenStep = 5
        onPinPadClear()
        animation.accept(PinCodeAnimation.ENTRY_OK)
        title.accept(R.string.pin_settings_repeat_pin_code)
    }

    private fun changePinFinishStep() {
        animation.accept(PinCodeAnimation.ENTRY_OK_AND_CLOSE)
    }
}
