/*
 * Contract for one chat session: after init with an activity, it streams message lists and
 * connection changes, sends text or files, switches an inactive mode on or off, and reports
 * whether the chat has ended.
 */
package com.meldalor.service.zendeskchat.contract

import androidx.fragment.app.FragmentActivity
import com.meldalor.data.vo.ChatVO
import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import io.reactivex.Observable
import java.io.File

interface IChatSession {
    val chatEvent: Observable<ArrayList<ChatVO>>
    val connectionEvent: Observable<ChatObservingEvent.ConnectionEvent>

    /**
     * afterInit is given the session itself as its argument.
     */
    fun init(activity: FragmentActivity, afterInit : (IChatSession) -> Unit)

    fun sendMessage(message: String)

    fun turnOnInactiveMode()

    fun turnOffInactiveMode()

    fun sendAttachment(attachment: File)

    fun hasEnded(): Boolean
}
