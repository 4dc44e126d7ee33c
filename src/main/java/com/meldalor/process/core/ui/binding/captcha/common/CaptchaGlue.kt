/*
 * Immutable snapshot of a captcha field's text info, visibility, mandatory flag, validation result
 * and captcha state.
 */
package com.meldalor.process.core.ui.binding.captcha.common

import com.meldalor.process.core.ui.binding.text.common.TextViewInfo
import com.meldalor.process.core.ui.binding.text.common.TextViewValidationData
import com.meldalor.process.core.ui.data.CaptchaState

/**
 * Общий для фронтенда и бэкенда объект, состоящий из данных для обоих.
 */
data class CaptchaGlue(
    val fieldInfo: TextViewInfo,
    val isVisible: Boolean,
    val isMandatory: Boolean,
    val validationData: TextViewValidationData,
    val captchaState: CaptchaState
) {
    /**
     * Computed once at construction: non-mandatory fields are always valid, mandatory ones only
     * when validation data is IsValid.
     */
    val isValid = !isMandatory || validationData is TextViewValidationData.IsValid
}
