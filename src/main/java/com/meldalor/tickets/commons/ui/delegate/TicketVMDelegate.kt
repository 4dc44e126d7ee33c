/*
 * Drives one support-ticket screen. It loads the ticket named by the saved-state payload, marks
 * unread operator messages as read, and replaces help-center post ids in alias links with their
 * captions. The result goes into a full-ticket relay. Several combineLatest chains wired in the
 * constructor read that relay together with the messaging use case, the sending flag, expanded
 * coupon ids, the bet-type dictionary and subscription availability. From these they derive the
 * header, message list, composer state and attachment strip, all exposed as LiveData. User actions
 * either update these relays or call the repositories and then reload, and every subscription is
 * tied to the clear-scoped disposables.
 */
package com.meldalor.tickets.commons.ui.delegate

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.core.common.ext.isExtensionAllowed
import com.solrerix.ui.core.common.ext.isSizeAllowed
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.TextToken
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.support.api.ui.vo.ChatNewMessagesState
import com.meldalor.core.support.api.ui.vo.attachment.ChatAttachmentsState
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import com.meldalor.operations.api.domain.usecase.IBetTypeUC
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.MessageDocument
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.api.domain.repository.ITicketsRepository
import com.meldalor.tickets.api.domain.usecase.ITicketMessagingUC
import com.meldalor.tickets.commons.R
import com.meldalor.tickets.commons.di.TicketMessagingUCFactory
import com.meldalor.tickets.commons.ui.delegate.internal.CouponInfoToBetHistoryVoMapper
import com.meldalor.tickets.commons.ui.delegate.internal.TicketMessagesUsage
import com.meldalor.tickets.commons.ui.delegate.internal.TicketsMapperDomainToUi
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketAttachmentsMapper
import com.meldalor.tickets.commons.ui.delegate.mapper.ITicketMessagesMapper
import com.meldalor.tickets.commons.ui.vo.TicketChatNewMessageStateVO
import com.meldalor.tickets.commons.ui.vo.TicketContentVO
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO
import com.meldalor.tickets.commons.ui.vo.TicketMessagesVO
import com.meldalor.tickets.commons.ui.vo.TicketToolbarStateVO
import com.meldalor.tickets.commons.ui.vo.internal.ScrollType
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo

import java.io.File

import javax.inject.Inject

import timber.log.Timber

