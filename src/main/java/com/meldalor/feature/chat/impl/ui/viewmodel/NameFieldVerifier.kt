/*
 * Wraps VerificationUtils.verifyName as a (String, Boolean) function, the same shape as
 * EmailFieldVerifier, so both text fields share one validator type.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

internal class NameFieldVerifier(private val verificationUtils: VerificationUtils)
    : (String, Boolean) -> TextViewValidationData
{
    // The result comes entirely from verifyName.
    override fun invoke(newInput: String, allInputsSubmitted: Boolean): TextViewValidationData {
        return verificationUtils.verifyName(newInput, allInputsSubmitted)
    }
}
