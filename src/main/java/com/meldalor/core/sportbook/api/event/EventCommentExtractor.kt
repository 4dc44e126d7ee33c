/*
 * Pulls match details out of a free-text event comment by running fixed regular expressions, in
 * Russian and English forms, over it. Each property searches the comment again on every read, so
 * nothing is cached, and a null comment makes every text result null, every list empty and every
 * flag false. Single-part properties feed the combined strings. getCommentWithout maps
 * EventCommentType values to the same expressions to strip the fragments it finds.
 */
package com.meldalor.core.sportbook.api.event

class EventCommentExtractor(override val comment: String?, val infoComment: String? = null) : ICommentExtractor {

    override val team1RedCardCount: Int? get() {
        // Group 1 is the first team's count, and a zero count is reported as null, so "Red card
        // 1-0" gives 1 here and null for team 2.
        val result = comment?.let { RED_CARDS_PATTERN.find(it) }?.groupValues?.getOrNull(1)?.toIntOrNull()
        return result.takeIf { it != 0 }
    }

    override val team2RedCardCount: Int? get() {
        val result = comment?.let { RED_CARDS_PATTERN.find(it) }?.groupValues?.getOrNull(2)?.toIntOrNull()
        return result.takeIf { it != 0 }
    }

    val externalUrls: List<String> get() {
        // Collects each http or https run up to the next whitespace, in order of appearance.
        return comment?.let { EXTERNAL_URL_PATTERN.findAll(it).map { it.value }.toList() } ?: listOf()
    }

    val period : String? get() {
        return comment?.let { PERIOD_PATTERN.find(it)?.value }
    }

    val extraTime : String? get() {
        return comment?.let { EXTRA_TIME_PATTERN.find(it)?.value }
    }

    val setsCount : String? get() {
        val res = comment?.let { SETS_PATTERN.find(it) } ?: return null

        // Splits the digits from the word, so "3sets" gives "3" and "sets" and is returned as "3
        // sets"; the match always ends in letters, so a non-digit index exists.
        val firstNotDigit = res.value.indexOfFirst { !it.isDigit() }
        val setsCount = res.value.substring(0 until firstNotDigit)
        val setsText = res.value.substring(firstNotDigit until res.value.length)

        return "$setsCount $setsText"
    }

    val timeout : String? get() {
        return comment?.let { TIMEOUT_PATTERN.find(it)?.value }
    }

    val scores: String? get() {
        return comment?.let { SCORES_PATTERN.find(it)?.value }
    }

    /**
     * Определяет был ли завершен евент.
     */
    val isEventFinished: Boolean get() {
        return comment?.let { HAS_FINISHED_PATTERN.find(it)?.value } != null
    }

    val eventPaused: String? get() {
        return comment?.let { IS_SUSPENDED_PATTERN.find(it)?.value }
    }

    val isEventNotStarted: Boolean get() {
        // True exactly when eventNotStarted would be non-null.
        return parseValue(IS_NOT_STARTED_PATTERN)?.let { true } ?: false
    }

    //Возвращает отметку о том, что событие не началось.
    val eventNotStarted: String? get() {
        return comment?.let { IS_NOT_STARTED_PATTERN.find(it)?.value }
    }

    val commentWithoutUrls: String? get() {
        return comment?.let{
            var result  = it
            // replace removes every occurrence of each found URL, and the result is trimmed.
            EXTERNAL_URL_PATTERN.findAll(it).forEach { itt ->
                val value = itt.value
                result = result.replace(value, "")
            }
            return result.trim()
        }
    }

    fun getCommentWithout(patterns: List<EventCommentType>): String? {
        return comment?.let{ outer ->
            var result  = outer
            // Only the first match of each requested type is found, but replace then drops all
            // copies of that text; with [TIMEOUT], "Timeout +2 min" becomes "+2 min".
            findValues(patterns).forEach { itt ->
                result = result.replace(itt, "")
            }
            return result.trim()
        }
    }

