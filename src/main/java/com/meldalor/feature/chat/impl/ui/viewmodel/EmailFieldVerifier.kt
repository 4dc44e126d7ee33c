/*
 * Exposes ChatViewModel.verifyEmail as a (String, Boolean) function, so text-field validation
 * calls back into the view model.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData

internal class EmailFieldVerifier(private val chatViewModel: ChatViewModel)
    : (String, Boolean) -> TextViewValidationData
{
    override fun invoke(newInput: String, allInputsSubmitted: Boolean): TextViewValidationData {
        return chatViewModel.verifyEmail(newInput, allInputsSubmitted)
    }
}
