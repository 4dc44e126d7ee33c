/*
 * Exposes a raw comment and the red-card counts parsed from it for each team.
 */
package com.meldalor.core.sportbook.api.event

interface ICommentExtractor {
    val comment: String?
    val team1RedCardCount: Int?
    val team2RedCardCount: Int?
}
