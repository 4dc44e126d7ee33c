/*
 * Inflates the select-bank screen binding from a layout inflater; SbpRefillSelectPocketFragment
 * returns this object from createBinding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater

internal object SbpSelectBankBindingInflater :
    (LayoutInflater) -> CpFragmentSbpTransferSelectBankBinding {
    override fun invoke(layoutInflater: LayoutInflater) =
        CpFragmentSbpTransferSelectBankBinding.inflate(layoutInflater)
}
