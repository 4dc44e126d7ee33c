package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.R
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import org.jetbrains.anko.dip

/**
 * The body of the subscription dialog of an event: one row to add it to or remove it from the
 * favourites and, for a live or announced event, rows to be told of its events or of its result
 * (or to drop that subscription). A tapped row goes out on [subscriptionRelay].
 */
class SubscriptionTypeView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val subscriptionRelay: PublishRelay<SubscriptionEvent>,
        private val subscriptionType: SubscriptionTypeDTO,
        private val lineType: LineType,
        private val isAnnounced: Boolean,
        private val event: Event
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(
            context: Context,
            onSubscriptionTypeChanged: PublishRelay<SubscriptionEvent>,
            subscriptionTypeDTOList: SubscriptionTypeDTO,
            lineType: LineType,
            isAnnounced: Boolean,
            event: Event
    ) : this(context, null, 0, onSubscriptionTypeChanged, subscriptionTypeDTOList, lineType, isAnnounced, event)

    sealed class SubscriptionEvent(val event: Event) {
        class AddToFavorites(event: Event) : SubscriptionEvent(event)
        class RemoveFromFavorites(event: Event) : SubscriptionEvent(event)
        class SubscribeToEvent(event: Event) : SubscriptionEvent(event)
        class SubscribeToResult(event: Event) : SubscriptionEvent(event)
        class RemoveSubscription(event: Event) : SubscriptionEvent(event)
    }

    init {
        orientation = VERTICAL
        if (subscriptionType is SubscriptionTypeDTO.AddedToFavorites) {
            addRow(R.string.action_remove_from_favourites, SubscriptionEvent.RemoveFromFavorites(event))
        } else {
            addRow(R.string.action_add_to_favourites, SubscriptionEvent.AddToFavorites(event))
        }
        // Notifications are offered only for events that are running or announced.
        if (lineType == LineType.LIVE || isAnnounced) {
            addRow(R.string.subscriptions_type_event_all,
                    if (subscriptionType is SubscriptionTypeDTO.SubscribedToEvents) SubscriptionEvent.RemoveSubscription(event)
                    else SubscriptionEvent.SubscribeToEvent(event),
                    subscriptionType is SubscriptionTypeDTO.SubscribedToEvents)
            addRow(R.string.subscriptions_type_event_result,
                    if (subscriptionType is SubscriptionTypeDTO.SubscribedToResults) SubscriptionEvent.RemoveSubscription(event)
                    else SubscriptionEvent.SubscribeToResult(event),
                    subscriptionType is SubscriptionTypeDTO.SubscribedToResults)
        }
    }

    private fun addRow(@StringRes textResId: Int, subscriptionEvent: SubscriptionEvent, isChecked: Boolean = false) {
        TextView(context).apply {
            setText(textResId)
            gravity = Gravity.CENTER_VERTICAL
            minHeight = dip(48)
            setPadding(dip(16), 0, dip(16), 0)
            isSelected = isChecked
            setOnClickListener { subscriptionRelay.accept(subscriptionEvent) }
        }.also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
    }
}
