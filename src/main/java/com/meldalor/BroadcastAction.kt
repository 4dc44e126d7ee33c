/*
 * Holds two string constants named as broadcast actions, for session expiry and a bet-settings
 * migration notice.
 */
package com.meldalor

object BroadcastAction {
    const val SESSION_EXPIRED = "session_expired"
    const val BET_SETTINGS_MIGRATION_NOTIFICATION = "bet_settings_migration_notification"
}