    val additionalTimeComment: String? get() {
        // Extra time comes first, then timeout, joined by three spaces, so "+3 min Timeout" yields
        // "+3 min   Timeout"; the result is null when neither is present.
        val builder = StringBuilder()
        extraTime?.let { builder.append(it)  }
        timeout?.let {
            if (builder.isNotEmpty()) builder.append("   ")
            builder.append(it)
        }

        return if (builder.isEmpty()) {
            null
        } else {
            builder.toString()
        }
    }

    /**
     * Строка из периода и/или количества сетов
     */
    val periodComment: String? get() {
        val builder = StringBuilder()
        period?.let { builder.append(it) }
        // Same joining as additionalTimeComment, with the period before the reformatted sets
        // count.
        setsCount?.let {
            if (builder.isNotEmpty()) builder.append("   ")
            builder.append(it)
        }
        return if (builder.isEmpty()) null else builder.toString()
    }

    /**
     * Кейс: Второй матч 4:0
     */
    val previousMatchScores: String? get() = comment?.let { PREVIOUS_MATCH_PATTERN.find(it)?.value }

    private fun findValues(patterns: List<EventCommentType>): List<String> {
        // Types with no match in the comment are dropped, so the list may be shorter than
        // patterns.
        return patterns.mapNotNull { parseValue(getRegexFrom(it)) }
    }

    private fun parseValue(pattern: Regex): String? {
        return comment?.let { pattern.find(it)?.value }
    }

    private fun getRegexFrom(pattern: EventCommentType): Regex {
        // The when is exhaustive over the enum, so any new EventCommentType needs a branch here.
        return when(pattern) {
            EventCommentType.EXTERNAL_URL -> EXTERNAL_URL_PATTERN
            EventCommentType.OVERTIME -> EXTRA_TIME_PATTERN
            EventCommentType.PERIOD -> PERIOD_PATTERN
            EventCommentType.RED_CARDS -> RED_CARDS_PATTERN
            EventCommentType.SCORES -> SCORES_PATTERN
            EventCommentType.SETS -> SETS_PATTERN
            EventCommentType.TIMEOUT -> TIMEOUT_PATTERN
            EventCommentType.EVENT_FINISHED -> HAS_FINISHED_PATTERN
            EventCommentType.EVENT_SUSPEND -> IS_SUSPENDED_PATTERN
            EventCommentType.EVENT_NOT_STARTED -> IS_NOT_STARTED_PATTERN
            EventCommentType.PREVIOUS_MATCH -> PREVIOUS_MATCH_PATTERN
        }
    }

    /**
     * The expressions are compiled once and shared by every instance; find returns only the
     * leftmost match.
     */
    companion object {
        private val RED_CARDS_PATTERN = "(?:(?:Удаления)|(?:Red card))\\s([0-9]+)-([0-9]+)".toRegex()
        private val PERIOD_PATTERN = "(?:\\D|^)(?:2)x(20|25|30|35|40)(?:\\D|$)".toRegex()
        private val EXTERNAL_URL_PATTERN = "(?:https?:\\/\\/)[^\\s]+".toRegex()
        private val TIMEOUT_PATTERN = "((?:Таймаут|Timeout))".toRegex()
        private val EXTRA_TIME_PATTERN = "\\+([0-9]+)\\s(?:мин|min)".toRegex()
        private val SETS_PATTERN = "((?:[0-9]+сетов|[0-9]+sets))".toRegex()
        private val SCORES_PATTERN = "\\(\\s?(?:\\*?+\\d+\\*?-\\*?+\\d+\\*?\\s?)+\\)".toRegex()
        private val HAS_FINISHED_PATTERN = "((?:ИТОГ|END))".toRegex()
        private val IS_SUSPENDED_PATTERN = "((?:Матч приостановлен|Match suspended))".toRegex()
        private val IS_NOT_STARTED_PATTERN = "((?:Матч не начался|Match has not started))".toRegex()
        private val PREVIOUS_MATCH_PATTERN = "(?:((?:(Первый|Второй|Третий|Четвертый|Пятый)) матч [0-99]:[0-99])|(?:(First|Second|Third|Forth|Fifth)) match [0-99]:[0-99])".toRegex()
    }
}
