package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.R

/**
 * Bank icons by the bank code of a card's bin info. Banks' logos come as urls in this version; the
 * qiwi icon is the one bank drawable the SDK holds, so every other code finds no icon here and the
 * callers fall back to the card brand or the default icon.
 */
internal object BankIconMap {

    val bankIcons: Map<String?, Int> = mapOf("qiwi" to R.drawable.cp_ic_bank_qiwi)
}
