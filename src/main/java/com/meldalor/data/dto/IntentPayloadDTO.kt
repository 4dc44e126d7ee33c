/*
 * Closed set of serializable actions passed with an intent: navigation targets, dialogs, update
 * prompts and chat.
 */
package com.meldalor.data.dto

import java.io.Serializable

sealed class IntentPayloadDTO : Serializable {
    class GoToEvent(val eventId: Int) : IntentPayloadDTO()
    class GoToCoupon(val marker: String) : IntentPayloadDTO()
    class GoToSubscriptions(val eventId: Int) : IntentPayloadDTO()
    /**
     * Unless told otherwise, the dialog linkifies its content and cannot be cancelled.
     */
    class ShowDialog(val title: String, val content: String, val shouldLinkify: Boolean = true,
                     val isCancelable: Boolean = false) : IntentPayloadDTO()

    class ShowUpdateInfo(val info: AppUpdateDTO) : IntentPayloadDTO()
    class DownloadUpdate(val info: AppUpdateDTO) : IntentPayloadDTO()

    class ShowChatDTO : IntentPayloadDTO()

    companion object {
        /**
         * The extra key is this class's simple name, so sender and receiver share it.
         */
        val EXTRA: String = IntentPayloadDTO::class.java.simpleName
    }

}
