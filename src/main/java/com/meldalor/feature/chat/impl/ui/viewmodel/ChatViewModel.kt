/*
 * Builds the state for a chat screen: it merges the chat message stream, the footer state and a
 * short-lived "text cleared" flag into the list shown to the user, and forwards the use-case event
 * streams into LiveData. Requests from the UI go back to the use cases through the two send
 * methods. For one app variant, starting the chat controller is gated on knowing an email: the
 * signed-in state, the profile and cached user data decide whether to start at once, save profile
 * data first, or show an email form. The name, email and agreement fields feed a combined validity
 * flag. Most subscriptions are disposed on clear; the gating stream is disposed on stop.
 */
package com.meldalor.feature.chat.impl.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.domain.TypedScreen
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.impl.fon.helper.ScreenByTypeHelper
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.event.ExternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.ExternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatMessageEvent
import com.meldalor.feature.chat.api.domain.event.InternalChatNewMessageEvent
import com.meldalor.feature.chat.api.domain.model.EltebexUserData
import com.meldalor.feature.chat.api.domain.usecase.IChatMessagesUC
import com.meldalor.feature.chat.api.domain.usecase.IChatNewMessageUC
import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC
import com.meldalor.feature.chat.api.ui.data.ChatPayload
import com.meldalor.feature.chat.commons.ui.model.ChatItemsState
import com.meldalor.feature.chat.impl.R
import com.meldalor.feature.chat.impl.ui.widget.NoEmailUserChatVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.compoundbutton.backend.BackendCompoundButton
import com.meldalor.process.commons.ui.binding.createCompositeIsValidObservable
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView
import com.meldalor.process.commons.ui.binding.text.common.TextViewValidationData
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class ChatViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val controller: IChatController,
    private val chatMessagesUC: IChatMessagesUC,
    private val chatNewMessageUC: IChatNewMessageUC,
    private val appFeatures: IAppFeatures,
    private val contentRepository: IContentRepositoryRx,
    private val localeManager: ILocaleManager,
    private val footerVMDelegate: IFooterVMDelegate,
    private val screenHelper: ScreenByTypeHelper,
    private val appMetaInfo: IAppMetaInfo,
    private val sessionController: ISessionController,
    private val eltebexUserDataCacheUC: IEltebexUserDataCacheUC,
    private val profileController: IProfileController,
    dateFormatFactory: IDateFormatFactory
) : BaseViewModel(scopesProvider, schedulerProvider), IChatViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * The payload is read from saved state under the "payload" key, and construction fails if it
     * is absent, so all later code can use it without null checks.
     */
    private val payload = savedStateHandle.get<ChatPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${ChatPayload::class.java.canonicalName} missing")

    /**
     * Starts with a single loading item, so the screen shows progress until the first combined
     * chat state arrives.
     */
    override val messages = MutableLiveData(ChatItemsState(listOf(LoadingVO)))
    override val newMessageState = MutableLiveData<ChatNewMessagesState>()
    override val attachmentsState = MutableLiveData<ChatAttachmentsState>(ChatAttachmentsState.Hidden)
    override val newMessageExternalEvent: MutableLiveData<ExternalChatNewMessageEvent> = SingleLiveEvent()
    override val chatMessageEvent: MutableLiveData<ExternalChatMessageEvent> = SingleLiveEvent()
    override val alert = MutableLiveData<Optional<AlertVO>>()
    override val proceedToExternalScreenEvent: MutableLiveData<TypedScreen> = SingleLiveEvent()

    override val isValidForm = MutableLiveData<Boolean>()

    /**
     * Written and read on computation-scheduler threads, so it is volatile to make the last count
     * visible to the next mapping.
     */
    @Volatile
    private var lastAttachmentCount = 0
    /**
     * The last operator message id already seen; it is used to flag only operator messages that
     * are new. It is read and written only in the UI-thread subscriber.
     */
    private var latestOperatorMessageId: String? = null

    override val isNoEmailUserChat = MutableLiveData<Boolean>()
    override val noEmailUserChatState = MutableLiveData<IViewObject>()

    /**
     * Whether this field is visible and mandatory is switched in initializeController, depending
     * on sign-in.
     */
    override val nameField = BackendTextView(
        VerificationUtils::verifyName,
        true,
        true
    )
    /**
     * Uses this class's verifyEmail, so an invalid email shows the chat-specific error text.
     */
    override val emailField = BackendTextView(
        ::verifyEmail,
        true,
        true
    )
    override val agreementField = BackendCompoundButton(
        VerificationUtils::verifyAgreement,
        true,
        true
    )

    /**
     * The set that subscribeToFieldsValidation combines into isValidForm.
     */
    override val fieldsForValidation: Array<IBackendView> = arrayOf(
        nameField,
        emailField,
        agreementField
    )

    init {
        setScreen(payload.screenName)

        // Re-reads the support alert on each locale emission.
        localeManager.rxLocale
            .subscribe { retrieveSupportAlert() }
            .addTo(scopesProvider.onClearDisposables)

        // Each external event maps to true only for ClearMessageText, and startWith(false) lets
        // combineLatest emit before any event. The flatMap emits the value and then false after
        // one second; for example, a clear at t=0 gives true at 0 and false at 1s. Since flatMap
        // keeps earlier timers, clears at 0 and 0.5s give true, true, false at 1s, false at 1.5s.
        val isTextClearState: Observable<Boolean> = chatNewMessageUC.rxExternalChatNewMessageEvent
            .map { it is ExternalChatNewMessageEvent.ClearMessageText }
            .startWith(Observable.just(false))
            .flatMap { state ->
                Observable.timer(1, TimeUnit.SECONDS).map { false }.startWith(Observable.just(state))
            }

        // combineLatest waits until all three sources have emitted once. Mapping runs on the
        // computation scheduler and the LiveData write on the UI scheduler.
        Observables
            .combineLatest(isTextClearState, chatMessagesUC.rxChatState, rxFooterState)
            .observeOn(schedulersProvider.computationScheduler)
            .map { (isTextClear, state, footerState) ->
                ChatViewModelUtil.map(state, dateFormatFactory, isTextClear, appFeatures, footerState)
            }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { state ->
                messages.value = ChatItemsState(
                    state.items,
                    state.wasMessageSuccessfullySent,
                    state.lastOperatorMessageId != null
                            && latestOperatorMessageId != state.lastOperatorMessageId
                )
                // Stored after the comparison above, so the next state is compared with this one.
                // For example, ids null to "a" flag a new operator message, "a" to "a" does not,
                // and a null id never does.
                latestOperatorMessageId = state.lastOperatorMessageId
            }
            .addTo(scopesProvider.onClearDisposables)

        // Forwards the use case's new-message state into newMessageState.
        chatNewMessageUC.rxNewMessageState
            .subscribeTo(newMessageState)

        // The previous attachment count is passed to the mapping of the next attachment list
        chatNewMessageUC
            .rxAttachments
            .observeOn(schedulersProvider.computationScheduler)
            .map { ChatViewModelUtil.map(it, lastAttachmentCount) }
            .subscribe { state ->
                (state as? ChatAttachmentsState.Attachments)
                    ?.let {
                        // Only an Attachments state updates the count; any other state leaves the
                        // previous count for the next mapping.
                        lastAttachmentCount = it.items.size
                    }
                // postValue is used because this subscriber runs on a computation thread.
                attachmentsState.postValue(state)
            }
            .addTo(scopesProvider.onClearDisposables)

        // External new-message events go to a SingleLiveEvent-typed field.
        chatNewMessageUC.rxExternalChatNewMessageEvent
            .subscribeTo(newMessageExternalEvent)

        chatMessagesUC.rxExternalChatMessageEvent
            .subscribeTo(chatMessageEvent)
    }

    /**
     * The subscription is added to the clear disposables, so the request is dropped if the view
     * model is cleared first.
     */
    override fun sendChatNewMessageEvent(event: InternalChatNewMessageEvent) {
        chatNewMessageUC
            .handleInternalChatEvent(event)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Unlike sendChatNewMessageEvent, errors from this request are logged through Timber.
     */
    override fun sendChatMessageEvent(event: InternalChatMessageEvent) {
        chatMessagesUC
            .handleInternalChatEvent(event)
            .doOnError { Timber.e(it) }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The variant check comes first, so for PARIBET_RU isForce is ignored and the choice is made
     * per emission of sign-in, profile and cached data. For other variants the controller is
     * initialized only when in-app chat is disabled or the call is forced; otherwise nothing
     * happens.
     */
    override fun initializeController(context: FragmentActivity, isForce: Boolean) {
        when {
            appMetaInfo.appVariant == AppVariant.PARIBET_RU -> {
                val user = sessionController.watcher.rxIsSignedIn
                val profile = profileController.watcher.rxProfile
                // Turned into an Observable so it can join combineLatest; nothing is decided until
                // this source emits.
                val saved = eltebexUserDataCacheUC
                    .getUserData()
                    .toObservable()
                Observables
                    .combineLatest(user, profile, saved)
                    .map { (auth, p, eltebexUserData) ->
                        val sUserEmail = eltebexUserData.toNullable()?.email
                        // Only a confirmed profile email is taken into account
                        val sMyfonEmail = p
                            .toNullable()
                            .takeIf { it?.emailInfo != null && it.emailInfo!!.isConfirmed }
                            ?.emailInfo?.email
                        // The profile name, used both in the branch choice and when saving user
                        // data.
                        val sName = p.toNullable()?.name

                        // Signed-in users are neither shown nor required to fill the name and
                        // agreement fields.
                        nameField.isMandatory = !auth
                        nameField.isVisible = !auth

                        agreementField.isMandatory = !auth
                        agreementField.isVisible = !auth

                        // The first matching branch wins. For example, signed in with confirmed
                        // profile email "x" and saved "x" reaches the fourth branch and starts the
                        // chat. A signed-in user with no confirmed profile email and a saved email
                        // but no name matches no branch, so nothing happens.
                        when {
                            // No email is known at all: ask the user for one
                            sMyfonEmail == null && sUserEmail == null -> {
                                // The title depends on whether the user is signed in.
                                isNoEmailUserChat.postValue(true)
                                noEmailUserChatState.postValue(
                                    NoEmailUserChatVO(
                                        if (auth)
                                            IStringVO.Resource(R.string.chat_noemail_authorized_title)
                                        else
                                            IStringVO.Resource(R.string.chat_noemail_unauthorized_title)
                                    )
                                )
                            }
                            sMyfonEmail == null && sName != null && sUserEmail != null -> {
                                startChat(context)
                            }
                            sUserEmail != null && !auth -> {
                                startChat(context)
                            }
                            sMyfonEmail != null && sMyfonEmail == sUserEmail -> {
                                startChat(context)
                            }
                            // The profile email differs from the saved one: save the profile data first
                            sMyfonEmail != null && sMyfonEmail != sUserEmail -> {
                                // Saves the profile email and name as the cached user data, then
                                // starts the chat through saveUserData.
                                saveUserData(
                                    EltebexUserData(sMyfonEmail, sName),
                                    context
                                )
                            }
                        }
                        // The map exists only for its side effects, so it yields Unit.
                        Unit
                    }
                    .subscribe()
                    .addTo(scopesProvider.onStopDisposables)
            }
            // Reached only for other variants.
            !appFeatures.chat.inAppEnabled || isForce -> {
                controller.initialize(context)
            }
        }
    }

    override fun releaseController(context: FragmentActivity, isForce: Boolean) {
        when {
            // PARIBET_RU always releases, matching its own initialization path above.
            !appFeatures.chat.inAppEnabled || appMetaInfo.appVariant == AppVariant.PARIBET_RU || isForce -> {
                controller.release(context)
            }
        }
    }

    /**
     * An unknown type returns null from the helper, so no navigation event is sent.
     */
    override fun showScreenByType(type: String) {
        screenHelper.getScreenByType(type)?.let {
            proceedToExternalScreenEvent.value = it
        }
    }

    /**
     * Combines the validity of every field in fieldsForValidation into one Boolean. It is posted
     * to isValidForm and disposed on clear.
     */
    override fun subscribeToFieldsValidation() {
        createCompositeIsValidObservable(*fieldsForValidation)
            .applyUiSchedulers()
            .subscribe {
                isValidForm.postValue(it)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * startChat is called right after subscribing to the save, not from its completion.
     */
    override fun saveUserData(userData: EltebexUserData, context: FragmentActivity) {
        eltebexUserDataCacheUC
            .saveUserData(userData)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        startChat(context)
    }

    /**
     * Initializes the controller and hides the no-email form.
     */
    private fun startChat(context: FragmentActivity) {
        controller.initialize(context)
        isNoEmailUserChat.postValue(false)
    }

    /**
     * An alert appears only when the "supportAlert" entry exists, both "published" and "actual"
     * are true, and its text is non-empty. For example, published true with actual missing gives
     * null.
     */
    private fun retrieveSupportAlert() {
        val supportAlertEntry = contentRepository.getPreparedEntryByAlias("supportAlert", "Content.Setting")
        val supportAlert = if (supportAlertEntry != null) {
            val isPublished = supportAlertEntry.getOptionalBoolean("published")
            val isActual = supportAlertEntry.getOptionalBoolean("actual")

            if (isPublished == true && isActual == true)
                supportAlertEntry.getOptionalString().takeUnless { it.isNullOrEmpty() }
            else
                null
        } else
            null

        val alertVO = if (supportAlert != null) {
            AlertVO.Default(
                id = "supportAlert",
                mainText = ICharSequenceVO.Callback { supportAlert }
            )
        } else
            null
        // A missing alert is posted as an empty Optional, so an earlier alert is replaced.
        alert.postValue(alertVO.toOptional())
    }

    /**
     * A null email is checked as empty. An invalid result keeps its other data, but its first
     * property is replaced with the chat-specific error string.
     */
    internal fun verifyEmail(email: String?, isMandatory: Boolean): TextViewValidationData {
        return when (val state = VerificationUtils.verifyEmail(email.orEmpty(), isMandatory)) {
            is TextViewValidationData.IsInvalid -> {
                state.copy(
                    IStringVO.Resource(R.string.chat_noemail_error_invalid_email)
                )
            }
            else -> state
        }
    }

    /**
     * Holds chat items with the last operator message id and a send-success flag, which default to
     * null and false.
     */
    data class InnerChatItemsState(
        val items: List<IViewObject>,
        val lastOperatorMessageId: String? = null,
        val wasMessageSuccessfullySent: Boolean = false
    )
}
