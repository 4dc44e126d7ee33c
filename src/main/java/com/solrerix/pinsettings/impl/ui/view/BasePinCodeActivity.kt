/*
 * Base screen for entering a PIN code: it inflates a shared layout, draws it edge to edge under
 * the status bar, and feeds pin pad taps into the view model's pin value. Taps go through
 * handlePinPadElementClick, which builds the new pin string and writes it to the view model. The
 * observer on pinValue then redraws the filled entries and the delete button, so the shown pin
 * always follows the view model. Subclasses decide whether the exit button shows, can block
 * editing and can handle other pad elements.
 */
package com.solrerix.pinsettings.impl.ui.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.transition.TransitionManager
import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.solrerix.ui.core.common.ext.getStatusBarHeight
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.data.controller.coordinator.IControllersCoordinator
import com.meldalor.core.commons.helper.VibratorHelper
import com.meldalor.core.commons.ui.theme.setContentView
import com.meldalor.core.commons.ui.view.activity.BaseActivity2
import com.meldalor.pinsettings.api.domain.data.PinPadElement
import com.meldalor.pinsettings.impl.R
import com.meldalor.pinsettings.impl.ui.viewmodel.IBasePinCodeViewModel
import com.meldalor.pinsettings.impl.ui.widget.PinEntriesWidget
import com.meldalor.pinsettings.impl.ui.widget.PinPadWidget
import javax.inject.Inject

abstract class BasePinCodeActivity<VM : IBasePinCodeViewModel> : BaseActivity2<VM>() {

    @Inject
    protected lateinit var controllerCoordinator: IControllersCoordinator

    protected lateinit var pinCodeRoot: ViewGroup
    protected lateinit var closeBtn: ImageView
    protected lateinit var pinCodeTitle: TextView
    protected lateinit var pinCodeDescription: TextView
    protected lateinit var pinEntriesWidget: PinEntriesWidget
    protected lateinit var pinPad: PinPadWidget
    protected lateinit var pinFingerprint: ImageView

    /**
     * When false, digit and backspace taps are still consumed but leave the pin unchanged.
     */
    protected var isPinEditingAllowed: Boolean = true

    @JvmName("allowPinEditing")
    protected fun setPinEditingAllowed(entriesEnabled: Boolean) {
        isPinEditingAllowed = entriesEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the findViewById calls below, which would otherwise find nothing.
        setContentView(R.layout.a_pin_code, themeManager)

        pinCodeRoot = findViewById(R.id.pin_code_root)
        closeBtn = findViewById(R.id.close_btn)
        pinCodeTitle = findViewById(R.id.pin_code_title)
        pinCodeDescription = findViewById(R.id.pin_code_description)
        pinEntriesWidget = findViewById(R.id.pin_widget)
        pinPad = findViewById(R.id.pin_pad)
        pinFingerprint = findViewById(R.id.pin_fingerprint)

        // These flags let the layout draw under the status bar, which is why adjustStatusBar sizes
        // a placeholder to fill that gap.
        window.decorView.let { decorView ->
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        adjustStatusBar()

        controllerCoordinator.bindCoordinatorToLifecycle(lifecycle)
        pinPad.showExitButton(shouldShowLogoutButton())
        pinPad.onPinButtonClicked { element -> handlePinPadElementClick(element) }

        // A pin of length 0 hides the delete button; any longer pin shows it.
        viewModel.pinValue.observe(this) {
            pinEntriesWidget.setFilledEntries(it.length)
            pinPad.showDeleteButton(it.isNotEmpty())
        }
    }

    abstract fun shouldShowLogoutButton(): Boolean

    override fun onStop() {
        viewModel.extendGliSession()
        super.onStop()
    }

    private fun adjustStatusBar() {
        val statusBarPlaceholder = findViewById<View>(R.id.status_bar_placeholder)
        statusBarPlaceholder.setBackgroundColor(
            IColorVO.Attribute(R.attr.color_nav_bg).get(this)
        )
        // The placeholder takes the status bar's height so the content starts below the bar.
        val statusBarHeight = getStatusBarHeight()
        statusBarPlaceholder.applyToLayoutParams<ViewGroup.LayoutParams> {
            height = statusBarHeight
        }
    }

    /**
     * Returns true when the tap was handled here; other elements return false so an override can
     * handle them.
     */
    protected open fun handlePinPadElementClick(pinPadElement: PinPadElement): Boolean {
        val currentPin = viewModel.pinValue.value.orEmpty()
        return when (pinPadElement) {
            is PinPadElement.Numeric -> {
                if (isPinEditingAllowed)
                    // take(4) caps the pin at four digits: "123" plus "4" gives "1234", and "1234"
                    // plus "5" stays "1234".
                    viewModel.setPinValue((currentPin + pinPadElement.num).take(4))
                true
            }
            PinPadElement.Backspace -> {
                if (isPinEditingAllowed)
                    // Drops the last digit; on an empty pin the length is coerced to 0, so it
                    // stays empty.
                    viewModel.setPinValue(
                        currentPin.take((currentPin.length - 1).coerceAtLeast(0))
                    )
                true
            }
            else -> false
        }
    }

    protected fun performVibrationFeedback() {
        VibratorHelper.vibrate(this, 125)
    }

    protected fun performTransition(block: () -> Unit) {
        // Must be called before block changes the views, so those changes are animated.
        TransitionManager.beginDelayedTransition(pinCodeRoot)
        block()
    }
}
