/*
 * Gathers the Zopim SDK payloads into one sealed, Serializable hierarchy, so that a single
 * callback can accept any of them. The variants carry chat rows, account, agents, connection, and
 * file-sending data.
 */
package com.meldalor.service.zendeskchat.observingmanager

import com.zopim.android.sdk.model.Account
import com.zopim.android.sdk.model.Agent
import com.zopim.android.sdk.model.Connection
import com.zopim.android.sdk.model.FileSending
import com.zopim.android.sdk.model.items.RowItem
import java.io.Serializable
import java.util.TreeMap

sealed class ChatObservingEvent : Serializable {
    /**
     * TreeMap keeps the rows ordered by their string keys.
     */
    data class ChatEvent(val event: TreeMap<String, RowItem<out Any>>) : ChatObservingEvent()

    data class AccountEvent(val event: Account) : ChatObservingEvent()

    data class AgentsEvent(val event: Map<String, Agent>) : ChatObservingEvent()

    data class ConnectionEvent(val event: Connection) : ChatObservingEvent()

    data class FileSendingEventVO(val event: FileSending) : ChatObservingEvent()
}
