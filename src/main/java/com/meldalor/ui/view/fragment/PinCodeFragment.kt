/*
 * Drives a four-digit PIN entry screen: the pad buttons, and for step code 6 a biometric prompt,
 * send digits to the view model, which answers through entry-state, title, close, settings and
 * animation streams. The four indicators are redrawn from each PinEntryState. Animation events
 * trigger a shake or a fade-out followed by a fade-in, and the end of each is reported back
 * through onAnimationEnd. The title and code come from fragment arguments read lazily on first
 * use, and the host activity must implement INavigatorView. The prompt that gets created is kept
 * in fingerprintHelper so onStop can cancel it.
 */
package com.meldalor.ui.view.fragment

import android.os.Build
import androidx.biometric.BiometricPrompt
import android.os.Bundle
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.model.FingerprintErrorResult
import com.meldalor.data.model.FingerprintFailedResult
import com.meldalor.data.model.FingerprintResult
import com.meldalor.data.model.FingerprintSuccessResult
import com.meldalor.data.model.PinCodeAnimation
import com.meldalor.data.model.PinEntryState
import com.meldalor.data.model.PinPadElement
import com.meldalor.data.model.SensorState
import com.meldalor.data.vo.NavigatorItemVO
import com.meldalor.ui.view.contract.INavigatorView
import com.meldalor.ui.viewmodel.contract.IPinCodeViewModel
import com.meldalor.utils.FingerprintUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.react
import com.meldalor.android.extension.ui.visible
import com.meldalor.utils.helper.impl.FingerprintHelper

private const val ARGUMENT_TITLE = "argument_title"
private const val ARGUMENT_CODE = "argument_code"

private const val ANIMATION_DURATION_SHORT = 300L
const val ANIMATION_DURATION_LONG = 700L

class PinCodeFragment : BaseFragment<IPinCodeViewModel>(), INavigatorView.Child {

    // params ---------------------------------------------------------------------------------------------------------

    companion object {

        /**
         * Stores both ints as Serializable under the argument keys. The lazy title and code
         * properties read them back on first access, so a fragment built without this factory
         * fails as soon as either one is read.
         */
        fun instantiate(@StringRes title: Int, code: Int): PinCodeFragment {
            val fragment = PinCodeFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_TITLE, title)
            bundle.putSerializable(ARGUMENT_CODE, code)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARGUMENT_TITLE = "argument_title"
        private const val ARGUMENT_CODE = "argument_code"
    }

    /**
     * Resolved once, on first access from setupUi, after the arguments are attached; the null
     * block means reading the value does nothing more.
     */
    private val title: Int by lazy(PinCodeFragmentSpecialInlinedArgOrThrowClosure(this, ARGUMENT_TITLE, null))
    private val code: Int by lazy(PinCodeFragmentSpecialInlinedArgOrThrowClosure2(this, ARGUMENT_CODE, null))

    // creation -------------------------------------------------------------------------------------------------------

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_pin_code, container, false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        navigatorView.item = NavigatorItemVO(INavigatorView.Item.PIN_CODE)
        view.findViewById<TextView>(R.id.pin_code_title).text = getString(title)
        initPinPad(view)
        initPinEntry(view)
        initClose(view)

