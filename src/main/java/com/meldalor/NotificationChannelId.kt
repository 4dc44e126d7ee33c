package com.meldalor

/**
 * Notification channel id strings for score changes, bet results and info messages.
 */
object NotificationChannelId {

    const val ScoreChanged = "score_changed"

    const val BetCalculated = "bet_calculated"
    const val InfoMessage = "info_message"
}
