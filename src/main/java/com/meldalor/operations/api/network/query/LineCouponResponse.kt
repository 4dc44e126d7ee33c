/*
 * Line coupon details split into header and body DTOs; being a data class, it compares by both.
 */
package com.meldalor.operations.api.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.operations.api.network.query.dto.LineCouponBodyDTO
import com.meldalor.operations.api.network.query.dto.LineCouponHeaderDTO

data class LineCouponResponse(
    val header: LineCouponHeaderDTO,
    val body: LineCouponBodyDTO
) : BaseResponse()
