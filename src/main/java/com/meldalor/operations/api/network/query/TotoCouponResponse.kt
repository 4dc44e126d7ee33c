/*
 * Toto coupon header and body DTOs; unlike the line coupon response, this class doesn't extend
 * BaseResponse.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.operations.api.network.query.dto.TotoCouponBodyDTO
import com.meldalor.operations.api.network.query.dto.TotoCouponHeaderDTO

data class TotoCouponResponse(
    val header: TotoCouponHeaderDTO,
    val body: TotoCouponBodyDTO
)
