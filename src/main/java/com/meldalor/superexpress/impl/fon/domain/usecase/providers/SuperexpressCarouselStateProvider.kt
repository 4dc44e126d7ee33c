/*
 * Builds the carousel item list from the event percentage flags, the current selection, the
 * betting-disallowed state, the balance and the currency. Through combineLatest, a new list comes
 * once all six sources have emitted and again on every later emission from any of them, with no
 * deduplication, so equal lists can repeat. Items always come in the same order: deposit, random,
 * bookmakers, pool, then cancel selection. Entries that do not apply are dropped instead of being
 * shown as unavailable.
 */
package com.meldalor.superexpress.impl.fon.domain.usecase.providers

import com.solrerix.core.common.ext.combineLatest
import com.meldalor.core.currency.api.domain.ICurrency
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBettingDisallowedState
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressCarouselItem
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelection
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressSelectionType
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import kotlin.collections.listOfNotNull

class SuperexpressCarouselStateProvider(
    rxHasBookmakersPercentage: Observable<Boolean>,
    rxHasPoolPercentage: Observable<Boolean>,
    rxSelection: Observable<SuperexpressSelection>,
    rxBettingDisallowedState: Observable<Optional<SuperexpressBettingDisallowedState>>,
    profileWatcher: IProfileController.Watcher
) : ISuperexpressCarouselStateProvider {

    override val rxCarouselItems: Observable<List<SuperexpressCarouselItem>> = Observables
        .combineLatest(
            rxHasBookmakersPercentage,
            rxHasPoolPercentage,
            rxSelection,
            rxBettingDisallowedState,
            profileWatcher.rxBalance,
            profileWatcher.rxCurrency
        )
        .map { (hasBookmakersPercentage, hasPoolPercentage, selection, bettingDisallowedState, balance, currency) ->
            mapCarouselItems(hasBookmakersPercentage, hasPoolPercentage, selection, bettingDisallowedState.toNullable(), balance, currency)
        }

    private fun mapCarouselItems(
        hasBookmakersPercentage: Boolean,
        hasPoolPercentage: Boolean,
        selection: SuperexpressSelection,
        bettingDisallowedState: SuperexpressBettingDisallowedState?,
        balance: Balance,
        currency: ICurrency
    ): List<SuperexpressCarouselItem> {
        // Only BetInProgress disables items. A stake violation leaves every item available and
        // only affects the deposit highlight.
        val isBetInProgress = bettingDisallowedState is SuperexpressBettingDisallowedState.BetInProgress
        // Auto-select items are locked while a bet runs.
        val isSelectionLocked = isBetInProgress
        // listOfNotNull removes the deposit item when the balance is unavailable, and removes the
        // bookmakers or pool item when its flag is false. For example, an unavailable balance with
        // hasBookmakersPercentage false and hasPoolPercentage true gives [Random, Pool,
        // CancelSelection]. The deposit item is highlighted only for InsufficientFunds.
        // CancelSelection is available once any event has an outcome value above 0, even while a
        // bet is running.
        return listOfNotNull(
            when (balance) {
                is Balance.Unavailable -> null
                is Balance.Available -> SuperexpressCarouselItem.MakeDeposit(
                    balance = balance.monetary.value,
                    isHighlighted = bettingDisallowedState is SuperexpressBettingDisallowedState.StakeViolation.InsufficientFunds,
                    isAvailable = !isBetInProgress,
                    currency = currency
                )
            },
            SuperexpressCarouselItem.AutoSelect.Random(
                isSelected = selection.type is SuperexpressSelectionType.Random,
                isAvailable = !isSelectionLocked
            ),
            SuperexpressCarouselItem.AutoSelect.Bookmakers(
                isSelected = selection.type is SuperexpressSelectionType.Bookmakers,
                isAvailable = !isSelectionLocked,
            ).takeIf { hasBookmakersPercentage },
            SuperexpressCarouselItem.AutoSelect.Pool(
                isSelected = selection.type is SuperexpressSelectionType.Pool,
                isAvailable = !isSelectionLocked
            ).takeIf { hasPoolPercentage },
            SuperexpressCarouselItem.CancelSelection(
                isAvailable = selection.outcomes.values.any { it > 0 }
            )
        )
    }
}
