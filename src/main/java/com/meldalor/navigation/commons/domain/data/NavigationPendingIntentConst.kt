/*
 * Defines four constant string keys for intent extras in one shared object.
 */
package com.meldalor.navigation.commons.domain.data

object NavigationPendingIntentConst {

    const val EXTRA_PUSH_ID: String = "push_id"
    const val EXTRA_BUTTON_ID: String = "button_id"
    const val EXTRA_ORIGIN_NOTIF_ID: String = "origin_notif_id"
    const val EXTRA_URL_ACTION: String = "url_action"
}
