/*
 * Bundles post-bet view states, holding just the subscription state.
 */
package com.meldalor.betting.commons.ui.vo

data class SinglePostBetCompoundVO(
    val subscription: PostBetSubscriptionStateVO
)
