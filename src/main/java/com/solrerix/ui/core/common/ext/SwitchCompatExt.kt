/*
 * Changes a switch's checked state without firing a callback by detaching listeners, then installs
 * the given listener.
 */
package com.solrerix.ui.core.common.ext

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

public fun SwitchCompat.setCheckedWithoutTriggering(
    checked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener
) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
