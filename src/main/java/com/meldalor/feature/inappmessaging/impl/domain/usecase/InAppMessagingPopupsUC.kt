/*
 * Decides which in-app message, if any, should appear as a popup, and turns it into a popup view
 * object. Messages from the controller are merged with a local queue of internal messages and
 * sorted by kind. The head of that list is emitted only when the user is signed in, no suspension
 * flag is set and the show-next gate is open. Emitting a message closes the gate until
 * tryToShowNext reopens it. sendInternalMessage also trims the internal queue and can force a
 * hide, using the last shown message recorded in the stream.
 */
package com.meldalor.feature.inappmessaging.impl.domain.usecase

import com.solrerix.core.common.ext.combineLatest
import com.solrerix.ui.core.common.ext.asImageUrl
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.support.api.ui.preview.PreviewFileType
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.data.InAppMessageKind
import com.meldalor.inappmessaging.api.domain.data.InAppMessageSource
import com.meldalor.inappmessaging.api.domain.data.InAppMessagesPopupEvent
import com.meldalor.inappmessaging.api.domain.data.RewardingColorScheme
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.meldalor.inappmessaging.api.ui.vo.RewardingColorSchemeVO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.Collections
import javax.inject.Inject
import kotlin.text.toDoubleOrNull

class InAppMessagingPopupsUC @Inject constructor(
    private val inAppController: IInAppMessagingController,
    private val sessionWatcher: ISessionController.Watcher,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures,
    private val currencyFormatter: ICurrencyFormatter,
    localeManager: ILocaleManager
) : IInAppMessagingPopupsUC {

    companion object {
        /**
         * Used as the fallback dismiss time for every popup type, and added on top of a lock timer
         * for default notifications.
         */
        private const val DEFAULT_AUTO_DISMISS_TIME: Long = 10000L // 10 seconds
    }

    /**
     * Suspension flags start false, so popups can flow until a screen calls suspendPopupsEmission.
     */
    private val rxEmissionSuspendedByWholeScreen: Relay<Boolean> = BehaviorRelay.createDefault(false)
    private val rxEmissionSuspendedByScreenState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Show-next gate: it starts open, the stream closes it after each emission, and tryToShowNext
     * reopens it, so one message is shown per request.
     */
    private val rxShouldTryToShowNext: Relay<Boolean> = BehaviorRelay.createDefault(true)

    // external and internal in-app messages that may be shown as popups, sorted by kind
    private val rxAllInAppMessages: Observable<List<InAppMessage>>

    // all internal in-app messages which are sent from inside of feature
    private val rxInternalInAppMessages: BehaviorRelay<MutableList<InAppMessage>> =
        BehaviorRelay.createDefault(Collections.synchronizedList(mutableListOf<InAppMessage>()))

    /**
     * A true value forces the HidePopup branch; that branch pushes false back, which resumes
     * normal emission.
     */
    private val rxHidePopupSignal: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Head of the list at the moment of the last emission, or None after tryToShowNext; read by
     * updateInternalMessageQueue to detect an internal chat on screen.
     */
    private val rxLastShownInAppMessage: BehaviorRelay<Optional<InAppMessage>> = BehaviorRelay.createDefault(None)

    /**
     * True while the launch language selector feature is on and no application locale has been
     * chosen yet, which keeps popups back until one is set.
     */
    private val rxEmissionSuspendedByLocale: Observable<Boolean>

    /**
     * Event stream the UI observes; every upstream relay feeds into it.
     */
    override val rxPopupInAppMessagesEvent: Observable<InAppMessagesPopupEvent>

    init {
        val rxExternalInAppMessages: Observable<List<InAppMessage>> = inAppController.rxAllInAppMessages
            .map { messages: List<InAppMessage> ->
                messages.filter {
                    // External messages qualify only if neither shown nor read, and only if they
                    // are Rewarding, or Default without the no-popup flag; every other subtype
                    // from the controller is dropped.
                    !it.isShown &&
                            !it.isRead &&
                            (it is InAppMessage.Rewarding ||
                                (it is InAppMessage.Default && !it.isNoPopup))
                }
            }

        // Concatenation builds a new list on each change, so distinctUntilChanged compares
        // contents and drops only repeats with equal elements in the same order. Sorting by kind
        // decides which message comes first.
        rxAllInAppMessages = Observables
            .combineLatest(rxExternalInAppMessages, rxInternalInAppMessages)
            .map { pair -> (pair.first + pair.second).sortedBy { it.kind } }
            .distinctUntilChanged()

        rxEmissionSuspendedByLocale = localeManager.rxApplicationLocale
            .map { applicationLocaleOpt ->
                appFeatures.languageSelectorOnLaunch.isEnabled &&
                    applicationLocaleOpt is com.solrerix.core.common.data.None
            }

        // switchMap drops the inner stream whenever sign-in or the hide signal changes, so signing
        // out or a forced hide stops pending emissions at once.
        rxPopupInAppMessagesEvent = Observables.combineLatest(
            sessionWatcher.rxIsSignedIn,
            rxHidePopupSignal.startWith(false)
        )
            .switchMap { (isSignedIn: Boolean, hidePopup: Boolean) ->
                if (isSignedIn && !hidePopup) {
                    // combineLatest re-evaluates on any change to the five inputs, so closing the
                    // gate or suspending makes the filter block until all conditions hold again.
                    Observables
                        .combineLatest(
                            rxEmissionSuspendedByWholeScreen,
                            rxEmissionSuspendedByScreenState,
                            rxEmissionSuspendedByLocale,
                            rxAllInAppMessages,
                            rxShouldTryToShowNext
                        )
                        .filter { (isSuspended1, isSuspended2, isSuspended3, messages, shouldTryToShow) ->
                            !(isSuspended1 || isSuspended2 || isSuspended3) && messages.isNotEmpty() && shouldTryToShow
                        }
                        .map { quintuple ->
                            val (_, _, _, messages, _) = quintuple

                            // Closing the gate here means a later change to the list shows nothing
                            // until tryToShowNext(true). For example, with [A, B] queued, A is
                            // emitted and B waits even after A is marked as shown.
                            rxShouldTryToShowNext.accept(false)
                            // Recorded before mapping so updateInternalMessageQueue can see which
                            // message is currently shown.
                            rxLastShownInAppMessage.accept(messages.firstOrNull().toOptional())

                            // hasChatMessagesInQueue is true only when another CHAT message
                            // besides the one being shown is waiting; it shortens the display time
                            // of a chat message in mapMessage.
                            val messageToShow: InAppMessagePopupVO? = messages.firstOrNull()
                                ?.let { message ->
                                    mapMessage(
                                        message = message,
                                        hasChatMessagesInQueue = messages.any { it.kind == InAppMessageKind.CHAT && it.compositeId != message.compositeId }
                                    )
                                }

                            // The filter only passes non-empty lists, so messageToShow is always
                            // non-null at this point.
                            InAppMessagesPopupEvent.ShowMessage(messageToShow)
                        }
                } else {
                    // Cast to the base type so both switchMap branches return the same Observable
                    // type. Resetting the signal re-enters combineLatest with hidePopup false, so
                    // HidePopup is followed by a fresh pass through the show branch.
                    Observable.just(InAppMessagesPopupEvent.HidePopup as InAppMessagesPopupEvent)
                        .doOnNext { if (hidePopup) rxHidePopupSignal.accept(false) }
                }
            }
    }

    /**
     * Clearing the last shown message first means a chat arriving afterwards will not trigger a
     * forced hide.
     */
    override fun tryToShowNext(shouldTryToShowNext: Boolean) {
        rxLastShownInAppMessage.accept(None)
        rxShouldTryToShowNext.accept(shouldTryToShowNext)
    }

    /**
     * Only the internal queue is touched; the same list instance is pushed again so that
     * subscribers re-evaluate.
     */
    override fun markAsShownByMessageKind(kind: InAppMessageKind) {
        rxInternalInAppMessages.value
            ?.let { messages ->
                messages.removeAll { it.kind == kind }
                rxInternalInAppMessages.accept(messages)
            }
    }

    /**
     * Internal messages are removed from the local queue inside the Completable, so nothing
     * changes until it is subscribed. External ones are passed to the controller as a one-element
     * id set.
     */
    override fun markAsShown(compositeId: CompositeInAppMessageId): Completable {
        return when (compositeId.source) {
            InAppMessageSource.INTERNAL -> Completable.fromAction {
                rxInternalInAppMessages.value
                    ?.let { messages ->
                        messages.removeAll { it.compositeId == compositeId }
                        rxInternalInAppMessages.accept(messages)
                    }
            }

            InAppMessageSource.EXTERNAL -> inAppController.markAsShown(setOf(compositeId.id))
        }
    }

    /**
     * For internal messages, marking as read does exactly what marking as shown does: the message
     * leaves the queue.
     */
    override fun markAsRead(compositeId: CompositeInAppMessageId): Completable {
        return when (compositeId.source) {
            InAppMessageSource.INTERNAL -> Completable.fromAction {
                rxInternalInAppMessages.value
                    ?.let { messages ->
                        messages.removeAll { it.compositeId == compositeId }
                        rxInternalInAppMessages.accept(messages)
                    }
            }

            InAppMessageSource.EXTERNAL -> inAppController.markAsRead(setOf(compositeId.id))
        }
    }

    /**
     * Only WHOLE_SCREEN and SCREEN_STATE have flags; any other scope is ignored here. Locale
     * suspension cannot be set through this method.
     */
    override fun suspendPopupsEmission(scope: IInAppMessagingPopupsUC.SuspensionScope) {
        when (scope) {
            IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN -> rxEmissionSuspendedByWholeScreen.accept(true)
            IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE -> rxEmissionSuspendedByScreenState.accept(true)
            else -> {}
        }
    }

    override fun resumePopupsEmission(scope: IInAppMessagingPopupsUC.SuspensionScope) {
        when (scope) {
            IInAppMessagingPopupsUC.SuspensionScope.WHOLE_SCREEN -> rxEmissionSuspendedByWholeScreen.accept(false)
            IInAppMessagingPopupsUC.SuspensionScope.SCREEN_STATE -> rxEmissionSuspendedByScreenState.accept(false)
            else -> {}
        }
    }

    /**
     * Messages whose compositeId is already queued are ignored. The queue is trimmed before the
     * new message is added, so the checks below never see the newcomer.
     */
    override fun sendInternalMessage(message: InAppMessage) {
        val internalMessages: MutableList<InAppMessage> = rxInternalInAppMessages.value!!
        if (internalMessages.map { it.compositeId }.contains(message.compositeId).not()) {
            updateInternalMessageQueue(internalMessages, message.kind)
            rxInternalInAppMessages.value
                ?.let { messages ->
                    messages.add(message)
                    rxInternalInAppMessages.accept(messages)
                }
        }
    }

    /**
     * Applies three independent rules for an incoming message of the given kind; more than one can
     * fire for a single message.
     */
    private fun updateInternalMessageQueue(internalMessages: List<InAppMessage>, kind: InAppMessageKind) {
        val lastShownMessage: InAppMessage? = rxLastShownInAppMessage.value!!.toNullable()

        // An incoming CHAT while the last shown message is an internal CHAT triggers a forced
        // hide, so the on-screen chat is closed and the stream re-evaluates.
        val isLastShownInternalChat: Boolean =
            kind == InAppMessageKind.CHAT &&
                lastShownMessage != null &&
                lastShownMessage.compositeId?.source == InAppMessageSource.INTERNAL &&
                lastShownMessage.kind == InAppMessageKind.CHAT

        // While screen-state suspension is on, a new CHAT replaces queued chats. For example, with
        // queue [chat1] and chat2 arriving, chat1 is removed and the queue becomes [chat2].
        val isScreenSuspendedForChat: Boolean =
            rxEmissionSuspendedByScreenState.value == true &&
                kind == InAppMessageKind.CHAT &&
                internalMessages.any { it.kind == InAppMessageKind.CHAT }

        // A first-priority kind arriving removes every queued low-priority (WIN) internal message.
        val hasLowPriority: Boolean =
            isFirstPriorityMessage(kind) && hasLowPriorityMessages(internalMessages)

        if (isLastShownInternalChat) {
            rxHidePopupSignal.accept(true)
        }

        if (isScreenSuspendedForChat) {
            rxInternalInAppMessages.value
                ?.let { messages ->
                    messages.removeAll { it.kind == InAppMessageKind.CHAT }
                    rxInternalInAppMessages.accept(messages)
                }
        }

        if (hasLowPriority) {
            rxInternalInAppMessages.value
                ?.let { messages ->
                    messages.removeAll { isLowPriorityMessage(it.kind) }
                    rxInternalInAppMessages.accept(messages)
                }
        }
    }

    /**
     * Each message subtype maps to its own popup view object. The dismiss time falls back to
     * DEFAULT_AUTO_DISMISS_TIME when the message gives none.
     */
    private fun mapMessage(message: InAppMessage, hasChatMessagesInQueue: Boolean): InAppMessagePopupVO =
        when (message) {
            is InAppMessage.Reaction ->
                InAppMessagePopupVO.ReactionNotification(
                    id = message.compositeId,
                    title = message.title,
                    payload = message.payload,
                    autoDismissTimerMillis = DEFAULT_AUTO_DISMISS_TIME
                )

            is InAppMessage.Default ->
                InAppMessagePopupVO.DefaultNotification(
                    id = message.compositeId,
                    title = message.title,
                    description = message.shortText ?: message.fullText,
                    iconKind = message.iconKind,
                    btnCaption = message.buttonCaption,
                    payload = message.payload,
                    btnUrl = message.buttonUrl,
                    imageUrl = message.imageUrl?.asImageUrl(),
                    autoDismissTimerMillis = message.showTimeMillis
                        ?: message.lockTimerMillis?.plus(DEFAULT_AUTO_DISMISS_TIME)
                        ?: DEFAULT_AUTO_DISMISS_TIME,
                    lockTimerMillis = message.lockTimerMillis
                )

            is InAppMessage.Message -> {
                // Copied to a local val so the null check below smart-casts it for the Image
                // attachment.
                val attachmentFile = message.attachmentFile
                InAppMessagePopupVO.MessageNotification(
                    id = message.compositeId,
                    title = message.title,
                    description = message.description,
                    attachment = if (attachmentFile != null && message.previewFileType != null) {
                        // IMAGE with a file gives an image attachment. Any other preview type with
                        // a file, or a preview type without a file, gives the generic document
                        // icon. With no preview type there is no attachment.
                        when (message.previewFileType) {
                            PreviewFileType.IMAGE ->
                                InAppMessagePopupVO.MessageNotification.Attachment.Image(
                                    file = attachmentFile
                                )

                            else ->
                                InAppMessagePopupVO.MessageNotification.Attachment.Document(
                                    imageVO = IImageVO.Resource(
                                        resId = R.drawable.ic_attachment_file,
                                        tint = IColorVO.Attribute(R.attr.color_grey_500_100)
                                    )
                                )
                        }
                    } else if (message.previewFileType != null) {
                        InAppMessagePopupVO.MessageNotification.Attachment.Document(
                            imageVO = IImageVO.Resource(
                                resId = R.drawable.ic_attachment_file,
                                tint = IColorVO.Attribute(R.attr.color_grey_500_100)
                            )
                        )
                    } else {
                        null
                    },
                    payload = message.payload,
                    autoDismissTimerMillis = if (message.kind == InAppMessageKind.CHAT && hasChatMessagesInQueue) {
                        message.minShowTimeMillis
                    } else {
                        message.showTimeMillis ?: DEFAULT_AUTO_DISMISS_TIME
                    }
                )
            }

            is InAppMessage.Win -> InAppMessagePopupVO.WinNotification(
                id = message.compositeId,
                title = message.title,
                winSum = message.winSum,
                payload = message.payload,
                autoDismissTimerMillis = message.showTimeMillis ?: DEFAULT_AUTO_DISMISS_TIME
            )

            is InAppMessage.NetBalance -> InAppMessagePopupVO.NetBalance(
                id = message.compositeId,
                title = message.title,
                netBalance = message.netBalance,
                autoDismissTimerMillis = message.showTimeMillis ?: DEFAULT_AUTO_DISMISS_TIME
            )

            is InAppMessage.Rewarding -> {
                // prizeNominal is parsed as a number before formatting, so a missing or
                // non-numeric value gives a null nominal. The currency symbol comes from the
                // current session and is null when there is none.
                InAppMessagePopupVO.Rewarding(
                    id = message.compositeId,
                    colorScheme = createColorSchemeVO(
                        extractColorScheme(appMetaInfo.appVariant, message.colorScheme)
                    ),
                    imgUrl = message.imageUrl,
                    subtitle = message.subtitle,
                    prizeNominal = message.prizeNominal?.toDoubleOrNull()
                        ?.let { currencyFormatter.format(it, withCurrencySymbol = false).asVO() },
                    currencySymbol = sessionWatcher.sessionInfo?.currency?.currency?.getSymbol()?.asVO(),
                    title = message.title,
                    text = message.text,
                    btnCaption = message.buttonCaption,
                    btnUrl = message.buttonUrl,
                    autoDismissTimerMillis = message.showTimeMillis ?: DEFAULT_AUTO_DISMISS_TIME
                )
            }
        }

    /**
     * A colour scheme decoded from the message wins. When fromJsonValue yields null, two app
     * variants get their own default and all others use WHITE.
     */
    private fun extractColorScheme(appVariant: AppVariant, colorScheme: Int?): RewardingColorScheme {
        val defaultColorScheme = when (appVariant) {
            AppVariant.PARIBET_RU -> RewardingColorScheme.PB_WHITE

            AppVariant.FON_UB -> RewardingColorScheme.UZ_WHITE

            else -> RewardingColorScheme.WHITE
        }

        return RewardingColorScheme.fromJsonValue(jsonValue = colorScheme)
            ?: defaultColorScheme
    }

    /**
     * Every scheme maps to a VO with five fixed hex colours; adding a RewardingColorScheme value
     * requires a branch here, because the when is exhaustive.
     */
    private fun createColorSchemeVO(scheme: RewardingColorScheme): RewardingColorSchemeVO = when (scheme) {
        RewardingColorScheme.WHITE ->
            RewardingColorSchemeVO.White(
                backgroundColor = IColorVO.Hex("#FFFFFF"),
                accentColor = IColorVO.Hex("#E21D02"),
                mainTextColor = IColorVO.Hex("#1C2546"),
                closeIconColor = IColorVO.Hex("#FFFFFF"),
                buttonTextColor = IColorVO.Hex("#1C2546")
            )

        RewardingColorScheme.BLACK ->
            RewardingColorSchemeVO.Black(
                backgroundColor = IColorVO.Hex("#1C2546"),
                accentColor = IColorVO.Hex("#E21D02"),
                mainTextColor = IColorVO.Hex("#FFFFFF"),
                closeIconColor = IColorVO.Hex("#FFFFFF"),
                buttonTextColor = IColorVO.Hex("#FFFFFF")
            )

        RewardingColorScheme.RED ->
            RewardingColorSchemeVO.Red(
                backgroundColor = IColorVO.Hex("#E21D02"),
                accentColor = IColorVO.Hex("#FFFFFF"),
                mainTextColor = IColorVO.Hex("#FFFFFF"),
                closeIconColor = IColorVO.Hex("#1C2546"),
                buttonTextColor = IColorVO.Hex("#FFFFFF")
            )

        RewardingColorScheme.UZ_WHITE ->
            RewardingColorSchemeVO.UZWhite(
                backgroundColor = IColorVO.Hex("#FFFFFF"),
                accentColor = IColorVO.Hex("#F4B65D"),
                mainTextColor = IColorVO.Hex("#031125"),
                closeIconColor = IColorVO.Hex("#031125"),
                buttonTextColor = IColorVO.Hex("#031125")
            )

        RewardingColorScheme.UZ_BLACK ->
            RewardingColorSchemeVO.UZBlack(
                backgroundColor = IColorVO.Hex("#031125"),
                accentColor = IColorVO.Hex("#F4B65D"),
                mainTextColor = IColorVO.Hex("#FFFFFF"),
                closeIconColor = IColorVO.Hex("#031125"),
                buttonTextColor = IColorVO.Hex("#FFFFFF")
            )

        RewardingColorScheme.UZ_YELLOW ->
            RewardingColorSchemeVO.UZYellow(
                backgroundColor = IColorVO.Hex("#F4B65D"),
                accentColor = IColorVO.Hex("#031125"),
                mainTextColor = IColorVO.Hex("#031125"),
                closeIconColor = IColorVO.Hex("#FFFFFF"),
                buttonTextColor = IColorVO.Hex("#031125")
            )

        RewardingColorScheme.PB_WHITE ->
            RewardingColorSchemeVO.PBWhite(
                backgroundColor = IColorVO.Hex("#FFFFFF"),
                accentColor = IColorVO.Hex("#00B8A3"),
                mainTextColor = IColorVO.Hex("#000000"),
                closeIconColor = IColorVO.Hex("#FFFFFF"),
                buttonTextColor = IColorVO.Hex("#1C2546")
            )

        RewardingColorScheme.PB_BLACK ->
            RewardingColorSchemeVO.PBBlack(
                backgroundColor = IColorVO.Hex("#000000"),
                accentColor = IColorVO.Hex("#00B8A3"),
                mainTextColor = IColorVO.Hex("#FFFFFF"),
                closeIconColor = IColorVO.Hex("#FFFFFF"),
                buttonTextColor = IColorVO.Hex("#FFFFFF")
            )

        RewardingColorScheme.PB_VIOLET ->
            RewardingColorSchemeVO.PBViolet(
                backgroundColor = IColorVO.Hex("#00B8A3"),
                accentColor = IColorVO.Hex("#FFFFFF"),
                mainTextColor = IColorVO.Hex("#FFFFFF"),
                closeIconColor = IColorVO.Hex("#000000"),
                buttonTextColor = IColorVO.Hex("#FFFFFF")
            )
    }

    /**
     * Seven kinds count as first priority; WIN is not among them, so a WIN arriving never clears
     * other WIN messages.
     */
    private fun isFirstPriorityMessage(kind: InAppMessageKind): Boolean =
        listOf(
            InAppMessageKind.PAYMENTS,
            InAppMessageKind.WITH_LOCK_TIMER,
            InAppMessageKind.WARNING,
            InAppMessageKind.INFO,
            InAppMessageKind.PROMO,
            InAppMessageKind.SUCCESS,
            InAppMessageKind.CHAT
        ).contains(kind)

    /**
     * WIN is the only low-priority kind, and it is the only kind removed when a first-priority
     * message arrives.
     */
    private fun isLowPriorityMessage(kind: InAppMessageKind): Boolean =
        listOf(
            InAppMessageKind.WIN
        ).contains(kind)

    /**
     * Checks the internal queue before the new message is added.
     */
    private fun hasLowPriorityMessages(messages: List<InAppMessage>): Boolean =
        messages.any { isLowPriorityMessage(it.kind) }
}
