package com.meldalor.process.ident.ui.widget.utils

import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.inputlayout.OptionPickerTextInputLayout

/**
 * Устанавливает [OptionPickerTextInputLayout.setAdapter] и
 * [OptionPickerTextInputLayout.setTextViewUpdater] с использованием
 * [StringVO] в качестве отображения опций.
 *
 * @param options опции
 * @param mapper мапер преобразования опций в [StringVO]
 */
fun <I> OptionPickerTextInputLayout<I>.setSimpleStringAdapter(
    options: List<I>,
    mapper: (I) -> StringVO
) {
    // The list and the selected-value field share one mapper, so an option reads the same in both.
    setAdapter(
        StringVoOptionPickerAdapter(
            options = options,
            mapper = mapper
        )
    )

    setTextViewUpdater(
        StringVoTextViewUpdater(
            mapper = mapper
        )
    )
}
