/*
 * Chat contract: text messages and file attachments go out through the send methods, and a session
 * starts against a host activity. Incoming chat entries and chat availability arrive as streams.
 */
package com.meldalor.ui.viewmodel.contract

import androidx.fragment.app.FragmentActivity
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ChatVO
import io.reactivex.Observable
import java.io.File
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IChatViewModel : IViewModel {
    fun sendMessage(message: String)
    fun sendAttachment(attachment: File)
    fun startChatSession(activity: FragmentActivity)

    /**
     * Each emission is a list of chat entries wrapped in a Resource.
     */
    val chatEventObservable: Observable<Resource<ArrayList<ChatVO>>>
    val chatEnableObservable: Observable<Boolean>
}
