/*
 * Builds a table header row in code: a vertical stack with an optional small upper label over a
 * row made of a name label and up to three equal-width quote column headers, plus a 1dp divider
 * laid over the bottom edge. Assigning viewObject drives all content. The name variant picks the
 * label texts, whether the upper label shows and the row's top padding. The headers list fills the
 * three column slots by index. The views are built by property initializers in declaration order,
 * and init attaches the finished tree.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.table.LineTableUpcomingHeaderVO
import com.google.android.material.textview.MaterialTextView

internal class LineTableUpcomingHeaderWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewObject: LineTableUpcomingHeaderVO? = null
        set(value) {
            // Assigning null throws a NullPointerException, so the nullable type only covers the
            // unset state before the first assignment.
            field = value!!
            val vo = value

            when (val name = vo.name) {
                is LineTableUpcomingHeaderVO.HeaderName.Title -> {
                    // Visibility is written only when it differs from the target, and each branch
                    // sets it, so a previous value's state never carries over.
                    if (!betBeforeTextView.isGone) {
                        betBeforeTextView.visibility = View.GONE
                    }
                    nameTextView.setText(name.title)
                    // With the upper label hidden, the row gets 9dp of top padding; left, right
                    // and the 7dp bottom padding are kept as they are.
                    headersContainer.setPadding(
                            headersContainer.paddingLeft,
                            dip(9),
                            headersContainer.paddingRight,
                            headersContainer.paddingBottom
                    )
                }
                is LineTableUpcomingHeaderVO.HeaderName.Date -> {
                    if (!betBeforeTextView.isGone) {
                        betBeforeTextView.visibility = View.GONE
                    }
                    nameTextView.setText(name.startTime)
                    headersContainer.setPadding(
                            headersContainer.paddingLeft,
                            dip(9),
                            headersContainer.paddingRight,
                            headersContainer.paddingBottom
                    )
                }
                is LineTableUpcomingHeaderVO.HeaderName.BetBefore -> {
                    // This is the only branch that shows the upper label: its title goes on top
                    // and endTime goes in the name label.
                    if (!betBeforeTextView.isVisible) {
                        betBeforeTextView.visibility = View.VISIBLE
                    }
                    betBeforeTextView.setText(name.title)
                    nameTextView.setText(name.endTime)
                    // Top padding drops to 0 because the visible upper label already adds its own
                    // 6dp top padding above the row.
                    headersContainer.setPadding(
                            headersContainer.paddingLeft,
                            dip(0),
                            headersContainer.paddingRight,
                            headersContainer.paddingBottom
                    )
                }
                is LineTableUpcomingHeaderVO.HeaderName.Empty -> {
                    if (!betBeforeTextView.isGone) {
                        betBeforeTextView.visibility = View.GONE
                    }
                    // Clears the name so text from an earlier value does not remain.
                    nameTextView.setText(emptyStringVO())
                    headersContainer.setPadding(
                            headersContainer.paddingLeft,
                            dip(9),
                            headersContainer.paddingRight,
                            headersContainer.paddingBottom
                    )
                }
            }

            val headers = vo.headers
            // Hiding the whole column block lets the weight-1 name label take the full row width.
            if (headers == null) {
                if (!quoteHeadersContainer.isGone) {
                    quoteHeadersContainer.visibility = View.GONE
                }
            } else {
                if (!quoteHeadersContainer.isVisible) {
                    quoteHeadersContainer.visibility = View.VISIBLE
                }
                // Slots map to list entries by index, and extra entries are ignored. With two
                // headers, slots 0 and 1 show text, slot 2 is gone, and the two visible weight-1
                // slots split the 156dp block in half.
                quoteHeaders.forEachIndexed { index, view ->
                    val data = headers.getOrNull(index)
                    if (data != null) {
                        view.setText(data)
                        if (!view.isVisible) {
                            view.visibility = View.VISIBLE
                        }
                    } else {
                        if (!view.isGone) {
                            view.visibility = View.GONE
                        }
                    }
                }
            }
        }



    /**
     * Indented 32dp from the left and single line. Font padding is removed so spacing comes only
     * from the explicit paddings.
     */
    private val nameTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100)
        setPadding(dip(32), paddingTop, paddingRight, paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        isSingleLine = true
        setIncludeFontPadding(false)
        setFirstBaselineToTopHeight(0)
    }

    /**
     * Same 32dp indent as the name label, with a 6dp top inset and text pinned to the bottom so it
     * sits close to the row below.
     */
    private val betBeforeTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_100)
        setPadding(dip(32), dip(6), paddingRight, paddingBottom)
        gravity = Gravity.BOTTOM
        isSingleLine = true
        setIncludeFontPadding(false)
        setFirstBaselineToTopHeight(0)
    }

    /**
     * Exactly three slots exist, which caps how many headers can show.
     */
    private val quoteHeaders = listOf(
            getTextView(),
            getTextView(),
            getTextView()
    )

    /**
     * Must be initialized after quoteHeaders, because it adds those views while it is being built.
     */
    private val quoteHeadersContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        quoteHeaders.forEach { view ->
            addView(view)
        }
    }

    private val headersContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        // Zero width with weight 1 makes the name take whatever width is left after the fixed
        // 156dp column block.
        addView(
                nameTextView,
                LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1F
                }
        )
        addView(
                quoteHeadersContainer,
                ViewGroup.LayoutParams(
                        dip(156),
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        )
        // The 7dp bottom padding stays the same in every viewObject branch, which only changes the
        // top padding.
        setPadding(paddingLeft, paddingTop, paddingRight, dip(7))
    }

    /**
     * Stacks the upper label above the row and paints the page background colour from the theme
     * attribute.
     */
    private val rootContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(context.getColorAttr(R.attr.color_bg_page_100))
        addView(
                betBeforeTextView,
                LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        )
        addView(headersContainer)
    }

    private val dividerV = View(context).apply {
        setBackgroundColorAttr(R.attr.color_bg_grey_500_20)
    }

    /**
     * Runs after every property initializer above, so all views exist before they are attached.
     */
    init {
        addView(
                rootContainer,
                LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT
                )
        )
        // As a FrameLayout child with bottom gravity, the divider overlaps the bottom 1dp of
        // rootContainer instead of adding height.
        addView(
                dividerV,
                LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        dip(1)
                ).apply {
                    gravity = Gravity.BOTTOM
                }
        )
    }

    /**
     * Called while quoteHeaders is being initialized, which is safe because it only uses context.
     * Each call returns a new view with zero width and weight 1, so the visible slots share the
     * width equally.
     */
    private fun getTextView(): MaterialTextView {
        return MaterialTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                weight = 1F
            }
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_80)
            gravity = Gravity.CENTER
            setIncludeFontPadding(false)
            setFirstBaselineToTopHeight(0)
        }
    }


}
