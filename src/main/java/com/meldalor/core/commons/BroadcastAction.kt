/*
 * Action strings for broadcast intents; senders and receivers must use these exact values.
 */
package com.meldalor.core.commons

object BroadcastAction {
    const val CLOSE_PIP_MODE_ACTION = "close_pip_action"

    const val SESSION_EXPIRED = "session_expired"

    const val BET_SETTINGS_MIGRATION_NOTIFICATION = "bet_settings_migration_notification"
}
