/*
 * Option picker list adapter that fills each row's text view with the IStringVO the mapper
 * produces for that row's option.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.utils

import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.SimpleOptionPickerAdapter

class StringVoOptionPickerAdapter<I>(
        options: List<I>,
        val mapper: (I) -> IStringVO
) : SimpleOptionPickerAdapter<I>(options) {
    override fun bind(view: SimpleOptionPickerAdapter.SimpleOptionView, option: I) {
        view.contentTv.setText(mapper.invoke(option))
    }
}
