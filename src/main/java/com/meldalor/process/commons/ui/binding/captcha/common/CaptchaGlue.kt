/*
 * Snapshot of a captcha field for binding, bundling its info, visibility, mandatory flag,
 * validation result and captcha state.
 */
package com.meldalor.process.commons.ui.binding.captcha.common

import com.meldalor.process.commons.domain.captcha.CaptchaState
import com.meldalor.process.commons.ui.binding.text.common.TextViewInfo
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

data class CaptchaGlue(
        val fieldInfo: TextViewInfo,
        val isVisible: Boolean,
        val isMandatory: Boolean,
        val validationData: TextViewValidationData,
        val captchaState: CaptchaState
) {

    /**
     * Optional fields are valid whatever their validation result.
     */
    val isValid = !isMandatory || validationData is TextViewValidationData.IsValid
}
