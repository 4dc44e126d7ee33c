/*
 * For the keyboard's current bet type and lock state, builds a boolean stream. For regular bets it
 * combines the filtered bet type, limits and stake through BetKeyboardViewModelClosure26x2. For
 * free bets it combines the selected free bets with limits.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.data.dto.BetType
import com.meldalor.data.vo.FreeBetVO
import com.meldalor.data.vo.LimitsVO
import com.meldalor.ui.view.fragment.BetKeyboardFragment
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

internal class BetKeyboardViewModelClosure26(internal val viewModel: BetKeyboardViewModel) :
  Function<Pair<BetType, BetKeyboardFragment.LockState>, Observable<Boolean>> {

  override fun apply(pair: Pair<BetType, BetKeyboardFragment.LockState>): Observable<Boolean> {
    val type = pair.first
    // Only the Unlocked state counts as true. Every other lock state forces the free-bet result to
    // false and is handed to the regular-bet combiner as false.
    val isUnlocked = pair.second is BetKeyboardFragment.LockState.Unlocked

    return when (type) {
      is BetType.Regular -> {
        Observable.combineLatest(
          viewModel.betTypeRelay.filter(BetKeyboardViewModelClosure26x1),
          viewModel.limitsRelay,
          viewModel.stakeRelay,
          BetKeyboardViewModelClosure26x2(this, isUnlocked)
        )
      }
      is BetType.FreeBet -> {
        // Emits true only when a free bet is selected, the user is logged in, the first free bet's
        // value passes validation against the limits in the user's currency, and the keyboard is
        // unlocked. Because && short-circuits, an empty list never reaches validate.
        Observable.combineLatest(
          viewModel.selectedFreeBetRelay,
          viewModel.limitsRelay,
          BiFunction { freebet: List<FreeBetVO>, limits: LimitsVO ->
            freebet.isNotEmpty() &&
              viewModel.isLoggedIn() &&
              limits.validate(
                freebet.firstOrNull()?.value
                  ?: error("Freebet should have been specified at this point"),
                CurrencyFactory.wrap(viewModel.userController.currency)
              ).isSatisfied &&
              isUnlocked
          }
        )
      }
    }
  }
}
