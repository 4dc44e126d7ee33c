/*
 * Freespins response with a list of items, a version string and a hasMoreData flag.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

internal class GetFreespinsResponse(
    val items: List<CasinoFreespin>,
    val version: String,
    val hasMoreData: Boolean
) : BaseResponse()
