package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Factory lambda that builds a [Companion] for [bankId]; the lambda argument is not used.
 */
internal class SbpBankItemLambda(
    private val bankId: String,
) : (String) -> Companion {

    /**
     * Every call yields a new Companion for the same bankId, whatever key is passed.
     */
    override fun invoke(key: String): Companion =
        Companion(PaymentComponentImpl.createSource(bankId))
}
