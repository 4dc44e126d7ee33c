/*
 * Builds the list shown on the in-app messages screen and marks all messages read on request. On
 * creation it reads the payload from saved state and passes its screen name to the footer
 * delegate. It then combines the controller's message stream with the footer state stream. Each
 * emission of either is turned into view objects by mapMessages on the computation scheduler and
 * pushed into items. Footer calls are forwarded unchanged to the injected footer delegate, which
 * also supplies the rxFooterState this screen combines with.
 */
package com.meldalor.feature.inappmessaging.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.feature.inappmessaging.impl.ui.widget.DateHeaderVO
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppMessageVO
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppRewardingMessageVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.footer.impl.fon.ext.toVoWithTopDivider
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController
import com.meldalor.inappmessaging.api.domain.data.InAppMessage
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC
import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.Calendar
import javax.inject.Inject

class InAppMessagesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val sessionWatcher: ISessionController.Watcher,
    private val controller: IInAppMessagingController,
    private val dateFormatFactory: IDateFormatFactory,
    private val inAppMessagingPopupsUC: IInAppMessagingPopupsUC,
    private val currencyFormatter: ICurrencyFormatter,
    private val footerVMDelegate: IFooterVMDelegate,
    private val appMetaInfo: IAppMetaInfo
) : BaseViewModel(scopesProvider, schedulerProvider), IInAppMessagesViewModel {

    /**
     * Holds the latest rendered list; in this class it is written only by the stream set up in
     * init.
     */
    override val items = MutableLiveData<List<IViewObject>>()

    /**
     * Read during construction, so a missing "payload" entry makes creation of the view model
     * fail; it is declared above init so it is already set when init reads it.
     */
    private val payload = savedStateHandle.get<InAppMessagesPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${InAppMessagesPayload::class.java.canonicalName} missing")

    init {
        setScreen(payload.screenName)
        // combineLatest emits only after both streams have emitted once, and then rebuilds the
        // whole list whenever the messages or the footer state change.
        Observables.combineLatest(controller.rxAllInAppMessages, rxFooterState)
                .map { (messages, footerState) -> mapMessages(messages, footerState) }
                .subscribeOn(schedulerProvider.computationScheduler).subscribeTo(items)
    }

    private fun mapMessages(messages: List<InAppMessage>, footerState: FooterState): List<IViewObject> {
        // With no messages the screen shows only the empty-state view; the footer is not appended
        // in this branch.
        if (messages.isEmpty()) {
            return listOf(
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.inapp_messagese_empty_title),
                    description = IStringVO.Resource(R.string.inapp_messagese_empty_description)
                )
            )
        }
        val result = mutableListOf<IViewObject>()
        // Unread messages come before read ones because false sorts first, then newest first, then
        // the larger numeric id first, with ids that do not parse as Int counted as 0; for
        // example, two unread messages created at the same moment with ids "12" and "abc" come out
        // as 12, then abc.
        val sorted = messages
            .sortedWith(
                compareBy(
                    InAppMessage::isRead,
                    { -it.createTimeMillis },
                    { -(it.compositeId.id.toIntOrNull() ?: 0) }
                )
            )
        // Padded with nulls so every window holds the previous, current and next message
        val messageIterator = sequenceOf(null, *sorted.toTypedArray(), null).windowed(3).withIndex()
        messageIterator.forEach { (index, windowItem) ->
            val previousMessage = windowItem[0]
            // Never null because each window's middle element comes from sorted; n messages give n
            // windows, so index is the message's position in sorted.
            val currentMessage = windowItem[1]!!
            val nextMessage = windowItem[2]

            // A header starts each run of same-day messages; since read messages follow all unread
            // ones, a day can get a second header where the read group begins, and index-based ids
            // keep each header unique.
            if (previousMessage == null || !areCreatedOnSameDay(previousMessage, currentMessage)) {
                result.add(
                    DateHeaderVO(
                        id = index.toString(),
                        dateFormatted = IStringVO.Plain(
                            dateFormatFactory.dateWithoutYearVerbal.format(currentMessage.createTimeMillis)
                        )
                    )
                )
                result.add(
                    DividerVO.Horizontal(
                        id = "divider_date_$index",
                        height = ISizeVO.Dip(8)
                    )
                )
            }
            // Subtypes other than these two add no message row, though the header and divider
            // steps still run for them.
            if (currentMessage is InAppMessage.Default) {
                result.add(
                    InAppMessageVO(
                        id = currentMessage.compositeId.id,
                        isRead = currentMessage.isRead,
                        timeFormatted = IStringVO.Plain(
                            dateFormatFactory.timeOnly.format(currentMessage.createTimeMillis)
                        ),
                        iconKind = currentMessage.iconKind,
                        title = currentMessage.title,
                        buttonCaption = currentMessage.buttonCaption,
                        imageUrl = currentMessage.imageUrl,
                        buttonUrl = currentMessage.buttonUrl,
                        fullText = currentMessage.fullText ?: currentMessage.shortText
                    )
                )
            } else if (currentMessage is InAppMessage.Rewarding) {
                // The prize appears only if it parses as a Double, the currency symbol only when
                // session info is present, and the button caption only when a button URL exists.
                result.add(
                    InAppRewardingMessageVO(
                        id = currentMessage.compositeId.id,
                        isRead = currentMessage.isRead,
                        timeFormatted = IStringVO.Plain(
                            dateFormatFactory.timeOnly.format(currentMessage.createTimeMillis),
                        ),
                        subtitle = currentMessage.subtitle,
                        prizeNominal = currentMessage.prizeNominal?.toDoubleOrNull()?.let { currencyFormatter.format(it).asVO() },
                        currencySymbol = sessionWatcher.sessionInfo?.currency?.currency?.getSymbol()?.asVO(),
                        title = currentMessage.title,
                        buttonCaption = currentMessage.buttonCaption.takeIf { currentMessage.buttonUrl != null },
                        fullText = currentMessage.text,
                        buttonUrl = currentMessage.buttonUrl
                    )
                )
            }
            // Dividers go only between messages, so the last message is followed directly by the
            // footer or by nothing.
            if (nextMessage != null) {
                result.add(
                    DividerVO.Horizontal(
                        id = "divider_$index",
                        height = ISizeVO.Dip(12)
                    )
                )
            }
        }
        // An enabled footer is appended after all messages; a disabled one adds nothing.
        when (footerState) {
            is FooterState.Disabled -> Unit
            is FooterState.Enabled -> {
                result.addAll(footerState.toVoWithTopDivider())
            }
        }
        return result
    }

    /**
     * Compares calendar day, month and year in the default time zone of Calendar.getInstance(), so
     * two messages minutes apart on either side of local midnight count as different days.
     */
    private fun areCreatedOnSameDay(
        message1: InAppMessage,
        message2: InAppMessage
    ): Boolean {
        val calendar1 = Calendar.getInstance().apply {
            timeInMillis = message1.createTimeMillis
        }
        val calendar2 = Calendar.getInstance().apply {
            timeInMillis = message2.createTimeMillis
        }
        return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
    }

    /**
     * The next popup is tried only after markAllAsRead completes; the chain is subscribed on the
     * IO scheduler.
     */
    override fun markAllMessagesAsRead() {
        controller.markAllAsRead()
            .andThen(Completable.fromAction { inAppMessagingPopupsUC.tryToShowNext(true) })
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
    }

    /**
     * These footer members forward to the injected delegate, including setScreen, which init calls
     * with the payload's screen name.
     */
    override fun changeFooterType(type: FooterType) = footerVMDelegate.changeFooterType(type)

    override val footerState: LiveData<FooterState> get() = footerVMDelegate.footerState
    override val rxFooterState: Observable<FooterState> get() = footerVMDelegate.rxFooterState

    override fun setScreen(screen: ScreenKind) = footerVMDelegate.setScreen(screen)
}
