/*
 * BaseResponse whose progressState may be null, so callers must handle a missing ProgressDTO.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loyalty.commons.network.dto.ProgressDTO

class UseBonusResponse(
    val progressState: ProgressDTO?,
) :BaseResponse()
