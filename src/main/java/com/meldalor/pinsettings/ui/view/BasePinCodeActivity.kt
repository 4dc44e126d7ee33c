/*
 * Shared base for the PIN entry activities: it inflates one layout, binds the close button, title,
 * entry dots, pad and fingerprint icon, and routes pad presses into the view model. The view model
 * owns the entered digits: the activity writes them through setPinValue and redraws the dots and
 * delete button from the pinValue observer. Subclasses decide whether the close and logout buttons
 * show, may block editing with isPinEditingAllowed, and can override handlePinPadElementClick to
 * handle other pad keys.
 */
package com.meldalor.pinsettings.ui.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.android.extension.getStatusBarHeight
import com.solrerix.ui.core.common.ext.makeGone
import com.meldalor.android.extension.ui.increaseHitRect
import com.solrerix.ui.core.common.ext.show
import com.meldalor.android.helper.VibratorHelper
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.theme.setContentView
import com.meldalor.core.ui.view.activity.BaseActivity
import com.meldalor.pinsettings.domain.data.PinPadElement
import com.meldalor.pinsettings.ui.internal.PinConst.PIN_LENGTH
import com.meldalor.pinsettings.ui.viewmodel.IBasePinCodeViewModel
import com.meldalor.pinsettings.ui.widget.PinEntriesWidget
import com.meldalor.pinsettings.ui.widget.PinPadWidget

abstract class BasePinCodeActivity<VM : IBasePinCodeViewModel> : BaseActivity<VM>() {

    /**
     * When false, digit and backspace presses are still reported as handled but leave the PIN
     * unchanged.
     */
    protected var isPinEditingAllowed = true

    protected lateinit var pinCodeRoot: ViewGroup
    protected lateinit var pinCodeClose: ImageButton
    protected lateinit var pinCodeTitle: TextView
    protected lateinit var pinEntriesWidget: PinEntriesWidget
    protected lateinit var pinPad: PinPadWidget
    protected lateinit var pinFingerprint: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(this, R.layout.a_pin_code, themeManager)

        pinCodeRoot = findViewById(R.id.pin_code_root)
        pinCodeClose = findViewById(R.id.pin_code_close)
        pinCodeTitle = findViewById(R.id.pin_code_title)
        pinEntriesWidget = findViewById(R.id.pin_widget)
        pinPad = findViewById(R.id.pin_pad)
        pinFingerprint = findViewById(R.id.pin_fingerprint)

        // lay the content out behind the status bar and adjust the placeholder height
        window.decorView.apply {
            // The flags are or-ed in so existing visibility flags are kept; LAYOUT_FULLSCREEN lets
            // content draw under the status bar, which is why the placeholder is sized to its
            // height next.
            systemUiVisibility = systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        adjustStatusBar()

        if (shouldShowCloseButton()) {
            pinCodeClose.show()
        } else {
            pinCodeClose.makeGone()
        }
        pinCodeClose.increaseHitRect(16)
        pinCodeClose.setOnClickListener { finish() }

        pinPad.showExitButton(shouldShowLogoutButton())

        pinPad.onPinButtonClicked { handlePinPadElementClick(it) }

        // Dots and the delete button follow the view model's value, not the click handler, so they
        // also update when the PIN is set elsewhere.
        viewModel.pinValue.observe(this, Observer { pinValue ->
            pinEntriesWidget.setFilledEntries(pinValue.length)
            pinPad.showDeleteButton(pinValue.isNotEmpty())
        })
    }

    /**
     * Returns true when the press was handled here; other element kinds fall through to false so
     * an override can take them.
     */
    protected open fun handlePinPadElementClick(pinPadElement: PinPadElement): Boolean {
        // A LiveData value that is not yet set counts as an empty PIN.
        val currentPin = viewModel.pinValue.value ?: ""

        when (pinPadElement) {
            is PinPadElement.Numeric -> {
                if (isPinEditingAllowed) {
                    // Appending and then taking PIN_LENGTH caps input at four digits: with "1234",
                    // pressing 5 gives "12345", which is cut back to "1234".
                    viewModel.setPinValue((currentPin + pinPadElement.num).take(PIN_LENGTH))
                }
                return true
            }
            PinPadElement.Backspace -> {
                if (isPinEditingAllowed) {
                    // coerceAtLeast(0) turns backspace on an empty PIN into take(0), an empty
                    // string, instead of take(-1), which would throw.
                    val newLength = (currentPin.length - 1).coerceAtLeast(0)
                    viewModel.setPinValue(currentPin.take(newLength))
                }
                return true
            }
            else -> Unit
        }

        return false
    }

    protected fun performVibrationFeedback() = VibratorHelper.vibrate(this, 125L)

    /**
     * Inline so the block runs directly in the caller; beginDelayedTransition must come before the
     * view changes in block for them to be animated.
     */
    protected inline fun performTransition(block: () -> Unit) {
        TransitionManager.beginDelayedTransition(pinCodeRoot)
        block()
    }

    /** Managing the status bar **/

    private fun adjustStatusBar() {
        val statusBar = findViewById<View>(R.id.status_bar_placeholder)
        statusBar.setBackgroundColor(ColorVO.Attribute(R.attr.color_toolbar_bg).get(this))

        // The height is taken from the device's status bar height, and the params are assigned
        // back so the view picks up the change.
        val toolbarLP = statusBar.layoutParams as ViewGroup.LayoutParams
        toolbarLP.height = resources.getStatusBarHeight()
        statusBar.layoutParams = toolbarLP
    }

    abstract fun shouldShowCloseButton(): Boolean
    abstract fun shouldShowLogoutButton(): Boolean

    /**
     * Left empty, so info messages routed through the base activity show nothing on PIN screens.
     */
    override fun showInfo(title: String?, message: String?, shouldLinkify: Boolean) {
        // nothing
    }
}
