/*
 * Extends BaseResponse with an allowed flag and a nullable country value.
 */
package com.meldalor.geoblock.commons.network.response

import com.meldalor.core.session.api.network.response.BaseResponse

class GeoBlockResponse(val allowed: Boolean, val country: String?) : BaseResponse()
