/*
 * Combines the old and new phone numbers into a step-one bundle.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IPhoneChangeStepOneViewModel

import io.reactivex.functions.BiFunction

internal object PhoneBundleMapper : BiFunction<String, String, IPhoneChangeStepOneViewModel.Bundle> {
    override fun apply(oldPhone: String, newPhone: String): IPhoneChangeStepOneViewModel.Bundle {
        // The new phone goes in as the first constructor argument and the old phone as the second.
        return IPhoneChangeStepOneViewModel.Bundle(newPhone, oldPhone)
    }
}
