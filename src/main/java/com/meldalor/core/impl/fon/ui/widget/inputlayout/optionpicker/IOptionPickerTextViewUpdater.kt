/*
 * Writes a chosen option into the picker's text field for display.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker

import android.widget.TextView

interface IOptionPickerTextViewUpdater<I> {
    fun updateTextViewWithOption(textView: TextView, option: I)
}
