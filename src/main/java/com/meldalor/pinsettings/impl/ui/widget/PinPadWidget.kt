/*
 * Numeric keypad view that inflates its own layout, finds twelve buttons and turns each click into
 * a PinPadElement handed to one listener. Kotlin runs init blocks and property initializers in
 * declaration order, so inflation, then button lookup, then listener wiring happen in that
 * sequence during construction.
 */
package com.meldalor.pinsettings.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.pinsettings.api.domain.data.PinPadElement
import com.meldalor.pinsettings.impl.R

class PinPadWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until onPinButtonClicked is called; clicks arriving before then are dropped.
     */
    private var onButtonClickedListener: ((element: PinPadElement) -> Unit)? = null

    // The layout has to be inflated before the buttons below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.v_pin_pad, this, true)
    }

    /**
     * A missing id in v_pin_pad makes findViewById return null, which fails this non-null View
     * property while the widget is being constructed.
     */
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

    private val pinButtonDelete: View = findViewById(R.id.pin_button_del) // Backspace
    private val pinButtonExit: View = findViewById(R.id.pin_button_exit) // Sign out

    /**
     * Must stay after the button properties, or the listeners would be attached to fields that are
     * not yet assigned.
     */
    init {
        initListeners()
    }

    /**
     * Replaces any earlier listener, so only the most recent caller receives clicks.
     */
    fun onPinButtonClicked(listener: (element: PinPadElement) -> Unit) {
        onButtonClickedListener = listener
    }

    /**
     * Sets visibility only when the isVisible or isGone check says it differs; hiding uses GONE,
     * so the button also stops taking layout space.
     */
    fun showExitButton(show: Boolean) {
        when {
            show && !pinButtonExit.isVisible -> pinButtonExit.visibility = VISIBLE
            !show && !pinButtonExit.isGone -> pinButtonExit.visibility = GONE
        }
    }

    /**
     * Same guarded switch as showExitButton, applied to the backspace button.
     */
    fun showDeleteButton(show: Boolean) {
        when {
            show && !pinButtonDelete.isVisible -> pinButtonDelete.visibility = VISIBLE
            !show && !pinButtonDelete.isGone -> pinButtonDelete.visibility = GONE
        }
    }

    private fun initListeners() {
        // Each digit button reports its own digit, for example pin_button_7 sends Numeric(7).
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

        // Delete maps to Backspace and exit maps to SignOut; visibility changes elsewhere do not
        // remove these listeners.
        pinButtonDelete.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.Backspace) }
        pinButtonExit.setOnClickListener { onButtonClickedListener?.invoke(PinPadElement.SignOut)}
    }
}
