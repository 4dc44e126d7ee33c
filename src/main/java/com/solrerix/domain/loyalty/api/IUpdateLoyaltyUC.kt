/*
 * Refreshes loyalty data and reports success or failure through an FResult.
 */
package com.solrerix.domain.loyalty.api

import com.solrerix.core.common.data.FResult

interface IUpdateLoyaltyUC {

    suspend operator fun invoke(): FResult<Unit>
}
