/*
 * Binds an autobet subscription row inflated from R.layout.v_autobet_subscription_widget: a
 * switch, a plural bet count, a formatted stake and a help label. Callers assign the onHelpClicked
 * and onCheckedChangedListener callbacks and push data through acceptState. User toggles reach the
 * callback through one shared listener, which acceptState also passes to
 * setCheckedWithoutTriggering.
 */
package com.meldalor.superexpress.ui.widget.autobet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.meldalor.R
import com.meldalor.core.util.extensions.setCheckedWithoutTriggering

class AutobetSubscriptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This block must come before the findViewById fields, since the views exist only after
     * inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_autobet_subscription_widget, this, true)
    }

    private val switcherWidget: SwitchCompat = findViewById(R.id.switcher)
    private val countWidget: TextView = findViewById(R.id.count)
    private val stakeWidget: TextView = findViewById(R.id.sum)
    private val helpWidget: TextView = findViewById(R.id.help)

    var onHelpClicked: (() -> Unit) = {}

    var onCheckedChangedListener: ((Boolean) -> Unit) = {}
    /**
     * This single listener reads onCheckedChangedListener on every change, so the callback can be
     * replaced at any time without registering the listener again.
     */
    private val listener = CompoundButton.OnCheckedChangeListener { _, isChecked -> onCheckedChangedListener.invoke(isChecked)}

    fun acceptState(isEnabled: Boolean, stakeCount: Int, formattedStake: String) {

        if (switcherWidget.isChecked != isEnabled) {
            switcherWidget.setCheckedWithoutTriggering(isEnabled, listener)
        }

        // stakeCount both picks the plural form and fills the format argument, so 3 selects the
        // quantity form for 3 and inserts 3.
        countWidget.text = context.resources.getQuantityString(R.plurals.bets_number, stakeCount, stakeCount)
        stakeWidget.text = formattedStake
    }

    init {
        helpWidget.setOnClickListener {
            onHelpClicked.invoke()
        }

        switcherWidget.setOnCheckedChangeListener(listener)
    }
}