        // The fingerprint icon is shown or hidden only for code 6; for any other code it keeps the
        // visibility set in the layout.
        if (code == 6) {
            viewModel.isFingerprintCreated().reactOnUi(PinCodeFragmentSetupUiClosure(view), PinCodeFragmentSetupUiClosure2)
        }
    }

    override fun setupObservers() {
        viewModel.animation.reactOnUi(this::handleAnimation)
        // The view model gets the step code only after the animation observer is attached, and
        // before the title, close and settings streams are observed.
        viewModel.onStepSet(code)
        viewModel.title.reactOnUi({ text ->
            view?.findViewById<TextView>(R.id.pin_code_title)?.text = getString(text)
        })
        viewModel.close.reactOnUi({
            navigatorView.goBack()
        })
        // A false value is ignored. True first leaves the PIN screen with goBack and then opens
        // PIN settings.
        viewModel.enterToSettingsRelay.reactOnUi({ isNeedRestartSettings ->
            if (isNeedRestartSettings) {
                navigatorView.goBack()
                navigatorView.showPinSettings()
            }
        }, PinCodeFragmentSetupObserversClosure5)

        if (code == 6) {
            // The emitted value is not inspected here; prepareSensor returns early unless the
            // sensor is READY, and the API check matches its @RequiresApi(23) requirement.
            viewModel.isFingerprintCreated().react(disposables, {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    prepareSensor()
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides the description that a fingerprint error makes visible, so it does not stay on
        // screen after the screen is stopped and started again.
        view!!.findViewById<TextView>(R.id.pin_code_description).gone()
    }

    override fun onStop() {
        super.onStop()
        // fingerprintHelper is assigned only when a prompt was created, and reading an unassigned
        // lateinit throws, so isInitialized is checked before cancelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ::fingerprintHelper.isInitialized) {
            fingerprintHelper.cancelAuthentication()
        }
    }

    // pin pad --------------------------------------------------------------------------------------------------------

    private fun initPinPad(view: View) {
        // Each digit button and the delete button forward one PinPadElement. The fragment keeps no
        // digits itself; the view model reports progress back through entryState.
        view.findViewById<Button>(R.id.pin_button_1).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.ONE) }
        view.findViewById<Button>(R.id.pin_button_2).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.TWO) }
        view.findViewById<Button>(R.id.pin_button_3).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.THREE) }
        view.findViewById<Button>(R.id.pin_button_4).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.FOUR) }
        view.findViewById<Button>(R.id.pin_button_5).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.FIVE) }
        view.findViewById<Button>(R.id.pin_button_6).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.SIX) }
        view.findViewById<Button>(R.id.pin_button_7).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.SEVEN) }
        view.findViewById<Button>(R.id.pin_button_8).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.EIGHT) }
        view.findViewById<Button>(R.id.pin_button_9).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.NINE) }
        view.findViewById<Button>(R.id.pin_button_0).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.ZERO) }
        view.findViewById<ImageButton>(R.id.pin_button_del).setOnClickListener{ viewModel.onPinPadElementClick(PinPadElement.DELETE) }

    }

    // ui -------------------------------------------------------------------------------------------------------------

    private fun initPinEntry(view: View) {
        // Every entryState emission redraws all four indicators; stream errors go to a handler
        // that discards them.
        viewModel.entryState.reactOnUi({ state ->
            renderPinEntryState(state, view)
        }, PinCodeFragmentInitPinEntryClosure2)
    }

    private fun initClose(view: View) {
        view.findViewById<ImageButton>(R.id.pin_code_close).setOnClickListener {
            navigatorView.goBack()
        }
    }

    /**
     * Maps each flag to a dot. With entryOne and entryTwo true and the rest false, the first two
     * show ic_pin_on and the last two show ic_pin_off. Returns the same view it was given.
     */
    private fun renderPinEntryState(state: PinEntryState, view: View): View {
        val firstEntry = view.findViewById<ImageView>(R.id.pin_entry_1)
        firstEntry.setImageDrawable(getEntryIcon(state.entryOne))

        val secondEntry = view.findViewById<ImageView>(R.id.pin_entry_2)
        secondEntry.setImageDrawable(getEntryIcon(state.entryTwo))

        val thirdEntry = view.findViewById<ImageView>(R.id.pin_entry_3)
        thirdEntry.setImageDrawable(getEntryIcon(state.entryThree))

        val fourthEntry = view.findViewById<ImageView>(R.id.pin_entry_4)
        fourthEntry.setImageDrawable(getEntryIcon(state.entryFour))

        return view
    }

    private fun getEntryIcon(state: Boolean) = ContextCompat
            .getDrawable(baseActivity, if (state) R.drawable.ic_pin_on else R.drawable.ic_pin_off)!!

    // animation ------------------------------------------------------------------------------------------------------

    private fun handleAnimation(animation: PinCodeAnimation) {
        // The OK variants fade the indicators out and the error variants shake them; any other
        // animation value is ignored and nothing is reported back to the view model.
        when (animation) {
            PinCodeAnimation.ENTRY_OK,
            PinCodeAnimation.ENTRY_OK_AND_CLOSE        -> entryFadeOut(view!!, animation)

            PinCodeAnimation.ENTRY_ERROR,
            PinCodeAnimation.ENTRY_ERROR_AND_CLOSE     -> entryOscillation(view!!, animation)

            PinCodeAnimation.ENTRY_OK_AND_MOVE_TO_SETTINGS -> entryFadeOut(view!!, animation)
            else -> return
        }
    }

    private fun entryOscillation(view: View, type: PinCodeAnimation) {
        // The custom property moves all four indicators, starting 100 px to the right. Stiffness
        // 1500 with a damping ratio of 0.2 is underdamped, so the indicators swing past 0 several
        // times before settling.
        val anim = SpringAnimation(view, PinCodeFragmentEntryOscillationSpringXClosure("translationX"))
        val spring = SpringForce(0f)
        spring.stiffness = 1500f
        spring.dampingRatio = 0.2f
        anim.spring = spring
        anim.setStartValue(100f)
        anim.addEndListener { _, _, _, _ -> if (type != PinCodeAnimation.ENTRY_ERROR) viewModel.onAnimationEnd(PinCodeAnimation.ENTRY_ERROR) }
        // For a close variant the view model first sees ENTRY_ERROR, then the actual type, so it
        // still passes through the plain error path; a plain error is reported once.
        anim.addEndListener { _, _, _, _ -> viewModel.onAnimationEnd(type) }
        anim.start()
    }

    /**
     * Fades the indicators to transparent over 700 ms and keeps them there through fillAfter; one
     * Animation instance drives all four views.
     */
    private fun entryFadeOut(view: View, type: PinCodeAnimation) {
        val anim = AlphaAnimation(1f, 0f)
        anim.duration = 700
        anim.fillAfter = true
        anim.interpolator = AccelerateInterpolator()
        view.findViewById<ImageView>(R.id.pin_entry_1).startAnimation(anim)
        view.findViewById<ImageView>(R.id.pin_entry_2).startAnimation(anim)
        view.findViewById<ImageView>(R.id.pin_entry_3).startAnimation(anim)
        view.findViewById<ImageView>(R.id.pin_entry_4).startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationStart(p0: Animation?) {}
            // Reports the finished type to the view model, then brings the indicators back with a
            // 300 ms fade-in so they are visible for the next entry.
            override fun onAnimationEnd(p0: Animation?) {
                viewModel.onAnimationEnd(type)
                entryFadeIn(view)
            }
        })
    }

    private fun entryFadeIn(view: View) {
        val anim = AlphaAnimation(0f, 1f)
        anim.duration = 300
        anim.fillAfter = true
        anim.interpolator = AccelerateInterpolator()
        view.findViewById<ImageView>(R.id.pin_entry_1).startAnimation(anim)
        view.findViewById<ImageView>(R.id.pin_entry_2).startAnimation(anim)
        view.findViewById<ImageView>(R.id.pin_entry_3).startAnimation(anim)
        view.findViewById<ImageView>(R.id.pin_entry_4).startAnimation(anim)
    }

    // fingerprint ----------------------------------------------------------------------------------------------------

    internal lateinit var fingerprintHelper: BiometricPrompt

    @RequiresApi(23)
    private fun prepareSensor() {
        // Returns without showing a prompt unless the sensor is READY; a null crypto object also
        // skips it.
        if (!FingerprintUtils.isSensorStateAt(SensorState.READY, baseActivity)) return
        FingerprintUtils.getCryptoObject()?.let {
            // The prompt reports on its own thread; the results are handled on the main thread.
            FingerprintHelper.createBiometricPrompt(baseActivity) { result ->
                baseActivity.runOnUiThread {
                    // A succeeded result carries the PIN forward; a failed result maps to
                    // FingerprintFailedResult and any other outcome to FingerprintErrorResult.
                    handleFingerprintResult(when (result) {
                        is FingerprintResult.AuthenticationSucceeded -> FingerprintSuccessResult(result.pin)
                        is FingerprintResult.AuthenticationFailed -> FingerprintFailedResult()
                        else -> FingerprintErrorResult()
                    })
                }
            }?.let { prompt ->
                fingerprintHelper = prompt
                // The prompt is stored before authentication starts, so onStop can cancel a prompt
                // that is still running.
                FingerprintHelper.authenticateWithBiometric(baseActivity, prompt)
            }
        }
    }

    @RequiresApi(23)
    private fun handleFingerprintResult(result: FingerprintResult) {
        when (result) {
            is FingerprintSuccessResult -> {
                // Replays the PIN as four pad presses, as if it were typed. For pin "0427" the
                // view model receives PinPadElement.valueOf(0), valueOf(4), valueOf(2) and
                // valueOf(7), in that order. A PIN shorter than four characters throws on
                // indexing, and a non-digit character throws in toInt.
                val pin = result.pin
                view!!.findViewById<ImageView>(R.id.pin_fingerprint).setImageDrawable(AppCompatResources.getDrawable(baseActivity, R.drawable.ic_fingerprint_success))
                viewModel.onPinPadElementClick(PinPadElement.valueOf(pin[0].toString().toInt()))
                viewModel.onPinPadElementClick(PinPadElement.valueOf(pin[1].toString().toInt()))
                viewModel.onPinPadElementClick(PinPadElement.valueOf(pin[2].toString().toInt()))
                viewModel.onPinPadElementClick(PinPadElement.valueOf(pin[3].toString().toInt()))
            }
            is FingerprintErrorResult -> {
                // An error resets the title and shows the description text, which onStart hides
                // again.
                view!!.findViewById<TextView>(R.id.pin_code_title).text = getString(R.string.pin_code_repeat_entry)
                view!!.findViewById<TextView>(R.id.pin_code_description).text = getString(R.string.pin_code_activate_touch_id)
                view!!.findViewById<TextView>(R.id.pin_code_description).visible()
            }
            is FingerprintFailedResult -> view!!.findViewById<TextView>(R.id.pin_code_title).text = getString(R.string.pin_code_repeat_entry)
            else -> {}
        }
    }

    // inherited ----------------------------------------------------------------------------------------------------------------------------------------

    override val navigatorView: INavigatorView
        get() {
            // Resolved on every access. Throws NullPointerException when no activity is attached
            // and ClassCastException when the activity does not implement INavigatorView.
            val activity = baseActivity
                    ?: throw NullPointerException("\"${INavigatorView::class.java.canonicalName} expected but was \"null\"")
            return activity as? INavigatorView
                    ?: throw ClassCastException("${INavigatorView::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
        }

}
