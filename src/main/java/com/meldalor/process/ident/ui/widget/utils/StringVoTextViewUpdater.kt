/*
 * Writes a picked option into a TextView as text, using the mapper.
 */
package com.meldalor.process.ident.ui.widget.utils

import android.widget.TextView

import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.IOptionPickerTextViewUpdater

class StringVoTextViewUpdater<I>(
    val mapper: (I) -> StringVO
) : IOptionPickerTextViewUpdater<I> {

    override fun updateTextViewWithOption(textView: TextView, option: I) {
        // A null option clears the text without calling the mapper, so the mapper never receives
        // null.
        if (option == null) {
            textView.text = ""
        } else {
            textView.setText(mapper(option))
        }
    }
}
