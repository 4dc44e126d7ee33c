/*
 * Four fixed action constants for the coupon history problem state.
 */
package com.meldalor.history.impl.ui.data

enum class CouponHistoryProblemStateAction {
    ACTION_LOGIN,
    ACTION_POPULARS,
    ACTION_HISTORY,
    ACTION_ALL_BETS
}
