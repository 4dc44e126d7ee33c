/*
 * Writes the selected option into the picker's text view as mapped IStringVO text.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.utils

import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.IOptionPickerTextViewUpdater

class StringVoTextViewUpdater<I>(
        val mapper: (I) -> IStringVO
) : IOptionPickerTextViewUpdater<I> {
    override fun updateTextViewWithOption(textView: TextView, option: I) {
        if (option == null) textView.text = ""
        else textView.setText(mapper.invoke(option))
    }
}
