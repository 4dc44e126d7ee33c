package com.meldalor.form.ui.widget.internal.mask

/**
 * In a mask, each '#' marks a position the user types into. Every other character is fixed text.
 */
internal object FormMaskConst {

    /**
     * Идентификатор в маске поля, означающий, что соответствующий символ содержимого поля является вводимым
     */
    const val MASK_PLACEHOLDER_CHAR = '#'

    /**
     * Символ, отображаемый в поле на месте ещё не введённых символов (плейсхолдер)
     */
    const val UI_PLACEHOLDER_CHAR = '\u2022'

    /**
     * Дополнительный межбуквенный интервал для символов плейсхолдера
     */
    const val UI_PLACEHOLDER_LETTER_SPACING = 0.25f
}
