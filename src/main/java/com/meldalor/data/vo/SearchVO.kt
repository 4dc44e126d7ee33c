/*
 * Defines the serializable rows of search results: line-type headers, tournament headers, and live
 * or line event items.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.LineType

import java.io.Serializable

sealed class SearchVO : Serializable {

    class HeaderLineType(val lineType: LineType) :
        SearchVO()

    class TournamentHeaderVO(val name: String, val disciplineId: Int) :
        SearchVO()

    /**
     * totalTimeMillis is nullable, so a live item may carry no total time.
     */
    class LiveItemVO(
        val lineEventVO: LineEventVO,
        val totalTimeMillis: Long?
    ) : SearchVO()

    class LineItemVO(val lineEventVO: LineEventVO) :
        SearchVO()
}
