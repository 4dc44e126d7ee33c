/*
 * Calls the action only when the checked state really changes. The first call always fires,
 * because the last value starts as null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.widget.CompoundButton

internal class CheckedChangeListener(
    private val action: (Boolean) -> Unit
) : CompoundButton.OnCheckedChangeListener {

    private var lastValue: Boolean? = null

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (lastValue != isChecked) {
            lastValue = isChecked
            action(isChecked)
        }
    }
}
