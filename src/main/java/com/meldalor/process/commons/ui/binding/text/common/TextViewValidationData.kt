/*
 * A field's validation result is either the single IsValid object or an IsInvalid value carrying
 * error text and an error mode.
 */
package com.meldalor.process.commons.ui.binding.text.common

import com.solrerix.ui.core.common.vo.IStringVO

sealed class TextViewValidationData {
    object IsValid : TextViewValidationData()

    /**
     * Both fields have defaults, so IsInvalid() alone gives the ALWAYS_DELAYED error mode.
     */
    data class IsInvalid(
        val errorText: IStringVO = IStringVO.Plain(""),
        val errorMode: ErrorMode = ErrorMode.ALWAYS_DELAYED,
    ) : TextViewValidationData() {
        enum class ErrorMode {
            NEVER,
            ALWAYS_DELAYED,
            ALWAYS_IMMEDIATE,
            ONLY_WHEN_NOT_IN_FOCUS,
        }
    }
}
