/*
 * Pairs an offer id with its version; equality compares both fields.
 */
package com.meldalor.bonuses.impl.network.query

data class OfferVersion(
    val offerId: String,
    val offerVersion: String,
)
