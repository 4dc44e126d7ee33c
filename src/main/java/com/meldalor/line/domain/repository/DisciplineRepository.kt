/*
 * Fetches the disciplines for a line type, filtered by an optional translation title and start
 * time. It wraps the result in a Resource, so the Single itself never fails. Each response
 * discipline becomes LineDisciplineData with a plain-text name.
 */
package com.meldalor.line.domain.repository

import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.ui.data.EventLiveFilterInfo
import com.meldalor.sdk.LineMobileHandle
import com.meldalor.sdk.line.DisciplinesResponse
import com.meldalor.sdk.line.model.LineType
import io.reactivex.Single

class DisciplineRepository(
	private val lineMobileHandle: LineMobileHandle
) : ILineDisciplineRepository {

	override fun getDisciplines(
		lineType: LineType,
		filterTranslation: EventLiveFilterInfo?,
		filterStartTime: String?
	): Single<Resource<List<LineDisciplineData>>> = lineMobileHandle
		.disciplines(lineType, filterTranslation?.title, filterStartTime)
		.map<Resource<List<LineDisciplineData>>> { response ->
			if (response.errorCode == 0) {
				// An error code of 0 marks success, and the data is tagged as coming from the
				// active source.
				Resource.Success(response.map(), Resource.Source.ACTIVE)
			} else {
				// Any other code becomes an Error carrying the server's code, value and message.
				Resource.Error(response.errorCode, response.errorValue, response.errorMessage)
			}
		}
		.onErrorReturn {
			// Transport or mapping exceptions become Failure, which keeps them apart from
			// server-reported errors.
			Resource.Failure(it)
		}

	private fun DisciplinesResponse.map(): List<LineDisciplineData> = disciplines
		.map {
			LineDisciplineData(
				id = it.id,
				name = StringVO.Plain(it.name),
				millisUntilFirstEvent = it.millisUntilFirstEvent,
				translations = it.translations?.toHashSet()
			)
		}
}
