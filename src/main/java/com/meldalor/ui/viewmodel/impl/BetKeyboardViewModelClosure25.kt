/*
 * Pairs the bet type with the lock state so both travel on as one value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetType
import com.meldalor.ui.view.fragment.BetKeyboardFragment.LockState

import io.reactivex.functions.BiFunction

import kotlin.Pair

object BetKeyboardViewModelClosure25
    : BiFunction<BetType, LockState, Pair<BetType, LockState>> {
    override fun apply(betType: BetType, lock: LockState) = Pair(betType, lock)
}
