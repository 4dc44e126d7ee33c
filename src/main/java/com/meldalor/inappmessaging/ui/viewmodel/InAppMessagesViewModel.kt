/*
 * Turns the controller's stream of in-app messages into the list of view objects a screen renders,
 * and passes a mark-all-read request back to the controller. The stream is subscribed once at
 * construction, mapped on the computation scheduler and pushed into items. Each emission is
 * sorted, then walked with a three-message window so date headers and dividers can be placed
 * between messages. An empty emission becomes a single empty-state item.
 */
package com.meldalor.inappmessaging.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.inappmessaging.domain.controller.IInAppMessagingController
import com.meldalor.inappmessaging.domain.data.InAppMessage
import com.meldalor.inappmessaging.ui.widget.DateHeaderVO
import com.meldalor.inappmessaging.ui.widget.InAppMessageVO
import io.reactivex.rxkotlin.addTo
import java.util.Calendar

class InAppMessagesViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val activityScopesProvider: IScopesProvider,
    private val controller: IInAppMessagingController,
    private val dateFormatFactory: DateFormatFactory,
) : BaseViewModel(scopesProvider, schedulerProvider), IInAppMessagesViewModel {

    /**
     * Replaced in full on every emission. It holds either one empty-state item or the headers,
     * dividers and messages built by mapMessages.
     */
    override val items = MutableLiveData<List<IViewObject>>()

    init {
        controller
            .rxAllInAppMessages
            .map(::mapMessages)
            .subscribeOn(schedulerProvider.computationScheduler)
            .subscribeTo(items)
    }

    /**
     * The result is ignored. The subscription is kept in the activity-scope disposables passed in,
     * not in the view model's own.
     */
    override fun markAllMessagesAsRead() {
        controller.markAllAsRead()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(activityScopesProvider.onClearDisposables)
    }

    private fun mapMessages(messages: List<InAppMessage>): List<IViewObject> {
        if (messages.isEmpty()) {
            val vo = EmptyStateVO(
                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                description = StringVO.Resource(R.string.inapp_messagese_empty)
            )
            return listOf(vo)
        } else {
            val mappedList = mutableListOf<IViewObject>()
            // Read messages first, then by creation time, then by numeric id descending
            val sortedList = messages.sortedWith(
                compareBy<InAppMessage> { !it.isRead }
                    .thenBy { it.createTimeMillis }
                    .thenBy { -(it.id.toIntOrNull() ?: 0) }
            )
            // Padded with nulls so that every window holds previous, current and next message
            val iterator = (
                sequenceOf(null) +
                    sortedList.asSequence() +
                    sequenceOf(null)
                ).windowed(3).withIndex().iterator()
            while (iterator.hasNext()) {
                val (index, window) = iterator.next()
                val prev = window[0]
                // The middle slot is never a padding null, because full windows only start at
                // positions up to the last message.
                val current = window[1]!!
                val next = window[2]

                // A header goes before the first message and before each message whose calendar
                // day differs from the previous one in sorted order. Because read messages sort
                // ahead of unread ones, the same day can get two headers.
                if (prev == null || !current.isCreatedOnTheSameDay(prev)) {
                    val dateVO = DateHeaderVO(
                        id = index.toString(),
                        dateFormatted = StringVO.Plain(dateFormatFactory.dateWithoutYearVerbal.format(current.createTimeMillis))
                    )
                    mappedList.add(dateVO)
                    mappedList.add(DividerVO.getDivider("divider_date_$index", SizeVO.Dip(8), 1))
                }
                val message = InAppMessageVO(
                    id = current.id,
                    isRead = current.isRead,
                    timeFormatted = StringVO.Plain(dateFormatFactory.timeOnly.format(current.createTimeMillis)),
                    content = current.content
                )
                mappedList.add(message)
                // Dividers go only between messages, so the last message gets none.
                if (next != null) {
                    mappedList.add(DividerVO.getDivider("divider_$index", SizeVO.Dip(12), 1))
                }
            }
            return mappedList
        }
    }

    /**
     * Compares day, month and year in the default time zone, so two timestamps a few minutes apart
     * across local midnight count as different days.
     */
    private fun InAppMessage.isCreatedOnTheSameDay(prev: InAppMessage): Boolean {
        val currentDate = Calendar.getInstance().apply {
            timeInMillis = createTimeMillis
        }
        val prevDate = Calendar.getInstance().apply {
            timeInMillis = prev.createTimeMillis
        }
        return currentDate[Calendar.DAY_OF_MONTH] == prevDate[Calendar.DAY_OF_MONTH] &&
            currentDate[Calendar.MONTH] == prevDate[Calendar.MONTH] &&
            currentDate[Calendar.YEAR] == prevDate[Calendar.YEAR]
    }
}
