/*
 * Validates the office text field by passing it to VerificationUtils.verifyNotEmptyIfMandatory,
 * and its result is returned unchanged. As a (String, Boolean) function type, it can be used as a
 * validator lambda.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

internal class OfficeFieldVerifier(
    private val verificationUtils: VerificationUtils
) : (String, Boolean) -> TextViewValidationData {

    override fun invoke(currentText: String, isMandatory: Boolean): TextViewValidationData {
        return verificationUtils.verifyNotEmptyIfMandatory(currentText, isMandatory)
    }

}
