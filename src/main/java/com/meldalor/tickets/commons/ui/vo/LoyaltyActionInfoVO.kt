/*
 * Holds a loyalty promotion's identifier and title as plain strings.
 */
package com.meldalor.tickets.commons.ui.vo

class LoyaltyActionInfoVO(
    val promoId: String,
    val title: String
)
