/*
 * Maps full events and sub-events onto the shared CouponEvent shape. Full events read scores from
 * nested main-time data, while sub-events parse one colon-separated score string.
 */
@file:JvmName("CouponEventKt")

package com.meldalor.core.sportbook.api.coupon

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.SubEvent

/**
 * A missing link in the score chain or a non-numeric current score gives a null team score, and
 * isScoreNotRequired falls back to false when there are no scores.
 */
fun Event.toCouponEvent(): CouponEvent {
    return CouponEvent(
        eventID = eventID,
        rootEventID = rootEventID,
        disciplineID = metaInfo.disciplineID,
        lineType = lineType,
        team1Score = eventScores?.mainTimeScore?.team1Score?.currentScore?.toIntOrNull(),
        team2Score = eventScores?.mainTimeScore?.team2Score?.currentScore?.toIntOrNull(),
        team1SpecialScore = eventScores?.mainTimeScore?.team1Score?.currentSpecialScore,
        team2SpecialScore = eventScores?.mainTimeScore?.team2Score?.currentSpecialScore,
        eventTime = eventTime,
        quotesByMarketID = quotesByMarketID,
        isScoreNotRequired = eventScores?.isScoreNotRequired ?: false,
        isBlocked = isBlocked,
    )
}

fun SubEvent.toCouponEvent(): CouponEvent {
    val splitScore = score?.split(":")
    val team1Score: Int?
    val team2Score: Int?
    if (splitScore.isNullOrEmpty()) {
        team1Score = null
        team2Score = null
    } else if (splitScore.size == 1) {
        team1Score = splitScore.firstOrNull()?.toIntOrNull()
        team2Score = null
    } else {
        team1Score = splitScore.firstOrNull()?.toIntOrNull()
        team2Score = splitScore.lastOrNull()?.toIntOrNull()
    }

    return CouponEvent(
        eventID = subEventID,
        rootEventID = rootEventID,
        disciplineID = metaInfo.disciplineID,
        lineType = lineType,
        team1Score = team1Score,
        team2Score = team2Score,
        team1SpecialScore = team1SpecialScore,
        team2SpecialScore = team2SpecialScore,
        eventTime = eventTime,
        quotesByMarketID = quotesByMarketID,
        isScoreNotRequired = isScoreNotRequired,
        isBlocked = isBlocked,
    )
}
