/*
 * Server reply that adds only a requestId to the BaseResponse fields.
 */
package com.meldalor.coupon.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class RequestIdResponse(val requestId: Long) : BaseResponse()
