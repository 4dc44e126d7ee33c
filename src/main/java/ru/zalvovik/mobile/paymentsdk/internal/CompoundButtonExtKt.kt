/*
 * Two helpers attach checked-change listeners to a CompoundButton. The distinct one skips
 * callbacks that repeat the last state it forwarded.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.widget.CompoundButton

internal fun CompoundButton.setCheckedListener(action: (Boolean) -> Unit) {
    setOnCheckedChangeListener(CheckedChangeListener(action))
}

internal inline fun CompoundButton.setDistinctCheckedListener(crossinline block: (Boolean) -> Unit) {
    setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

        private var lastValue: Boolean? = null

        override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
            // Reads the button's isChecked, not the checked argument. The first callback always
            // passes because lastValue starts as null.
            if (lastValue != isChecked) {
                lastValue = isChecked
                block(isChecked)
            }
        }
    })
}
