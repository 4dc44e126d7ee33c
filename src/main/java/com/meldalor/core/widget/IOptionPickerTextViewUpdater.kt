/*
 * Writes an option into a given TextView.
 */
package com.meldalor.core.widget

import android.widget.TextView

interface IOptionPickerTextViewUpdater<I> {
    fun updateTextViewWithOption(textView: TextView, option: I)
}
