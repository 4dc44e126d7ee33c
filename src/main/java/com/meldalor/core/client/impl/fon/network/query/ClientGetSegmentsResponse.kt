/*
 * Holds segments as a nullable set; isSuccess is not overridden here.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class ClientGetSegmentsResponse(
    val list: Set<String>?
) : BaseResponse()
