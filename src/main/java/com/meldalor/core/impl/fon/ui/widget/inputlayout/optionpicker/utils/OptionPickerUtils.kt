/*
 * Configures an option picker to render options through one IStringVO mapper, used by both the
 * list adapter and the selected-value text updater.
 */
package com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.utils

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.OptionPickerTextInputLayout

fun <I> OptionPickerTextInputLayout<I>.setSimpleStringAdapter(
        options: List<I>,
        mapper: (I) -> IStringVO
) {
    setAdapter(StringVoOptionPickerAdapter(options, mapper))
    setTextViewUpdater(StringVoTextViewUpdater(mapper))
}
