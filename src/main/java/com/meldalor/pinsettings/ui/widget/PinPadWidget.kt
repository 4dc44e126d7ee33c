/*
 * Hosts a PIN keypad that inflates its own layout and wires ten digit buttons plus delete and exit
 * buttons to a single callback. The callback receives one PinPadElement per tap. Callers can show
 * or hide the delete and exit buttons at runtime.
 */
package com.meldalor.pinsettings.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.pinsettings.domain.data.PinPadElement

class PinPadWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the findViewById fields, because Kotlin runs initializers and init blocks in
     * declaration order and the views have to be inflated into this layout before they are looked
     * up.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_pin_pad, this, true)
    }

    private val pinButton0: View = findViewById(R.id.pin_button_0)
    private val pinButton1: View = findViewById(R.id.pin_button_1)
    private val pinButton2: View = findViewById(R.id.pin_button_2)
    private val pinButton3: View = findViewById(R.id.pin_button_3)
    private val pinButton4: View = findViewById(R.id.pin_button_4)
    private val pinButton5: View = findViewById(R.id.pin_button_5)
    private val pinButton6: View = findViewById(R.id.pin_button_6)
    private val pinButton7: View = findViewById(R.id.pin_button_7)
    private val pinButton8: View = findViewById(R.id.pin_button_8)
    private val pinButton9: View = findViewById(R.id.pin_button_9)
    private val pinButtonDelete: View = findViewById(R.id.pin_button_del)
    private val pinButtonExit: View = findViewById(R.id.pin_button_exit)

    /**
     * Only one listener is kept, so a later onPinButtonClicked call replaces the earlier one.
     */
    private var onButtonClickedListener: ((PinPadElement) -> Unit)? = null

    /**
     * Placed after the button fields so that they are already assigned when the click listeners
     * are attached.
     */
    init {
        initListeners()
    }

    fun onPinButtonClicked(listener: (PinPadElement) -> Unit) {
        this.onButtonClickedListener = listener
    }

    /**
     * Visibility is written only when it would change. Hiding uses GONE rather than INVISIBLE, so
     * the button also gives up its space in the constraint layout.
     */
    fun showExitButton(show: Boolean) {
        if (show) {
            if (!pinButtonExit.isVisible) {
                pinButtonExit.visibility = View.VISIBLE
            }
        } else {
            if (!pinButtonExit.isGone) {
                pinButtonExit.visibility = View.GONE
            }
        }
    }

    /**
     * Follows the same pattern as showExitButton, applied to the delete button.
     */
    fun showDeleteButton(show: Boolean) {
        if (show) {
            if (!pinButtonDelete.isVisible) {
                pinButtonDelete.visibility = View.VISIBLE
            }
        } else {
            if (!pinButtonDelete.isGone) {
                pinButtonDelete.visibility = View.GONE
            }
        }
    }

    private fun initListeners() {
        // Each digit button sends PinPadElement.Numeric with its own digit, and the safe call
        // drops taps while no listener is registered.
        pinButton0.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(0)) }
        pinButton1.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(1)) }
        pinButton2.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(2)) }
        pinButton3.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(3)) }
        pinButton4.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(4)) }
        pinButton5.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(5)) }
        pinButton6.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(6)) }
        pinButton7.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(7)) }
        pinButton8.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(8)) }
        pinButton9.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Numeric(9)) }

        // The delete button maps to Backspace and the exit button maps to SignOut.
        pinButtonDelete.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Backspace) }
        pinButtonExit.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.SignOut) }
    }

}
