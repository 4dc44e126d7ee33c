package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Factory lambda that builds a [LazyRouterHolder] (the payment's bank delegate factory) for
 * [bankId], the payment id; the lambda argument is not used.
 */
internal class SbpBankItemLambda(
    private val bankId: String,
) : (String) -> LazyRouterHolder {

    /**
     * Every call yields a new holder for the same payment id, whatever key is passed.
     */
    override fun invoke(key: String): LazyRouterHolder =
        LazyRouterHolder(PaymentComponentImpl.create(bankId))
}
