package com.meldalor.core.money.api.domain

/**
 * gold bet entity
 * containing gold bet stake and, when allowed, whether it is on
 */
sealed class GoldBet {
    abstract val stake: Amount

    /**
     * A disallowed gold bet still carries its stake but has no on/off state.
     */
    data class Disallowed (override val stake: Amount): GoldBet()
    data class Allowed (override val stake: Amount, val isOn: Boolean): GoldBet()
}
