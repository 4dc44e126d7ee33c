/*
 * Holds an action identifier together with the URL that belongs to it.
 */
package com.meldalor.loyalty.commons.domain.data

data class LoyaltyActionInfo(
        val actionId: String,
        val url: String
)
