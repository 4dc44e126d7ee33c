/*
 * Pairs a promo id with its action and progress, either of which may be null.
 */
package com.meldalor.loyalty.domain.data

import com.meldalor.sdk.features.loyalty.model.ActionDTO
import com.meldalor.sdk.features.loyalty.model.ProgressDTO

data class LoyaltyDTO(
    val promoId: String,
    val action: ActionDTO?,
    val progress: ProgressDTO?
)
