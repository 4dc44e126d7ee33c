package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Predicate over payment actions: `true` means the action is NOT terminal ([isTerminal]).
 */
internal class NotOkCheckLambda : suspend (PaymentActionData) -> Boolean {

    /**
     * Inverse of the check in OkFilteringCollector, so only non-terminal actions pass this
     * predicate.
     */
    override suspend fun invoke(action: PaymentActionData): Boolean = !action.action.isTerminal
}