/**
 * Also serves as the footer delegate by forwarding that interface to the injected footer delegate,
 * whose rxFooterState is one of the three inputs merged into the content list.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class TicketVMDelegate @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val ticketsRepository: ITicketsRepository,
    private val helpCenterRepository: IHelpCenterRepository,
    private val messagesMapper: ITicketMessagesMapper,
    private val betHistoryItemMapper: CouponInfoToBetHistoryVoMapper,
    private val attachmentsMapper: ITicketAttachmentsMapper,
    messagingUcFactory: TicketMessagingUCFactory,
    dateFormatFactory: IDateFormatFactory,
    currencyFormatter: ICurrencyFormatter,
    private val runtimeData: RuntimeData,
    contentRepository: IContentRepositoryRx,
    private val footerVMDelegate: IFooterVMDelegate,
    eventSubscriptionUc: IEventSubscriptionUC,
    appFeatures: IAppFeatures,
    betTypeUC: IBetTypeUC,
    localeManager: ILocaleManager
) : BaseVMDelegate(schedulerProvider, scopesProvider), ITicketVMDelegate, IFooterVMDelegate by footerVMDelegate {

    /**
     * The payload must be present under the key "payload" when the delegate is built; otherwise
     * construction throws, so the ticket id and screen name are always available to the rest of
     * the class.
     */
    private val payload = savedStateHandle.get<TicketPayload>(key = "payload")
        ?: throw UninitializedPropertyAccessException("${TicketPayload::class.java.canonicalName} missing")

    /**
     * Bound to this ticket's id; it supplies the draft text and attachment streams read below, and
     * it also sends messages and saves the draft.
     */
    private val messagingUC = messagingUcFactory.create(ticketId = payload.ticketId)

    /**
     * Turns a FullTicket plus the expanded coupon ids, bet types and subscription flag into the
     * header VO; only the ticket-info chain uses it.
     */
    private val domainToUiMapper = TicketsMapperDomainToUi(
        dateFormatFactory = dateFormatFactory,
        currencyFormatter = currencyFormatter,
        appFeatures = appFeatures,
        betHistoryItemMapper = betHistoryItemMapper
    )

    /**
     * Starts as None so the toolbar chain can emit before any ticket arrives; the first error load
     * resets it to None again.
     */
    private val rxHeader: BehaviorRelay<Optional<TicketHeaderVO>> = BehaviorRelay.createDefault(None)

    /**
     * Has no default, so the content merge stays silent until the loading placeholder or the first
     * mapped message list is pushed.
     */
    private val rxMessages: BehaviorRelay<TicketMessagesVO> = BehaviorRelay.create()

    override val toolbarState = MutableLiveData<Optional<TicketToolbarStateVO>>()

    override val content = MutableLiveData<TicketContentVO>()

    override val shouldShowBlockingProgress = MutableLiveData<Boolean>()

    override val ticketClosedEvent = SingleLiveEvent<Unit>()

    /**
     * Among the shown code, only a failed first load writes this, resetting it to None.
     */
    override val messagesMaxCount: MutableLiveData<Optional<Int>> = MutableLiveData(None)

    override val attachmentsState = MutableLiveData<ChatAttachmentsState>()

    /**
     * Posted at most on the first successful load, and only when the ticket holds an unsent
     * plain-text client message, so the input field is prefilled once and later reloads never
     * overwrite what the user typed.
     */
    override val newMessageTextOverrideEvent = MutableLiveData<String>()

    override val newMessageState: MutableLiveData<TicketChatNewMessageStateVO> = MutableLiveData()

    override val messageSentEvent = SingleLiveEvent<Unit>()

    override val ticketUpdatedEvent = SingleLiveEvent<Unit>()

    override val error = SingleLiveEvent<IErrorData>()

    /**
     * Has no default, so the ticket-info, composer and attachment chains wait for the first load;
     * it is written by requestTicketInternal and by closeTicket.
     */
    private val rxFullTicket = BehaviorRelay.create<FallibleInstance<FullTicket>>()

    /**
     * True from the moment a send is subscribed until either the send fails or the reload that
     * follows it finishes.
     */
    private val rxIsSendingMessage: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Holds a mutable set that toggleCouponExpanded changes in place and then re-emits.
     */
    private val rxExpandedCouponIds: BehaviorRelay<MutableSet<String>> = BehaviorRelay.createDefault(HashSet())

    /**
     * Has no default, so no ticket info is produced until the dictionary for the current locale
     * language has loaded.
     */
    private val rxBetTypes = BehaviorRelay.create<Map<String, OperationBetType>>()

    /**
     * The previous result passed to handleTicket, success or error, kept so that item counts can
     * be compared.
     */
    private var lastTicketInfo: FallibleInstance<TicketInfo>? = null

    /**
     * Turns true after the first successful load and is never reset in the shown code; it decides
     * between the loading placeholder and keeping the list, between a full-screen error and an
     * error event, and whether to scroll immediately or restore the draft.
     */
    private var hasNonEmptyData: Boolean = false

    init {
        setScreen(payload.screenName)

        // A None header yields a None toolbar, so the toolbar clears whenever the header is
        // cleared.
        rxHeader
            .map { composeToolbarState(it.toNullable()).toOptional() }
            .subscribeTo(toolbarState)
            .addTo(scopesProvider.onClearDisposables)

        // The dictionary is fetched again only when the language actually changes; switchMapSingle
        // drops a still-running fetch for an older language.
        localeManager.rxLocale
            .map { it.language }
            .distinctUntilChanged()
            .switchMapSingle { betTypeUC.getBetTypeDictionary(it) }
            .subscribeOn(schedulerProvider.computationScheduler)
            .subscribe(rxBetTypes)
            .addTo(scopesProvider.onClearDisposables)

        // Emits only once messages and footer state both have a value, because the header already
        // starts as None.
        Observables
            .combineLatest(rxHeader, rxMessages, rxFooterState)
            .map { (header, messages, footerState) ->
                composeContent(header.toNullable(), messages, footerState)
            }
            .subscribeTo(content)
            .addTo(scopesProvider.onClearDisposables)

        // Rebuilds the ticket info whenever the ticket, sending flag, expanded coupons, bet types
        // or subscription availability change. An Error ticket is passed on with its error data,
        // and a stream failure is wrapped the same way in the error callback, so handleTicket sees
        // both.
        Observables
            .combineLatest(
                rxFullTicket,
                rxIsSendingMessage,
                rxExpandedCouponIds,
                rxBetTypes,
                eventSubscriptionUc.rxIsFullSubscriptionAvailable
            )
            .map { (fullTicket, isSendingMessage, expandedCouponIds, betType, isSubscriptionAvailable) ->
                when (fullTicket) {
                    is FallibleInstance.Success -> {
                        // unsentMessage is the first client message still marked unsent;
                        // handleTicket uses it only to restore draft text on the first load.
                        FallibleInstance.Success(
                            TicketInfo(
                                header = domainToUiMapper.mapFullTicketToHeader(
                                    fullTicket = fullTicket.instance,
                                    expandedCouponIds = expandedCouponIds,
                                    betTypes = betType,
                                    isFullSubscriptionAvailable = isSubscriptionAvailable
                                ),
                                messages = fullTicket.instance.messages,
                                documents = fullTicket.instance.documents,
                                unsentMessage = fullTicket.instance.messages
                                    .firstOrNull { message -> message.isFromClient && !message.isSent },
                                isSendingMessage = isSendingMessage
                            )
                        )
                    }
                    is FallibleInstance.Error -> FallibleInstance.Error<TicketInfo>(fullTicket.errorData)
                }
            }
            .subscribe(
                { handleTicket(result = it) },
                { handleTicket(result = it.asFallibleInstance()) }
            )
            .addTo(scopesProvider.onClearDisposables)

        // Null when the content entry is missing or is not an integer; that null is passed on
        // unchanged to the size checks and mappers below.
        val maxFileSizeMb = contentRepository.getPreparedEntryByAlias (
            alias = "requestsNew.attachDocumentMaxFileSizeMb",
            className = "Content.Setting"
        )
            ?.getOptionalString()
            ?.toIntOrNull()

        // Recomputes the composer whenever the ticket, draft text, attachments or sending flag
        // change, doing the work on the computation scheduler.
        Observables
            .combineLatest(
                rxFullTicket,
                messagingUC.rxMessage,
                messagingUC.rxAttachments,
                rxIsSendingMessage
            )
            .observeOn(schedulerProvider.computationScheduler)
            .map { (fullTicket, messageText, attachments, isSendingMessage) ->
                when (fullTicket) {
                    is FallibleInstance.Success -> {
                        val ticket = fullTicket.instance.ticket

                        // Drafts and closed tickets get a hidden composer, as do failed loads.
                        if (ticket.supportsMessaging()) {
                            val attachmentsCount = attachments.count()

                            val messagesUsage = calculateTicketMessagesUsage(
                                ticket = ticket,
                                messages = fullTicket.instance.messages,
                                currentAttachmentsCount = attachmentsCount
                            )

                            // Passed as the count of messages being composed: 1 for non-blank
                            // text, 0 otherwise.
                            val messageTextPresent = if (messageText.isNotBlank()) 1 else 0
                            // The message limit is reached only when no messages are left;
                            // Infinite usage never sets this.
                            val messagesLimitReached = messagesUsage is TicketMessagesUsage.Info &&
                                messagesUsage.messagesLeftCount < 1

                            // Uses a strict below-zero test, so reaching the maximum exactly is
                            // allowed. With a maximum of 3 documents, 3 attached leaves 0 and is
                            // fine, while 4 leave -1 and block sending and attaching.
                            val attachmentsLimitExceeded = messagesUsage is TicketMessagesUsage.Info &&
                                messagesUsage.attachmentsLeftCount < 0

                            // On an empty attachment list both checks are true, so text-only
                            // messages are not blocked by them.
                            val allAttachmentsSizeAllowed = attachments.all { it.isSizeAllowed(maxFileSizeMb) }
                            val allAttachmentsExtensionAllowed = attachments.all { attachment -> attachment.isExtensionAllowed() }

                            // Sending needs no send in progress, no limit hit, text or at least
                            // one attachment, and every attachment passing the size and extension
                            // checks. Attaching only needs no send in progress and the attachment
                            // limit not exceeded, so invalid files do not stop adding more.
                            TicketChatNewMessageStateVO.visible(
                                state = ChatNewMessagesState.Visible(
                                    isMessageSendable = !isSendingMessage && !messagesLimitReached && !attachmentsLimitExceeded
                                        && (messageText.isNotBlank() || attachmentsCount > 0)
                                        && allAttachmentsExtensionAllowed && allAttachmentsSizeAllowed,
                                    isAttachmentAvailable = !isSendingMessage && !attachmentsLimitExceeded
                                ),
                                infoMessages = attachmentsMapper.getInfoMessages(
                                    usage = messagesUsage,
                                    currentMessagesCount = messageTextPresent,
                                    maxAttachmentsCount = ticket.maxMessageDocumentsCount,
                                    attachmentMaxSize = maxFileSizeMb, allAttachmentsSizeAllowed,
                                    allAttachmentsExtensionAllowed
                                )
                            )
                        } else {
                            TicketChatNewMessageStateVO.hidden()
                        }
                    }
                    is FallibleInstance.Error -> TicketChatNewMessageStateVO.hidden()
                }
            }
            .subscribeTo(newMessageState)
            .addTo(scopesProvider.onClearDisposables)

        // The attachment strip is derived from the ticket and the current attachments only, again
        // on the computation scheduler.
        Observables
            .combineLatest(rxFullTicket, messagingUC.rxAttachments)
            .observeOn(schedulerProvider.computationScheduler)
            .map { (fullTicket, attachments) ->
                when (fullTicket) {
                    is FallibleInstance.Success -> {
                        val ticket = fullTicket.instance.ticket

                        // Shown only when files are attached and the ticket accepts messages; any
                        // other case, including a failed load, hides it.
                        if (attachments.isNotEmpty() && ticket.supportsMessaging()) {
                            ChatAttachmentsState.Attachments(
                                items = attachmentsMapper.mapAttachments(
                                    attachments.toList(),
                                    maxAttachmentsCount = ticket.maxMessageDocumentsCount,
                                    maxAttachmentSize = maxFileSizeMb
                                ),
                                scrollToEnd = false
                            )
                        } else {
                            ChatAttachmentsState.Hidden
                        }
                    }
                    is FallibleInstance.Error -> ChatAttachmentsState.Hidden
                }
            }
            .subscribeTo(attachmentsState)
            .addTo(scopesProvider.onClearDisposables)

        // The first load starts only after every chain above is wired.
        requestTicket()
    }

    /**
     * Copies id, date, time, state and unread flag from the header; a null header gives a null
     * toolbar.
     */
    private fun composeToolbarState(header: TicketHeaderVO?): TicketToolbarStateVO? {
        return header?.let {
            TicketToolbarStateVO(
                ticketId = it.id,
                date = it.createdDate,
                time = it.createdTime,
                state = it.state,
                hasUnreadMessages = it.hasUnreadMessages
            )
        }
    }

    /**
     * Passes false so that a manual reload never touches the sending flag.
     */
    override fun requestTicket() {
        requestTicketInternal(causedByMessageSending = false)
    }

    /**
     * Shows blocking progress for the whole close request. On success it puts the returned ticket
     * into the current full ticket, keeping its messages, so all derived chains recompute. It then
     * posts the closed event. Failures and stream errors are posted as error events.
     */
    override fun closeTicket() {
        ticketsRepository.closeTicket(ticketId = payload.ticketId)
            .observeOn(schedulerProvider.uiScheduler)
            .doOnSubscribe { shouldShowBlockingProgress.postValue(true) }
            .doFinally { shouldShowBlockingProgress.postValue(false) }
            .subscribe(
                {
                    when (it) {
                        is FallibleInstance.Success -> {
                            runtimeData["ticket_created"] = true
                            // If no ticket has loaded yet nothing is pushed; an Error value is
                            // pushed again with the same error data.
                            rxFullTicket.value?.let { fullTicket ->
                                rxFullTicket.accept(
                                    when (fullTicket) {
                                        is FallibleInstance.Success -> {
                                            FallibleInstance.Success(
                                                fullTicket.instance.copy(ticket = it.instance)
                                            )
                                        }
                                        is FallibleInstance.Error -> {
                                            FallibleInstance.Error<FullTicket>(fullTicket.errorData)
                                        }
                                    }
                                )
                            }

                            // Posted even when the relay held no ticket to update.
                            ticketClosedEvent.postValue(Unit)
                        }
                        is FallibleInstance.Error -> {
                            error.postValue(it.errorData)
                        }
                    }
                },
                {
                    error.postValue(ErrorData.fromException(it))
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Loads the ticket, marks unread operator messages as read, and posts a loading placeholder if
     * nothing has been shown yet. It then notifies the messaging use case, resolves alias-link
     * captions, and writes the result to rxFullTicket. Load errors become an Error instance, so
     * the relay receives them instead of failing.
     */
    private fun requestTicketInternal(causedByMessageSending: Boolean) {
        ticketsRepository
            .getTicket(payload.ticketId)
            .flatMapInstance { fullTicket ->
                val unreadMessages = fullTicket.messages
                    .filter { !it.isFromClient && it.readMillis == null }

                // With nothing unread, no read requests are made.
                if (unreadMessages.isEmpty()) {
                    Single.just(fullTicket.asFallibleInstance())
                } else {
                    // All read requests run together and their results are ignored; the ticket is
                    // returned as it was loaded. If any read fails, the same ticket is still
                    // returned, but the runtime flag is not set.
                    Single
                        .zip(
                            unreadMessages
                                .map { ticketsRepository.readMessage(ticketId = fullTicket.ticket.id, messageId = it.id) }
                        ) { fullTicket.asFallibleInstance() }
                        .doAfterSuccess { runtimeData["ticket_read"] = true }
                        .onErrorReturnItem(fullTicket.asFallibleInstance())
                }
            }
            .doOnSubscribe {
                // Only before the first successful load, so later reloads keep the current list on
                // screen instead of flashing a placeholder.
                if (!hasNonEmptyData) {
                    rxMessages.accept(
                        TicketMessagesVO(
                            items = listOf(LoadingVO)
                        )
                    )
                }
            }
            .onErrorReturn { it.asFallibleInstance() }
            .doOnSuccess {
                // Error results carry no instance, so the use case is notified only with messages
                // that were actually retrieved.
                it.getInstanceOrNull()?.let { fullTicket -> messagingUC.notifyOnMessagesRetrieved(fullTicket.messages) }
            }
            .doFinally {
                // Runs after every load, success or error, when this part of the chain terminates.
                // That can be before the caption lookup below finishes, so the sending flag may
                // clear while captions are still being fetched.
                ticketUpdatedEvent.postValue(Unit)

                if (causedByMessageSending) {
                    rxIsSendingMessage.accept(false)
                }
            }
            .flatMapInstance { fullTicket ->
                // Numeric link urls marked with useAlias are help center post ids to be replaced by their captions
                val captionIds = mutableListOf<String>()

                // Collects a url only from link tokens inside text items of rich-text messages,
                // and only when the url is non-empty, all digits and marked useAlias; duplicates
                // are kept as they are.
                fullTicket.messages.forEach { message ->
                    val messageContent = message.messageContent
                    if (messageContent is TicketMessage.MessageContent.RichText) {
                        messageContent.items.forEach { item ->
                            if (item is RTEntity.Text) {
                                item.tokens.forEach { rtToken ->
                                    if (rtToken is TextToken.Link &&
                                        rtToken.url.isNotEmpty() &&
                                        TextUtils.isDigitsOnly(rtToken.url) &&
                                        rtToken.useAlias == true
                                    ) {
                                        captionIds.add(rtToken.url)
                                    }
                                }
                            }
                        }
                    }
                }
                // With no candidate ids, the help-center repository is not called.
                if (captionIds.isEmpty()) {
                    fullTicket.asFallibleInstance().toSingle()
                } else {
                    // An empty caption map leaves the ticket unchanged; otherwise only tokens
                    // whose url has a caption are changed.
                    Singles.zip(Single.just(fullTicket), getMapOfCaptions(captionIds)) { resultFullTicket, captions ->
                        if (captions.isEmpty()) {
                            resultFullTicket.asFallibleInstance()
                        } else {
                            val messagesToChange =
                                resultFullTicket.messages.map { message ->
                                    val messageContent = message.messageContent
                                    if (messageContent is TicketMessage.MessageContent.RichText) {
                                        message.copy(
                                            messageContent = messageContent.copy(
                                                items = messageContent.items.map { item ->
                                                    if (item is RTEntity.Text) {
                                                        item.copy(
                                                            tokens = item.tokens.map { rtToken ->
                                                                if (rtToken is TextToken.Link && rtToken.useAlias == true) {
                                                                    captions[rtToken.url]?.let {
                                                                        rtToken.copy(url = it)
                                                                    } ?: rtToken
                                                                } else {
                                                                    rtToken
                                                                }
                                                            }
                                                        )
                                                    } else {
                                                        item
                                                    }
                                                }
                                            )
                                        )
                                    } else {
                                        message
                                    }
                                }

                            resultFullTicket
                                .copy(messages = messagesToChange)
                                .asFallibleInstance()
                        }
                    }
                }
            }
            .subscribe(rxFullTicket)
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The lookup below reads the returned map with the same id strings that were requested.
     */
    private fun getMapOfCaptions(ids: List<String>): Single<Map<String, String>> =
        helpCenterRepository.getPostsCaptionsById(ids)

    /**
     * Pushes the header and mapped messages on success and picks the scroll behaviour. On error it
     * either posts an event or replaces the screen with a retry problem state, depending on
     * whether data was already shown.
     */
    private fun handleTicket(result: FallibleInstance<TicketInfo>) {
        when (result) {
            is FallibleInstance.Success -> {
                // Compares the total of messages and documents with the previous successful
                // result. For example, 5 messages and 1 document before and 6 and 1 now gives 7 >
                // 6, so true. It is false when there is no previous result or the previous one was
                // an error.
                val hasNewItems = lastTicketInfo
                    ?.getInstanceOrNull()
                    ?.let { it.messages.size + it.documents.size }
                    ?.let { result.instance.messages.size + result.instance.documents.size > it }
                    ?: false

                rxHeader.accept(result.instance.header.toOptional())

                rxMessages.accept(
                    TicketMessagesVO(
                        items = messagesMapper.mapMessages(
                            allMessages = result.instance.messages,
                            documents = result.instance.documents,
                            isSendingMessage = result.instance.isSendingMessage
                        ),
                        scrollToEnd = when {
                            // The first data jumps to the end; later updates scroll smoothly while
                            // sending or when items were added; otherwise there is no scroll.
                            !hasNonEmptyData -> ScrollType.IMMEDIATE
                            result.instance.isSendingMessage || hasNewItems -> ScrollType.SMOOTH
                            else -> null
                        }
                    )
                )

                // Only plain-text content is restored into the input, and only before the first
                // data has been shown.
                val messageContent = result.instance.unsentMessage?.messageContent

                if (!hasNonEmptyData && messageContent is TicketMessage.MessageContent.PlainText) {
                    newMessageTextOverrideEvent.postValue(messageContent.text)
                }

                // Set last so the checks above still see the first-load state during this call.
                hasNonEmptyData = true
            }
            is FallibleInstance.Error -> {
                // Once content is on screen, an error keeps it and shows a one-off error; before
                // that, the header is cleared and the list is replaced by a problem state with a
                // retry button.
                if (hasNonEmptyData) {
                    error.postValue(result.errorData)
                } else {
                    rxHeader.accept(None)
                    rxMessages.accept(
                        TicketMessagesVO(
                            items = listOf(
                                ProblemStateVO(
                                    title = IStringVO.Callback(result.errorData::getUiDescription),
                                    retryButtonEnabled = true,
                                    retryButtonText = IStringVO.Resource(R.string.action_retry)
                                )
                            )
                        )
                    )

                    messagesMaxCount.postValue(None)
                }
            }
        }

        // Errors are stored too, so the first success after an error counts no new items.
        lastTicketInfo = result
    }

    /**
     * Draft text, attachment adds and attachment removals are all only forwarded to the messaging
     * use case, whose streams feed the composer and attachment chains.
     */
    override fun updateInputMessage(message: String) {
        messagingUC.updateInputMessage(message)
    }

    override fun addAttachments(files: List<File>) {
        messagingUC.addAttachments(files)
    }

    override fun removeAttachment(file: File) {
        messagingUC.removeAttachment(file)
    }

    /**
     * Sets the sending flag when subscribed. On success it posts the sent event and reloads, and
     * that reload clears the flag in its doFinally; on a failed result or stream error it posts
     * the error and clears the flag directly.
     */
    override fun sendMessage() {
        messagingUC.sendMessage()
            .doOnSubscribe { rxIsSendingMessage.accept(true) }
            .subscribe(
                {
                    when (it) {
                        is FallibleInstance.Success -> {
                            messageSentEvent.postValue(Unit)

                            requestTicketInternal(causedByMessageSending = true)
                        }
                        is FallibleInstance.Error -> {
                            error.postValue(it.errorData)
                            rxIsSendingMessage.accept(false)
                        }
                    }
                },
                {
                    error.postValue(ErrorData.fromException(it))
                    rxIsSendingMessage.accept(false)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun toggleCouponExpanded(marker: String) {
        rxExpandedCouponIds.value?.let {
            // The same set instance is mutated and pushed back into the relay so that the header
            // combine re-runs with the new ids. The marker is flipped: a second tap on the same
            // coupon collapses it.
            if (!it.remove(marker)) it.add(marker)
            rxExpandedCouponIds.accept(it)
        }
    }

    /**
     * Starts the draft save without keeping its disposable, only logging errors, and always
     * returns false.
     */
    override fun goBack(): Boolean {
        messagingUC.tryToSaveDraftMessage()
            .doOnError { Timber.e(it) }
            .subscribe()

        return false
    }

    /**
     * Returns Infinite when the ticket has no message limit or no document limit. Otherwise it
     * counts plain-text client messages sent after the latest operator message. That count is
     * subtracted from the message limit, and the number of files currently attached is subtracted
     * from the document limit.
     */
    private fun calculateTicketMessagesUsage(
        ticket: Ticket,
        messages: List<TicketMessage>,
        currentAttachmentsCount: Int
    ): TicketMessagesUsage {
        val maxTicketMessagesCount = ticket.maxTicketMessagesCount ?: return TicketMessagesUsage.Infinite
        val maxMessageDocumentsCount = ticket.maxMessageDocumentsCount ?: return TicketMessagesUsage.Infinite

        // Sorting by time and then id gives a stable order for messages with equal timestamps;
        // with no operator message the threshold is 0, so every client message with a positive
        // timestamp counts.
        val lastOperatorMessageMillis = messages
            .sortedWith(compareBy({ it.createdMillis }, { it.id }))
            .asReversed()
            .find { !it.isFromClient }
            ?.createdMillis
            ?: 0L

        // Everything strictly newer than the latest operator message comes after it in this order
        // and so is from the client. For example, an operator reply at 100 and client plain texts
        // at 120 and 130 with a limit of 3 leave 1 message.
        val lastMessagesFromClient = messages
            .sortedWith(compareBy({ it.createdMillis }, { it.id }))
            .asReversed()
            .takeWhile { it.createdMillis > lastOperatorMessageMillis }

        // Client messages whose content is not plain text are not counted against the message
        // limit.
        val lastMessagesFromClientWithoutDocuments = lastMessagesFromClient
            .count { it.messageContent is TicketMessage.MessageContent.PlainText }

        return TicketMessagesUsage.Info(
            messagesLeftCount = maxTicketMessagesCount - lastMessagesFromClientWithoutDocuments,
            attachmentsLeftCount = maxMessageDocumentsCount - currentAttachmentsCount
        )
    }

    /**
     * Only draft and closed tickets reject new messages; every other state allows the composer and
     * attachment strip.
     */
    private fun Ticket.supportsMessaging() = state != TicketState.DRAFT && state != TicketState.CLOSED

    /**
     * Builds the list as header, then messages, then footer. The footer is left out when it is
     * disabled, or when there is neither a header nor any message items. The scroll instruction is
     * taken from the messages.
     */
    private fun composeContent(header: TicketHeaderVO?, messages: TicketMessagesVO, footerState: FooterState): TicketContentVO {
        val footerItems = when (footerState) {
            is FooterState.Disabled -> emptyList()
            is FooterState.Enabled -> {
                if (header == null && messages.items.isEmpty()) emptyList()
                else footerState.toVoWithTopDivider()
            }
        }

        return TicketContentVO(
            items = listOfNotNull(header) + messages.items + footerItems,
            scrollToEnd = messages.scrollToEnd
        )
    }

    //<editor-fold desc="private classes">
    private class TicketInfo(
        val header: TicketHeaderVO?,
        val messages: List<TicketMessage>,
        val documents: List<MessageDocument>,
        val unsentMessage: TicketMessage?,
        val isSendingMessage: Boolean
    )
    //</editor-fold>
}
