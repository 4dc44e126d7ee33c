/*
 * Declares the contract between the chat screen and its view model. It exposes LiveData streams
 * that the UI observes for form validity, messages, attachments, alerts and navigation. It also
 * holds backend bindings for the name, email and agreement form fields, and the commands the UI
 * calls back with. Because the interface inherits both IViewModel and IFooterVMDelegate, one
 * object serves both roles. Implementations hold the state, and the screen only observes and
 * calls.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.domain.TypedScreen
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.feature.chat.api.domain.event.ExternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.ExternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.model.EltebexUserData
import com.meldalor.feature.chat.commons.ui.model.ChatItemsState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.commons.ui.binding.text.backend.IBackendTextView
import com.gojuno.koptional.Optional

internal interface IChatViewModel : IViewModel, IFooterVMDelegate {
    val isValidForm: LiveData<Boolean>

    val isNoEmailUserChat: LiveData<Boolean>

    val messages: LiveData<ChatItemsState>

    val noEmailUserChatState: LiveData<IViewObject>

    val nameField: IBackendTextView

    val emailField: IBackendTextView

    val agreementField: IBackendCompoundButton

    val fieldsForValidation: Array<IBackendView>

    val proceedToExternalScreenEvent: LiveData<TypedScreen>

    /**
     * Wrapped in Optional so observers can receive an empty value as well as an AlertVO.
     */
    val alert: LiveData<Optional<AlertVO>>

    val chatMessageEvent: LiveData<ExternalChatMessageEvent>

    val newMessageExternalEvent: LiveData<ExternalChatNewMessageEvent>

    val attachmentsState: LiveData<ChatAttachmentsState>

    val newMessageState: LiveData<ChatNewMessagesState>

    fun subscribeToFieldsValidation()

    /**
     * Overrides cannot redeclare a default value, so any caller that omits isForce passes false,
     * here and in releaseController.
     */
    fun initializeController(context: FragmentActivity, isForce: Boolean = false)

    fun releaseController(context: FragmentActivity, isForce: Boolean = false)

    fun showScreenByType(type: String)

    fun saveUserData(userData: EltebexUserData, context: FragmentActivity)

    /**
     * Accepts the internal event type while chatMessageEvent exposes the external one, so any
     * mapping between them happens in the implementation.
     */
    fun sendChatMessageEvent(event: InternalChatMessageEvent)

    fun sendChatNewMessageEvent(event: InternalChatNewMessageEvent)
}
