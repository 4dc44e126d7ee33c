/*
 * Turns an optional amount into an optional display string with the currency formatter reached
 * through the presentation's betUC.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.core.domain.Amount
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

internal class BetUCPresentationPotentialWinAmountClosure(
    private val presentation: BetUC.Presentation
) : Function<Optional<Amount>, Optional<String>> {
    /**
     * An empty input stays empty; only a present amount is formatted, so the formatter never
     * receives null.
     */
    override fun apply(amountOptional: Optional<Amount>): Optional<String> =
        amountOptional.toNullable()
            ?.let { amount -> presentation.betUC.currencyFormatter.format(amount) }
            .toOptional()
}
