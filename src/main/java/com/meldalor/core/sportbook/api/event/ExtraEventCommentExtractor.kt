/*
 * Parses an event comment for per-team red-card counts and penalty-shootout marks. Each getter
 * runs its regex again on every access, so nothing is cached.
 */
package com.meldalor.core.sportbook.api.event

class ExtraEventCommentExtractor(
    override val comment: String?,
) : ICommentExtractor {

    override val team1RedCardCount: Int?
        get() {
            val match = comment?.let { RED_CARDS_PATTERN.find(it) }

            val result = match?.groupValues?.get(1)?.toIntOrNull()

            // A zero count is reported as null: "Red card 0-2" gives null here and 2 for team 2.
            return if (result == 0) null else result
        }

    override val team2RedCardCount: Int?
        get() {
            val match = comment?.let { RED_CARDS_PATTERN.find(it) }

            // The second group captures every digit of the count: "Red
            // card 1-12" yields 12.
            val result = match?.groupValues?.get(2)?.toIntOrNull()

            return if (result == 0) null else result
        }

    val team1PenaltyResults: String?
        get() {
            val match = comment?.let { PENALTY_LIST_PATTERN.find(it) }

            // The matched marks are split on " : ", so the left part belongs to team 1: "x+x : +*"
            // gives "x+x".
            val result = match?.value?.split(" : ")?.get(0)

            return result
        }

    val team2PenaltyResults: String?
        get() {
            val match = comment?.let { PENALTY_LIST_PATTERN.find(it) }

            val result = match?.value?.split(" : ")?.get(1)

            return result
        }

    companion object {
        /**
         * Either label, then whitespace, then two hyphen-joined counts, which capture groups 1 and
         * 2.
         */
        private val RED_CARDS_PATTERN = "(?:(?:Удаления)|(?:Red card))\\s([0-9]+)-([0-9]+)".toRegex()
        /**
         * Matches runs of x, + or * on both sides of a colon. Either run may be empty, so " : "
         * yields two empty strings.
         */
        private val PENALTY_LIST_PATTERN = "((?:([x+*])*\\s:\\s(?:([x+*])*)))".toRegex()
    }
}
