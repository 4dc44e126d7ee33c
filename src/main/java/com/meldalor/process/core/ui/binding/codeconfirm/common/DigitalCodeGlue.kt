/*
 * Holds one snapshot of a code field: focus and input info, visibility, mandatory flag, validation
 * result and confirm state.
 */
package com.meldalor.process.core.ui.binding.codeconfirm.common

import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CodeConfirmState

data class DigitalCodeGlue(
    val fieldInfo: TextViewInfo,

    val isVisible: Boolean,

    val isMandatory: Boolean,

    val validationData: TextViewValidationData,

    val codeState: CodeConfirmState
) {
    /**
     * A field that is not mandatory counts as valid whatever its validation result says.
     */
    val isValid: Boolean = !isMandatory || validationData is TextViewValidationData.IsValid
}
