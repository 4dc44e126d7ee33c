/*
 * Response that adds a nullable list of offers to BaseResponse.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

internal data class GetAvailableOffersResponse(val offers: List<OfferInfo>?) : BaseResponse()
