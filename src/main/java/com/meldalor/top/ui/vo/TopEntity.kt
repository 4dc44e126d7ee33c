/*
 * Models the rows of a top-events list as one serializable type: discipline headers with an
 * optional market choice, tournament headers with optional column titles, and events with team
 * scores, serving flags, timing, blocking state and nested lists of quotes.
 */
package com.meldalor.top.ui.vo

import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.line.ui.vo.EventTime
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import java.io.Serializable

/**
 * Being sealed, a `when` over a row can cover all three subclasses without an else branch.
 */
sealed class TopEntity : Serializable {

    data class DisciplineHeader(
        val id: Int,
        val name: String,
        val shouldShowTitle: Boolean,
        val markets: List<TopMarket>?,
        val selectedMarket: TopMarket?
    ) : TopEntity() {

        /**
         * Declared in the body rather than the constructor, so equals, hashCode and copy ignore
         * them and they are recomputed from id each time.
         */
        val icon: ImageVO.Resource = DisciplineUtils.icon(id, 36)
        val color: ColorVO = DisciplineUtils.lightColor(id)
    }

    data class TournamentHeader(
        val id: Int,
        val disciplineID: Int,
        val name: String,
        val shouldShowName: Boolean,
        val headers: List<String>?
    ) : TopEntity()

    data class TopEvent(
        val id: Int,
        val team1Name: String?,
        val team2Name: String?,
        val team1Scores: List<TopScoreVO>?,
        val team2Scores: List<TopScoreVO>?,
        val team1Serving: Boolean,
        val team2Serving: Boolean,
        val lineType: LineType,
        val marketTitle: String?,
        val subeventTitle: String?,
        val eventTime: EventTime,
        val isBlocked: Boolean,
        val quoteColumns: Int?,
        val quotes: List<List<TopQuoteVO>>,
        val hasVideoStream: Boolean,
        val hasMcStream: Boolean
    ) : TopEntity()
}
