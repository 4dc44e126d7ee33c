/*
 * Sets the checked state without firing a listener by detaching it during the change, then
 * installs the given listener, replacing any previous one.
 */
package com.meldalor.core.util.extensions

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.setCheckedWithoutTriggering(checked: Boolean,
                                             listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
