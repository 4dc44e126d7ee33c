/*
 * Response body carrying a lineType and the DisciplineDTO entries, which arrive under sportKinds.
 */
package com.meldalor.line.commons.network.datasource.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.line.commons.network.datasource.dto.DisciplineDTO

class DisciplinesResponse(
    val lineType: String,
    val sportKinds: List<DisciplineDTO>
) : BaseResponse()
