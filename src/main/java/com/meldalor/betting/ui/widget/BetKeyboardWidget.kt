/*
 * Inflates a keypad of ten digit keys, a backspace key and a decimal separator key, and forwards
 * each tap as a MoneyInputKeyboardUiEvent to one registered listener. The listener sits in a
 * nullable field that each click handler reads at tap time. Taps made before setUiEventListener is
 * called are therefore dropped, and a later call replaces the earlier listener.
 * showDecimalSeparator switches the separator key only between VISIBLE and INVISIBLE, so the key
 * keeps its space in the layout either way.
 */
package com.meldalor.betting.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent

class BetKeyboardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val button0: View
    private val button1: View
    private val button2: View
    private val button3: View
    private val button4: View
    private val button5: View
    private val button6: View
    private val button7: View
    private val button8: View
    private val button9: View
    private val buttonBackspace: View
    private val buttonSeparator: View

    private var uiEventListener: ((MoneyInputKeyboardUiEvent) -> Unit)? = null

    init {
        // The layout is attached to this view as root, and this must happen before the
        // findViewById lookups below, which search the inflated children for each key.
        LayoutInflater.from(context).inflate(R.layout.v_bet_keyboard_widget, this, true)

        button0 = findViewById(R.id.bet_button_0)
        button1 = findViewById(R.id.bet_button_1)
        button2 = findViewById(R.id.bet_button_2)
        button3 = findViewById(R.id.bet_button_3)
        button4 = findViewById(R.id.bet_button_4)
        button5 = findViewById(R.id.bet_button_5)
        button6 = findViewById(R.id.bet_button_6)
        button7 = findViewById(R.id.bet_button_7)
        button8 = findViewById(R.id.bet_button_8)
        button9 = findViewById(R.id.bet_button_9)

        buttonBackspace = findViewById(R.id.bet_button_del)
        buttonSeparator = findViewById(R.id.bet_button_separator)

        // Runs last because it reads every key field, and those fields are only assigned above.
        setupClickListeners()
    }

    fun showDecimalSeparator(isDecimalSeparatorVisible: Boolean) {
        if (isDecimalSeparatorVisible) {
            // The visibility is assigned only when the extension check does not already report the
            // target state, which avoids redundant setVisibility calls.
            if (!buttonSeparator.isVisible) {
                buttonSeparator.visibility = View.VISIBLE
            }
        } else {
            if (!buttonSeparator.isInvisible) {
                buttonSeparator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * There is a single listener slot, and setting a new listener replaces the previous one.
     */
    fun setUiEventListener(uiEventListener: (MoneyInputKeyboardUiEvent) -> Unit) {
        this.uiEventListener = uiEventListener
    }

    private fun setupClickListeners() {
        // Each digit key sends its own digit from 0 to 9. Because the lambda reads uiEventListener
        // on every tap, a listener set after construction still receives these events.
        button0.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(0)) }
        button1.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(1)) }
        button2.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(2)) }
        button3.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(3)) }
        button4.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(4)) }
        button5.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(5)) }
        button6.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(6)) }
        button7.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(7)) }
        button8.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(8)) }
        button9.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Number(9)) }
        buttonBackspace.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Backspace) }
        buttonSeparator.setOnClickListener { uiEventListener?.invoke(MoneyInputKeyboardUiEvent.Separator) }
    }
}
