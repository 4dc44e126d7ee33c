/*
 * Option picker adapter that shows each option as text. It converts the option to a StringVO
 * through the supplied mapper.
 */
package com.meldalor.process.ident.ui.widget.utils

import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.SimpleOptionPickerAdapter

class StringVoOptionPickerAdapter<I>(
    options: List<I>,
    val mapper: (I) -> StringVO
) : SimpleOptionPickerAdapter<I>(options) {

    override fun bind(view: SimpleOptionPickerAdapter.SimpleOptionView, option: I) {
        view.contentTv.setText(mapper(option))
    }
}
