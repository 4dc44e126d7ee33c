/*
 * Response holding a nullable smart filter list and md5 string, extending BaseResponse.
 */
package com.meldalor.top.commons.network.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.top.commons.network.dto.SmartFilterDTO

class SmartFiltersResponse(

    val smartFilters: List<SmartFilterDTO>?,

    val md5: String?

) : BaseResponse()
