/*
 * Lists masked text input types, each with a mask pattern, optional sticky prefix and length
 * limit.
 */
package com.meldalor.ui.view.custom.view.input.edittextmasks

enum class MaskedEditTextType(val mask: String, val stickyPrefix: String?, val maxLength: Int?) {
    PHONE_RUSSIAN(
            mask = "{+7} [000] [000]-[00]-[00]",
            stickyPrefix = "+7 ",
            maxLength = 16)
}
