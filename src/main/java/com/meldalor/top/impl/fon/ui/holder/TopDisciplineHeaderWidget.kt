/*
 * Builds an Epoxy-bound header row in code: a horizontally scrolling strip holding an optional
 * title and a market picker, an all-events button over the strip's end edge, and a one-dip divider
 * at the bottom. acceptState stores the latest state and shows either the picker or the button
 * according to the buttons mode. afterPropSet wires the click listeners, which read the stored
 * state when fired and pass its id out with the click. Clicks before any state is accepted are
 * dropped.
 */
package com.meldalor.top.impl.fon.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.widget.TextViewCompat

import com.airbnb.epoxy.AfterPropsSet
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.core.uikit.widgets.buttons.MarketPickerWidget
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.TopDisciplineHeaderButtonsMode
import com.meldalor.top.impl.fon.ui.vo.TopDisciplineHeaderVO
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class TopDisciplineHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Keeps its own current left and top padding and sets dip(8) on the right and dip(4) at the
     * bottom. It starts gone, and acceptState shows it only when shouldShowTitle is true.
     */
    private val titleTv: MaterialTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100)

        setPadding(
            paddingLeft,
            paddingTop,
            dip(8),
            dip(4),
        )

        if (!isGone) {
            visibility = View.GONE
        }
    }

    /**
     * The spacer drawable is drawn only between children, not before the first or after the last.
     */
    private val marketPickerWidget: MarketPickerWidget = MarketPickerWidget(context).apply {
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableOrThrow(R.drawable.space_w_4)
    }

    private val allSportsButton: MaterialButton = MaterialButton(
        ContextThemeWrapper(context, R.style.Widget_Betting_Button_AllEvents),
        null,
        R.style.Widget_Betting_Button_AllEvents
    ).apply {
        text = context.getString(R.string.top_discipline_header_button_all_events)
    }

    private val container: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        addView(titleTv)
        addView(marketPickerWidget)
    }

    /**
     * clipToPadding false lets scrolled content draw into the dip(16) side padding instead of
     * being cut off at it.
     */
    private val scrollV: HorizontalScrollView = HorizontalScrollView(context).apply {

        setPadding(
            dip(16),
            dip(11),
            dip(16),
            dip(12),
        )

        clipToPadding = false

        setBackgroundColorAttr(R.attr.color_bg_page_100)
        isHorizontalScrollBarEnabled = false

        addView(container, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))
    }

    private val footerV: View = View(context).apply {
        setBackgroundColorAttr(R.attr.color_bg_grey_500_20)
    }

    private var state: TopDisciplineHeaderVO? = null

    /**
     * Receives the current state's id; when null, button clicks do nothing.
     */
    private var onAllSportsInHeaderButtonClickListener: ((Int) -> Unit)? = null

    init {
        setBackgroundColorAttr(R.attr.color_bg_page_100)

        addView(scrollV, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ))

        // Added after the strip, so it draws over the strip's bottom edge as a dip(1) divider.
        addView(footerV, LayoutParams(
            LayoutParams.MATCH_PARENT,
            dip(1)
        ).apply {
            gravity = Gravity.BOTTOM
        })

        // Added last and to the FrameLayout rather than the strip, so it sits above the scroll
        // view at the end edge and stays put while the strip scrolls.
        addView(allSportsButton, LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            marginEnd = dip(16)
        })
    }

    fun acceptState(state: TopDisciplineHeaderVO) {
        this.state = state

        titleTv.text = state.name

        // Each visibility below is written only when it differs from the target value.
        if (state.shouldShowTitle) {
            if (!titleTv.isVisible) {
                titleTv.visibility = View.VISIBLE
            }
        } else if (!titleTv.isGone) {
            titleTv.visibility = View.GONE
        }

        // Only ALL_EVENTS and MARKETS change visibility. Any other mode leaves both views as the
        // previous state left them. Picker markets are pushed only in MARKETS mode.
        when (state.topDisciplineHeaderButtonsMode) {
            TopDisciplineHeaderButtonsMode.ALL_EVENTS -> {
                if (!marketPickerWidget.isGone) {
                    marketPickerWidget.visibility = View.GONE
                }
                if (!allSportsButton.isVisible) {
                    allSportsButton.visibility = View.VISIBLE
                }
            }
            TopDisciplineHeaderButtonsMode.MARKETS -> {
                if (!allSportsButton.isGone) {
                    allSportsButton.visibility = View.GONE
                }
                if (!marketPickerWidget.isVisible) {
                    marketPickerWidget.visibility = View.VISIBLE
                }

                marketPickerWidget.acceptState(state.markets)
            }
            else -> {}
        }
    }

    /**
     * Must be assigned before a market is clicked, since reading an unset lateinit property
     * throws.
     */
    lateinit var onMarketClicked: (Int, CompositeMarketID) -> Unit

    fun onAllSportsInHeaderButtonClickListener(listener: ((Int) -> Unit)?) {
        onAllSportsInHeaderButtonClickListener = listener
    }

    @AfterPropsSet
    fun afterPropSet() {
        // Both listeners are set again after each prop binding. They read the state field when
        // fired, so they use the id of the most recently accepted state, or do nothing if none was
        // accepted yet.
        marketPickerWidget.onMarketClickListener = { marketId ->
            state
                ?.let { onMarketClicked(it.id, marketId) }
        }

        allSportsButton.setOnClickListener {
            state?.let { onAllSportsInHeaderButtonClickListener?.invoke(it.id) }
        }
    }
}
