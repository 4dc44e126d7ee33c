/*
 * Shows one event row of the tablet line list: title, block state, expand arrow, subscription
 * icon, live score and comment, and a fixed set of main quote widgets. bind copies the bound
 * item's static fields into the views. onAttach subscribes to the item's event handler streams and
 * feeds each emission to bindMisc or adjustMainQuotes on the main thread. Taps on the row, on the
 * subscription icon and on the quote widgets all leave through the single uiEvent consumer passed
 * to the constructor.
 */
package com.meldalor.line.tablet.ui.adapter.eventadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.line.tablet.ui.view.internal.TabletLineViewUtils
import com.meldalor.line.tablet.ui.viewmodel.internal.TabletLineViewModelUtils
import com.meldalor.line.tablet.ui.vo.TabletLineItemVO.BaseEventItem
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.tablet.ui.widget.mainquotes.TabletMainQuoteWidget
import com.meldalor.sdk.tablet.line.dto.EventMiscs
import com.meldalor.sdk.tablet.line.dto.MainQuotes
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.core.commons.ui.transition.Rotate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class TabletEventViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<TabletLineUIEvent>
) : BaseViewHolder<BaseEventItem.Event>(ViewCreator(parent)) {

    private val eventTitle = itemView.findViewById<TextView>(R.id.eventTitle)
    private val eventScore = itemView.findViewById<TextView>(R.id.eventScore)
    private val eventComment = itemView.findViewById<TextView>(R.id.eventComment)
    private val eventBlockIndicator = itemView.findViewById<ImageView>(R.id.eventBlockIndicator)
    private val expandedIndicator = itemView.findViewById<ImageView>(R.id.expandedIndicator)
    private val gameContainer = itemView.findViewById<ConstraintLayout>(R.id.gameContainer)
    private val subscriptionIndicator = itemView.findViewById<ImageView>(R.id.subscriptionIndicator)

    private var mainQuotesDisposable: Disposable? = null
    private var mainQuotes: MainQuotes? = null
    /**
     * Maps quote keys to their widgets. adjustMainQuotes looks each key up in MainQuotes.values,
     * so a key here must match the key used there for that widget to receive data.
     */
    private val quoteWidgets = hashMapOf(
        "1" to itemView.findViewById<TabletMainQuoteWidget>(R.id.win1Quote),
        "X" to itemView.findViewById<TabletMainQuoteWidget>(R.id.winXQuote),
        "2" to itemView.findViewById<TabletMainQuoteWidget>(R.id.win2Quote),
        "1X" to itemView.findViewById<TabletMainQuoteWidget>(R.id.win1XQuote),
        "12" to itemView.findViewById<TabletMainQuoteWidget>(R.id.win12Quote),
        "X2" to itemView.findViewById<TabletMainQuoteWidget>(R.id.winX2Quote),
        "hand1" to itemView.findViewById<TabletMainQuoteWidget>(R.id.winHand1Quote),
        "hand2" to itemView.findViewById<TabletMainQuoteWidget>(R.id.winHand2Quote),
        "O" to itemView.findViewById<TabletMainQuoteWidget>(R.id.winTotalOQuote),
        "U" to itemView.findViewById<TabletMainQuoteWidget>(R.id.winTotalUQuote)
    )

    /**
     * Wires every quote widget to the same consumer once per holder, so later binds of reused
     * holders do not repeat it.
     */
    init {
        quoteWidgets.values.forEach { it.setEventConsumer(uiEvent) }
    }

    override fun bind(vo: BaseEventItem.Event, payload: List<Any>) {
        super.bind(vo, payload)
        eventTitle.text = vo.eventTitle.get(itemView.context)
        bindEventBlock(vo.isBlocked)
        bindHasTables(vo.hasTables)
        bindExpandIndicator()
        bindSubscriptionIndicator()

        // While attached, the subscriptions made in onAttach still read the event handler of the
        // previously bound item; running detach and then attach makes them follow the new vo.
        if (isAttached) {
            onDetach()
            onAttach()
        }
    }

    override fun onAttach() {
        super.onAttach()

        // Score and comment come as a stream instead of through vo, so they are bound here and
        // moved to the main thread before any view is touched.
        vo.eventHandler.miscs
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bindMisc(it) }
            .addTo(disposables)

        // Recompute the main quotes on every event renewal
        Observables
            .combineLatest(
                vo.eventHandler.mainQuotesHandler.lazyCreateMainQuotes()
                    .subscribeOn(Schedulers.computation()),
                vo.eventHandler.eventRenewal.startWith(Unit)
            ) { mainQuoteData, _ -> Pair(mainQuoteData.first, mainQuoteData.second) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // startWith(Unit) lets combineLatest emit as soon as the quotes are created,
                // without waiting for a first renewal. Each later renewal re-emits the latest
                // quotes, so the widgets are rebuilt with the vo's current quoteStates.
                adjustMainQuotes(it.second)
            }
            .addTo(disposables)
    }

    override fun onDetach() {
        super.onDetach()
        mainQuotesDisposable?.dispose()
        mainQuotes = null
    }

    /**
     * Shows the expand arrow and makes the row clickable only when the event has tables. Without
     * tables the listener is removed and the container is disabled, so taps do nothing. Visibility
     * is written only when it differs from the target state.
     */
    private fun bindHasTables(hasTables: Boolean) {
        if (hasTables) {
            if (!expandedIndicator.isVisible) {
                expandedIndicator.visibility = View.VISIBLE
            }
        } else {
            if (!expandedIndicator.isGone) {
                expandedIndicator.visibility = View.GONE
            }
        }

        if (hasTables) {
            gameContainer.setOnClickListener {
                uiEvent.accept(TabletLineUIEvent.ToggleTable(vo.eventHandler))
            }
            gameContainer.isEnabled = true
        } else {
            gameContainer.setOnClickListener(null)
            gameContainer.isEnabled = false
        }
    }

    /**
     * Starts a delayed Rotate transition before the rotation changes, so the arrow animates to 180
     * degrees when expanded and back to 0 otherwise.
     */
    private fun bindExpandIndicator() {
        TransitionManager.beginDelayedTransition(gameContainer, Rotate())
        expandedIndicator.rotation = if (vo.isExpanded) 180f else 0f
    }

    /**
     * The when expression must cover every EventSubscriptionType, so a new enum value will not
     * compile until it gets an icon. A tap sends the item's current subscription as it is, not a
     * chosen next type.
     */
    private fun bindSubscriptionIndicator() {
        subscriptionIndicator.setImageResource(
            when (vo.eventSubscription.subscriptionType) {
                EventSubscriptionType.NO_FAVORITE -> R.drawable.ic_subscribe_event_favorite
                EventSubscriptionType.EVENT_PROCESS -> R.drawable.ic_subscribe_event_process_on
                EventSubscriptionType.EVENT_RESULT -> R.drawable.ic_subscribe_event_result_on
                EventSubscriptionType.FAVORITE -> R.drawable.ic_subscribe_event_favorite_on
                EventSubscriptionType.EVENT_START -> R.drawable.ic_subscribe_event_start_on
            }
        )

        subscriptionIndicator.setOnClickListener {
            uiEvent.accept(TabletLineUIEvent.OnEventSubscribed(vo.eventSubscription))
        }
    }

    /**
     * A blocked event keeps its title but dims it to semi-transparent black and shows the block
     * icon. An unblocked event gets black text and a hidden icon.
     */
    private fun bindEventBlock(isBlocked: Boolean) {
        if (isBlocked) {
            eventTitle.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.semitransparent_black)
            )
            if (!eventBlockIndicator.isVisible) {
                eventBlockIndicator.visibility = View.VISIBLE
            }
        } else {
            if (!eventBlockIndicator.isGone) {
                eventBlockIndicator.visibility = View.GONE
            }
            eventTitle.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.black)
            )
        }
    }

    /**
     * Stores the latest quotes and rebuilds each widget's entry from its key. For example, the
     * widget under "X" gets values["X"]. A key missing from values yields null, which is passed on
     * to createTableEntryVO unchanged.
     */
    private fun adjustMainQuotes(mainQuotes: MainQuotes) {
        this.mainQuotes = mainQuotes
        quoteWidgets.forEach {
            val tableEntry = mainQuotes.values[it.key]
            it.value.tableEntry = TabletLineViewModelUtils.createTableEntryVO(
                vo.eventHandler,
                tableEntry,
                vo.quoteStates
            )
        }
    }

    /**
     * For the main event, score and comment are always hidden, whatever the data holds. Otherwise
     * the score shows only when it is non-null, and the comment shows only if it is still
     * non-empty after stripExternalUrl.
     */
    private fun bindMisc(data: EventMiscs) {
        if (vo.isMainEvent) {
            if (!eventScore.isGone) {
                eventScore.visibility = View.GONE
            }

            if (!eventComment.isGone) {
                eventComment.visibility = View.GONE
            }
        } else {
            val score = data.score
            if (score == null) {
                if (!eventScore.isGone) {
                    eventScore.visibility = View.GONE
                }
            } else {
                eventScore.text = TabletLineViewUtils.formatScore(score)
                if (!eventScore.isVisible) {
                    eventScore.visibility = View.VISIBLE
                }
            }

            val comment = data.comment
            if (comment == null || comment.stripExternalUrl().isNullOrEmpty()) {
                if (!eventComment.isGone) {
                    eventComment.visibility = View.GONE
                }
            } else {
                eventComment.text = comment.stripExternalUrl()
                if (!eventComment.isVisible) {
                    eventComment.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Inflates the event row layout with the parent for layout params, but with attachToRoot
     * false, so the view is returned unattached for the list to add.
     */
    class ViewCreator(val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.vh_tablet_line_event_item, parent, false)
        }
    }
}
