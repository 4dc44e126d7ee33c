/*
 * Builds the superexpress carousel state from the extras flag, the current selection, the
 * betting-disallowed state and the profile's balance, fraction size and currency. The first
 * combined value passes at once and later ones at most once per 50 ms. Each value is turned into a
 * list made of a deposit item followed by auto-select items. A bet in progress makes every item
 * unavailable, and insufficient funds highlights the deposit item.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.widgetstate

import com.meldalor.betting2.domain.data.SuperexpressBetCarouselState
import com.meldalor.betting2.domain.data.SuperexpressBettingDisallowedState
import com.meldalor.betting2.domain.data.SuperexpressCarouselItem
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelection
import com.meldalor.betting2.domain.usecase.internal.data.SuperexpressSelectionType
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Balance
import com.meldalor.core.util.extensions.combineLatest
import com.meldalor.data.controller.contract.IProfileController
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

internal class SuperexpressCarouselStateProvider(
    rxHasExtras: Observable<Boolean>,
    rxSelection: Observable<SuperexpressSelection>,
    rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>>,
    profileWatcher: IProfileController.Watcher,
) : ISuperexpressCarouselStateProvider {

    /**
     * Nothing is emitted until all six sources have emitted once. The take(1)/skip(1) merge
     * subscribes each subscriber to the combined sources twice.
     */
    override val rxCarouselState: Observable<SuperexpressBetCarouselState> = run {
        val rxCarouselData = Observables.combineLatest(
            rxHasExtras,
            rxSelection,
            rxBettingDisallowedState,
            profileWatcher.rxBalance,
            profileWatcher.rxFracSize,
            profileWatcher.rxCurrency
        )
        // The first emission passes immediately, later ones are throttled.
        val rxFirstShot = rxCarouselData.take(1)
        // Only the newest combined value of each 50 ms window is mapped, so quick bursts of
        // balance or selection changes collapse into one state.
        val rxSubsequent = rxCarouselData.skip(1).throttleLast(50, TimeUnit.MILLISECONDS)
        Observable
            .merge(rxFirstShot, rxSubsequent)
            .map { (hasExtras, selection, bettingDisallowedState, balance, fracSize, currency) ->
                createBetCarouselState(hasExtras, selection, bettingDisallowedState.toNullable(), balance, fracSize, currency)
            }
    }

    /**
     * The resulting state carries the same fraction size and currency as the values used to build
     * its items.
     */
    private fun createBetCarouselState(
        hasExtras: Boolean,
        selection: SuperexpressSelection,
        bettingDisallowedState: SuperexpressBettingDisallowedState?,
        balance: Balance,
        fracSize: Int,
        currency: ICurrency,
    ) = SuperexpressBetCarouselState(
        items = createCarouselItems(hasExtras, selection, bettingDisallowedState, balance, fracSize, currency),
        fracSize = fracSize,
        currency = currency,
    )

    /**
     * The order is fixed: the deposit item comes first, then the auto-selectors, so the list has
     * two items without extras and four with them.
     */
    private fun createCarouselItems(
        hasExtras: Boolean,
        selection: SuperexpressSelection,
        bettingDisallowedState: SuperexpressBettingDisallowedState?,
        balance: Balance,
        fracSize: Int,
        currency: ICurrency,
    ): List<SuperexpressCarouselItem> {
        // Auto-selectors are disabled while a bet is in progress.
        val shouldDisableAutoSelectors = bettingDisallowedState is SuperexpressBettingDisallowedState.BetInProgress

        // The deposit item is highlighted only for an InsufficientFunds violation and is
        // unavailable only while a bet is in progress. Any other disallowed state, or null, leaves
        // it available and not highlighted.
        return listOf(
            createDepositItem(
                balance = balance.monetary.value,
                shouldHighlightMakeDeposit = bettingDisallowedState is SuperexpressBettingDisallowedState.StakeViolation.InsufficientFunds,
                shouldDisableDeposit = bettingDisallowedState is SuperexpressBettingDisallowedState.BetInProgress
            ),
        )
            .plus(
                createOutcomesAutoSelectors(
                    hasExtras = hasExtras,
                    selectionType = selection.type,
                    shouldDisableSelectors = shouldDisableAutoSelectors
                )
            )
    }

    /**
     * isAvailable is the inverse of the disable flag.
     */
    private fun createDepositItem(
        balance: BigDecimal,
        shouldHighlightMakeDeposit: Boolean,
        shouldDisableDeposit: Boolean,
    ): SuperexpressCarouselItem {
        return SuperexpressCarouselItem.MakeDeposit(
            balance = balance,
            isHighlighted = shouldHighlightMakeDeposit,
            isAvailable = !shouldDisableDeposit
        )
    }

    /**
     * All selectors share one availability flag. Each selector is marked selected only when
     * selection.type is an instance of its own type.
     */
    private fun createOutcomesAutoSelectors(
        hasExtras: Boolean,
        selectionType: SuperexpressSelectionType,
        shouldDisableSelectors: Boolean,
    ): List<SuperexpressCarouselItem> {
        // Without extras only Random is offered, so a Favorites or Outsiders selection type leaves
        // no item selected.
        return if (!hasExtras) {
            listOf(
                SuperexpressCarouselItem.AutoSelect.Random(
                    isSelected = selectionType is SuperexpressSelectionType.Random,
                    isAvailable = !shouldDisableSelectors
                )
            )
        } else {
            // With extras the order is Random, Favorites, Outsiders.
            listOf(
                SuperexpressCarouselItem.AutoSelect.Random(
                    isSelected = selectionType is SuperexpressSelectionType.Random,
                    isAvailable = !shouldDisableSelectors
                ),
                SuperexpressCarouselItem.AutoSelect.Favorites(
                    isSelected = selectionType is SuperexpressSelectionType.Favorites,
                    isAvailable = !shouldDisableSelectors
                ),
                SuperexpressCarouselItem.AutoSelect.Outsiders(
                    isSelected = selectionType is SuperexpressSelectionType.Outsiders,
                    isAvailable = !shouldDisableSelectors
                )
            )
        }
    }

    private fun createBackItems(
        shouldDisableBackItems: Boolean,
    ): List<SuperexpressCarouselItem> {
        return listOf(
            SuperexpressCarouselItem.RevertSelection(!shouldDisableBackItems),
        )
    }
}
