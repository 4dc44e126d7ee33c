/*
 * Response body listing TournamentDTO entries under sports, along with a lineType and a
 * catalogSpecialTablesVersion.
 */
package com.meldalor.line.commons.network.datasource.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.line.commons.network.datasource.dto.TournamentDTO
import com.meldalor.line.commons.network.datasource.dto.TournamentMarketDTO

/**
 * Unlike sports, subcategories is nullable, so a missing list is a different case from an empty
 * one.
 */
class TournamentsResponse(
    val lineType: String,
    val catalogSpecialTablesVersion: Long,
    val sports: List<TournamentDTO>,
    val subcategories: List<TournamentMarketDTO>?
) : BaseResponse()
