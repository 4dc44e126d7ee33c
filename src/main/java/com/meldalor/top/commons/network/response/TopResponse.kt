/*
 * Response with a non-null catalog special tables version, plus nullable top events and md5.
 */
package com.meldalor.top.commons.network.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.top.commons.network.dto.TopEventDTO

class TopResponse(

    val catalogSpecialTablesVersion: Long,

    val events: List<TopEventDTO>?,

    val md5: String?

) : BaseResponse()
