/*
 * Renders a catalog table's header row from an EventTableHeaderVO and reports taps as
 * EventIncomingUiEvent values through a replaceable callback. acceptState can be called again on
 * the same view. Each call shows or hides the subscription star, info icon, table/widget switcher
 * and expand arrow, rebinds click listeners to the new state object, and rebuilds the enlarged
 * touch zones. Callers set uiEventCallback for taps to go anywhere, since the default does
 * nothing.
 */
package com.meldalor.event.ui.widget.quotelist

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.TouchDelegateComposite
import com.meldalor.core.util.extensions.setText
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.meldalor.event.ui.holder.eventquote.EventTableHeaderVO
import com.meldalor.core.commons.ui.transition.Rotate
import com.google.android.material.textview.MaterialTextView

class EventCatalogTableHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the enlarged hit areas of child icons for this layout. It is emptied and refilled in
     * every acceptState call so that zones from an earlier state are not left behind.
     */
    private val touchDelegateComposite = TouchDelegateComposite(this)
    private val subscriptionIndicator: AppCompatImageView
    private val titleTextView: MaterialTextView
    private val infoIcon: AppCompatImageView
    private val tableWidgetSwitcher: AppCompatImageView
    private val expandedIndicator: AppCompatImageView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_event_catalog_table_header_widget, this, true)

        subscriptionIndicator = findViewById(R.id.subscription_indicator)
        titleTextView = findViewById(R.id.title)
        infoIcon = findViewById(R.id.info_icon)
        tableWidgetSwitcher = findViewById(R.id.table_widget_switcher)
        expandedIndicator = findViewById(R.id.expanded_indicator)
    }

    /**
     * Star tints are resolved once from theme attributes when the view is built and reused for
     * every state.
     */
    private val offStarColor = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_500).get(context))
    private val onStarColor = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_red).get(context))

    /**
     * No-op by default, so taps made before a callback is assigned are dropped.
     */
    var uiEventCallback: (EventIncomingUiEvent) -> Unit = {}

    fun acceptState(viewObject: EventTableHeaderVO) {
        // Подписка
        if (viewObject.favoriteActionEnabled) {
            // The listener captures this state object, so the event sends the opposite of the
            // bound value: if isSubscribed is true, the event carries false.
            subscriptionIndicator.setOnClickListener {
                uiEventCallback.invoke(
                    EventIncomingUiEvent.FavoriteTableChanged(
                        viewObject.favoriteId,
                        !viewObject.isSubscribed
                    )
                )
            }

            if (viewObject.isSubscribed) {
                subscriptionIndicator.setImageResource(R.drawable.ic_event_subscribed_star_on)
                ImageViewCompat.setImageTintList(subscriptionIndicator, onStarColor)

            } else {
                subscriptionIndicator.setImageResource(R.drawable.ic_event_subscribed_star_off)
                ImageViewCompat.setImageTintList(subscriptionIndicator, offStarColor)
            }

            if (!subscriptionIndicator.isVisible) {
                subscriptionIndicator.visibility = View.VISIBLE
            }

        } else {
            if (!subscriptionIndicator.isGone) {
                subscriptionIndicator.visibility = View.GONE
            }
        }

        // Описание к рынку
        if (viewObject.description != null) {
            if (!infoIcon.isVisible) {
                infoIcon.visibility = View.VISIBLE
            }
            // The event carries the table name together with its non-null description.
            infoIcon.setOnClickListener {
                uiEventCallback.invoke(
                    EventIncomingUiEvent.OnDescriptionClicked(viewObject.name, viewObject.description)
                )
            }

        } else {
            if (!infoIcon.isGone) {
                infoIcon.visibility = View.GONE
            }
            infoIcon.setOnClickListener(null)
        }

        // Переключатель режима таблица/виджет
        if (viewObject.tableTogglerVisibility) {
            // The icon shows the opposite of the current mode: widget mode shows the table icon,
            // and table mode shows the widget icon.
            if (viewObject.isCustomWidgetMode) {
                tableWidgetSwitcher.setImageResource(R.drawable.ic_event_catalog_table)

            } else {
                tableWidgetSwitcher.setImageResource(R.drawable.ic_event_catalog_widget)
            }

            if (!tableWidgetSwitcher.isVisible) {
                tableWidgetSwitcher.visibility = View.VISIBLE
            }

            tableWidgetSwitcher.setOnClickListener {
                // Only the table id is sent. Unlike the star and expand events, no new value is
                // included.
                uiEventCallback.invoke(EventIncomingUiEvent.ToggleTableWidgetMode(viewObject.id))
            }

        } else {
            if (!tableWidgetSwitcher.isGone) {
                tableWidgetSwitcher.visibility = View.GONE
            }
            tableWidgetSwitcher.setOnClickListener(null)
        }

        // Имя таблицы
        titleTextView.setText(viewObject.name, false)

        // Touch zones
        touchDelegateComposite.clearDelegates()
        // Widens the star's touch area by 24 and the info icon's by 12, registering each in the
        // composite on this layout. This runs after the visibility for this state has been set.
        subscriptionIndicator.increaseHitRect(24, touchDelegateComposite, this)
        infoIcon.increaseHitRect(12, touchDelegateComposite, this)

        // Вид таблицы
        if (viewObject.isExpandable) {
            // The transition must start before rotation changes so the change animates. For
            // example, isExpanded true turns the arrow to 180 degrees and false turns it back to
            // 0.
            TransitionManager.beginDelayedTransition(this, Rotate())
            expandedIndicator.rotation = if(viewObject.isExpanded) 180f else 0f
            if (!expandedIndicator.isVisible) {
                expandedIndicator.visibility = View.VISIBLE
            }
            background = ContextCompat.getDrawable(context, R.drawable.bg_color_100)
            // A tap anywhere on the row sends the table id with isExpanded inverted.
            setOnClickListener {
                uiEventCallback.invoke(
                    EventIncomingUiEvent.ToggleTableVisibility(viewObject.id, !viewObject.isExpanded)
                )
            }

        } else {
            // Non-expandable headers get a plain theme color, no arrow and no row click.
            setBackgroundColor(ColorVO.Attribute(R.attr.color_100).get(context))
            if (!expandedIndicator.isGone) {
                expandedIndicator.visibility = View.GONE
            }
            setOnClickListener(null)
        }
    }
}
