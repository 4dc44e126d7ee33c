/*
 * Turns a bet type, lock state and mode triple into a one-shot list of keyboard errors, picking
 * the validation by bet type. Each branch combines the view model's relays and takes only the
 * first combined value. `firstOrError` then turns that value into an Observable that emits once
 * and completes. Regular bets check the stake against the limits and flag a missing superexpress
 * variant. Free bets check the first selected free bet's value against the limits.
 */
package com.meldalor.ui.viewmodel.impl

import java.util.Currency
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.dto.BetType
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.KeyboardError
import com.meldalor.data.vo.LimitsVO
import com.meldalor.ui.view.fragment.BetKeyboardFragment.LockState
import com.meldalor.ui.view.fragment.BetKeyboardFragment.Mode

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4

import java.math.BigDecimal

internal class BetKeyboardViewModelClosure15(private val viewModel: BetKeyboardViewModel)
    : Function<Triple<BetType, LockState, Mode>, Observable<out List<KeyboardError>>> {
    override fun apply(triple: Triple<BetType, LockState, Mode>): Observable<out List<KeyboardError>> {
        // The triple's lock state is not read here; the Regular branch takes the lock from
        // `lockRelay` instead, while `mode` is captured from the triple.
        val (betType: BetType, lockState: LockState, mode: Mode) = triple

        return when (betType) {
            is BetType.Regular -> {
                // `combineLatest` waits until all four relays have emitted. `firstOrError` ends
                // the stream after one value and errors if the sources complete before combining.
                Observable.combineLatest(
                        viewModel.betTypeRelay,
                        viewModel.limitsRelay,
                        viewModel.stakeRelay,
                        viewModel.lockRelay,
                        Function4<BetType, LimitsVO, Int, LockState, List<KeyboardError>> { type, limits, stake, lock ->
                            if (type is BetType.Regular) {
                                // The relay's current type may differ from the triple's type; in
                                // that case the result is an empty list.
                                val amountErrors: MutableList<KeyboardError> = mutableListOf()
                                // The Int stake is wrapped in a BigDecimal and validated in the
                                // user's currency.
                                val checkAmount = limits.validate(BigDecimal(stake), CurrencyFactory.wrap(viewModel.userController.currency))

                                // The minimum is checked first, so at most one amount error is
                                // added. For example, a stake of 5 that fails the minimum yields
                                // only `IncorrectAmountLess` with the limit's min, even if the
                                // maximum also fails.
                                if (!checkAmount.isMinSatisfied) {
                                    // A null min at this point throws IllegalStateException.
                                    // `Currency.getInstance` throws for a currency code it does
                                    // not know.
                                    amountErrors.add(
                                            KeyboardError.Error.IncorrectAmountLess(limits.min?.toDouble() ?: error("Min limit should be set"), Currency.getInstance(limits.currency.currencyCode)))
                                } else if (!checkAmount.isMaxSatisfied) {
                                    amountErrors.add(
                                            KeyboardError.Error.IncorrectAmountMore(limits.max?.toDouble() ?: error("Max limit should be set"), Currency.getInstance(limits.currency.currencyCode)))
                                } else amountErrors.clear()

                                val lockErrors: MutableList<KeyboardError> = mutableListOf()
                                // `NoSuperExpress` is only reported in SUPEREXPRESS mode, and only
                                // when the lock's reason is specifically
                                // `SuperExpressHasNoVariants`.
                                if (mode == Mode.SUPEREXPRESS && lock is LockState.Locked
                                        && lock.reason is LockState.LockReason.SuperExpressHasNoVariants) {
                                    lockErrors.add(KeyboardError.Error.NoSuperExpress())
                                } else lockErrors.clear()

                                // Amount errors come before lock errors in the returned list.
                                amountErrors + lockErrors
                            } else emptyList()
                        })
                        .firstOrError()
                        .toObservable()
            }
            is BetType.FreeBet -> {
                // Here the order is selected free bets, limits, then bet type. All three relays
                // must have emitted before anything is produced.
                Observable.combineLatest(
                        viewModel.selectedFreeBetRelay,
                        viewModel.limitsRelay,
                        viewModel.betTypeRelay,
                        Function3<List<FreeBetVO.Active>, LimitsVO, BetType, List<KeyboardError>> { freeBets, limits, type ->
                            mutableListOf<KeyboardError>().apply {
                                if (type is BetType.FreeBet) {
                                    // With no selected free bet, the result is just `NoFreebet`
                                    // and no limit check is run.
                                    if (freeBets.isEmpty()) add(KeyboardError.Error.NoFreebet())
                                    else {
                                        // Only the first selected free bet's value is validated,
                                        // and it is passed as-is rather than converted from an
                                        // Int.
                                        val checkAmount = limits.validate(freeBets.first().value,
                                                CurrencyFactory.wrap(viewModel.userController.currency))

                                        // As in the Regular branch, a failed minimum takes
                                        // precedence over a failed maximum.
                                        if (!checkAmount.isMinSatisfied) {
                                            add(KeyboardError.Error.IncorrectAmountLess(limits.min?.toDouble()
                                                    ?: error("Min limit should be set"), Currency.getInstance(limits.currency.currencyCode)))
                                        } else if (!checkAmount.isMaxSatisfied) {
                                            add(KeyboardError.Error.IncorrectAmountMore(limits.max?.toDouble()
                                                    ?: error("Max limit should be set"), Currency.getInstance(limits.currency.currencyCode)))
                                        } else clear()
                                    }
                                }
                            }
                        })
                        .firstOrError()
                        .toObservable()
            }
        }
    }
}
