/*
 * Draws a table header row from an EventTableHeaderVO and reports taps as EventIncomingUiEvent
 * values through uiEventCallback. acceptState is the only entry point and may run again for each
 * new state. Each branch therefore sets visibility, icons and listeners both on and off, and never
 * assumes a fresh view. The click lambdas capture the view object they were built with and send
 * the toggled value of its flags. The widget changes no local state on a tap: the new look appears
 * only when acceptState gets the next state.
 */
package com.meldalor.event.impl.ui.widget.quotelist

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
import com.solrerix.ui.core.common.ext.TouchDelegateComposite
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.transition.Rotate
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView

class EventCatalogTableHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This one composite is shared by all the enlarged hit areas; acceptState clears it and then
     * adds them again on every call.
     */
    private val touchDelegateComposite = TouchDelegateComposite(this)

    /**
     * This must run before the findViewById property initializers below, because Kotlin runs init
     * blocks and property initializers in the order they are declared. Inflating with attachToRoot
     * true makes the layout's views children of this LinearLayout.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        LayoutInflater.from(context).inflate(R.layout.v_event_catalog_table_header_widget, this, true)
    }

    private val subscriptionIndicator: AppCompatImageView = findViewById(R.id.subscription_indicator)
    private val titleTextView: MaterialTextView = findViewById(R.id.title)
    private val infoIcon: AppCompatImageView = findViewById(R.id.info_icon)
    private val comboFactorsIndicator: AppCompatImageView = findViewById(R.id.combo_indicator)
    private val tableWidgetSwitcher: AppCompatImageView = findViewById(R.id.table_widget_switcher)
    private val expandedIndicator: AppCompatImageView = findViewById(R.id.expanded_indicator)

    /**
     * Both star tints are read from theme attributes once, when the widget is built, and not on
     * each acceptState call.
     */
    private val offStarColor = ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
    private val onStarColor = ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_accent_red_100).get(context))

    /**
     * The default does nothing, so taps before a host assigns a callback are dropped.
     */
    var uiEventCallback: (EventIncomingUiEvent) -> Unit = {}

    fun acceptState(viewObject: EventTableHeaderVO) {
        // The lambda sends the opposite of the isSubscribed value it captured. For example, a
        // header drawn with isSubscribed true sends isFavorite false.
        if (viewObject.favoriteActionEnabled) {
            subscriptionIndicator.setOnClickListener {
                uiEventCallback.invoke(
                    EventIncomingUiEvent.FavoriteTableChanged(
                        tableId    = viewObject.favoriteId,
                        isFavorite = !viewObject.isSubscribed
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

            // Visibility is written only when it would change, here and in every branch below.
            if (!subscriptionIndicator.isVisible) {
                subscriptionIndicator.visibility = View.VISIBLE
            }
        } else {
            if (!subscriptionIndicator.isGone) {
                subscriptionIndicator.visibility = View.GONE
            }
        }

        if (viewObject.description != null) {
            if (!infoIcon.isVisible) {
                infoIcon.visibility = View.VISIBLE
            }
            infoIcon.setOnClickListener {
                uiEventCallback.invoke(
                    EventIncomingUiEvent.OnDescriptionClicked(
                        title = viewObject.name,
                        info  = viewObject.description!!
                    )
                )
            }
        } else {
            if (!infoIcon.isGone) {
                infoIcon.visibility = View.GONE
            }
            // Clearing the listener drops the lambda built from an earlier state that had a
            // description.
            infoIcon.setOnClickListener(null)
        }

        if (viewObject.hasComboFactors) {
            if (!comboFactorsIndicator.isVisible) {
                comboFactorsIndicator.visibility = View.VISIBLE
            }

        } else {
            if (!comboFactorsIndicator.isGone) {
                comboFactorsIndicator.visibility = View.GONE
            }
        }

        if (viewObject.tableTogglerVisibility) {
            // When isCustomWidgetMode is true the button shows the table icon; when it is false it
            // shows the widget icon. Either way the tap sends ToggleTableWidgetMode with this
            // header's id.
            if (viewObject.isCustomWidgetMode) {
                tableWidgetSwitcher.setImageResource(R.drawable.ic_event_catalog_table)
            } else {
                tableWidgetSwitcher.setImageResource(R.drawable.ic_event_catalog_widget)
            }

            if (!tableWidgetSwitcher.isVisible) {
                tableWidgetSwitcher.visibility = View.VISIBLE
            }

            tableWidgetSwitcher.setOnClickListener {
                uiEventCallback.invoke(EventIncomingUiEvent.ToggleTableWidgetMode(viewObject.id))
            }
        } else {
            if (!tableWidgetSwitcher.isGone) {
                tableWidgetSwitcher.visibility = View.GONE
            }
            tableWidgetSwitcher.setOnClickListener(null)
        }

        titleTextView.setText(viewObject.name)

        // Hit areas are rebuilt on every call: the star grows by 24 and the info icon by 12.
        touchDelegateComposite.clearDelegates()
        subscriptionIndicator.increaseHitRect(24, touchDelegateComposite, this)
        infoIcon.increaseHitRect(12, touchDelegateComposite, this)

        if (viewObject.isExpandable) {
            // The transition starts before the rotation is set, so Rotate animates from the old
            // angle to the new one: 180 when expanded, 0 when collapsed.
            TransitionManager.beginDelayedTransition(this, Rotate())
            expandedIndicator.rotation = if (viewObject.isExpanded) 180f else 0f

            if (!expandedIndicator.isVisible) {
                expandedIndicator.visibility = View.VISIBLE
            }

            // When the header can expand, the whole row is clickable with a ripple background and
            // sends the inverse of isExpanded. When it can't, the row gets a plain color and its
            // listener is cleared.
            background = ContextCompat.getDrawable(context, R.drawable.ripple_bg_color_bg_content_100)
            setOnClickListener {
                uiEventCallback.invoke(
                    EventIncomingUiEvent.ToggleTableVisibility(
                        tableId = viewObject.id,
                        isExpanded    = !viewObject.isExpanded
                    )
                )
            }
        } else {
            setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))

            if (!expandedIndicator.isGone) {
                expandedIndicator.visibility = View.GONE
            }

            setOnClickListener(null)
        }
    }
}
