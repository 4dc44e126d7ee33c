package com.meldalor.form.impl.fon.ui.widget.internal.mask

internal object FormMaskConst {
    /**
     * Symbol in mask string denoting placeholder position
     */
    internal const val MASK_PLACEHOLDER_CHAR = '#'

    /**
     * Character which will be displayed in place of placeholders
     */
    internal const val UI_PLACEHOLDER_CHAR = '•'

    /**
     * Extra letter spacing used only for placeholder characters.
     */
    internal const val UI_PLACEHOLDER_LETTER_SPACING = 0.25f
}
