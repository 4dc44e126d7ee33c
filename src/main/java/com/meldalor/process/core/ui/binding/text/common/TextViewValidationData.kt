/*
 * Models a text field's validation outcome: either the single valid object, or an invalid result
 * carrying error text and an error mode.
 */
package com.meldalor.process.core.ui.binding.text.common

import com.meldalor.core.vo.StringVO

sealed class TextViewValidationData {

    object IsValid : TextViewValidationData()

    /**
     * Defaults give empty plain error text and the ALWAYS_DELAYED mode.
     */
    data class IsInvalid(

        val errorText: StringVO = StringVO.Plain(""),

        val errorMode: ErrorMode = ErrorMode.ALWAYS_DELAYED

    ) : TextViewValidationData() {

        enum class ErrorMode {
            NEVER,
            ALWAYS_DELAYED, ALWAYS_IMMEDIATE,
            ONLY_WHEN_NOT_IN_FOCUS
        }

    }

}
