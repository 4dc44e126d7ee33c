/*
 * Validates the bank text field by passing it to VerificationUtils.verifyNotEmptyIfMandatory, and
 * its result is returned unchanged. The class is a (String, Boolean) function type, so it can be
 * passed anywhere a validator lambda is expected.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel.child

import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

internal class BankFieldVerifier(
    private val verificationUtils: VerificationUtils
) : (String, Boolean) -> TextViewValidationData {

    override fun invoke(field: String, isMandatory: Boolean): TextViewValidationData {
        return verificationUtils.verifyNotEmptyIfMandatory(field, isMandatory)
    }

}
