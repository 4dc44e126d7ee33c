/*
 * Wraps VerificationUtils.verifyAgreement as a (Boolean, Boolean) function, usable wherever a
 * compound-button validator lambda is expected.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.compoundbutton.common.CompoundButtonValidationData

internal class AgreementVerifier(private val verificationUtils: VerificationUtils)
    : (Boolean, Boolean) -> CompoundButtonValidationData
{
    // Forwards both flags unchanged and adds no logic of its own.
    override fun invoke(newInput: Boolean, allInputsSubmitted: Boolean): CompoundButtonValidationData {
        return verificationUtils.verifyAgreement(newInput, allInputsSubmitted)
    }
}
