/*
 * Snapshot of a digital code field for binding, holding its info, visibility, mandatory flag,
 * validation result and code confirmation state.
 */
package com.meldalor.process.commons.ui.binding.codeconfirm.common

import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

data class DigitalCodeGlue(
        val fieldInfo: TextViewInfo,
        val isVisible: Boolean,
        val isMandatory: Boolean,
        val validationData: TextViewValidationData,
        val codeState: CodeConfirmState
) {
    /**
     * Optional fields are valid whatever their validation result.
     */
    val isValid = !isMandatory || validationData is TextViewValidationData.IsValid
}
