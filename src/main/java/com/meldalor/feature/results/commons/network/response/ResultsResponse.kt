/*
 * Holds a results payload read from JSON by Gson and exposes its second-based timestamps as
 * milliseconds and its possibly missing lists as empty ones. resolve() hands the whole payload to
 * ResolvedResultsResponse, which indexes and links its disciplines, tournaments and events.
 */
package com.meldalor.feature.results.commons.network.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.feature.results.commons.network.model.ResultEvent
import com.meldalor.feature.results.commons.network.model.ResultTournament
import com.meldalor.feature.results.commons.network.utils.ResolvedResultsResponse
import com.google.gson.annotations.SerializedName

class ResultsResponse(
    @SerializedName("generated")
    private val _timestamp: Long,

    @SerializedName("lineDate")
    private val _lineDate: Long,

    val isArchive: Boolean,

    @SerializedName("lastArchiveLineDate")
    private val _latestArchiveLineDate: Long,

    @SerializedName("lastChangeTimeFromOffice")
    private val _latestLineUpdate: Long,

    @SerializedName("lang")
    val languageISO2: String?,

    @SerializedName("sports")
    private val _disciplines: List<ResultDiscipline>?,

    @SerializedName("sections")
    private val _tournaments: List<ResultTournament>?,

    @SerializedName("events")
    private val _events: List<ResultEvent>?

) : BaseResponse() {

    /**
     * The raw values are in seconds, and each getter multiplies by 1000 as a Long, so 1500 becomes
     * 1500000.
     */
    val timestampMillis get() = _timestamp * 1000
    val lineDateMillis get() = _lineDate * 1000
    val latestArchiveLineDateMillis get() = _latestArchiveLineDate * 1000
    val latestLineUpdateMillis get() = _latestLineUpdate * 1000

    /**
     * Gson can leave these fields null when a key is absent, whatever the Kotlin type says.
     * Mapping null to an empty list lets callers iterate without checks.
     */
    val disciplines: List<ResultDiscipline> get() = _disciplines ?: emptyList()
    val tournaments: List<ResultTournament> get() = _tournaments ?: emptyList()
    val events: List<ResultEvent> get() = _events ?: emptyList()

    /**
     * Each call builds a new resolved index; AbstractQuery caches one per response object.
     */
    fun resolve() = ResolvedResultsResponse(this)

}
