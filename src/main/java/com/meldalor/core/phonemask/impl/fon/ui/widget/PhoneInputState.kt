/*
 * States PhoneInputWidget renders: a phone code with its format and single-mode flag, or Empty.
 */
package com.meldalor.core.phonemask.impl.fon.ui.widget

import com.meldalor.core.phonemask.api.domain.data.PhoneFormat

sealed class PhoneInputState {
    data class InputPhoneCode(
        val phoneFormat: PhoneFormat,
        val isSingleMode: Boolean
    ) : PhoneInputState()

    object Empty : PhoneInputState()
}
