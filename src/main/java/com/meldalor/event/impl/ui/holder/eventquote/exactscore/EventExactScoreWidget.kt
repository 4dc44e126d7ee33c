/*
 * Shows an exact-score picker with one horizontal row per team, each holding a logo, a name, a
 * left arrow, a number picker of score labels and a right arrow. A caller stores the data with
 * viewObject, may set a listener with uiEventCallback, and then calls render, which refills only
 * the rows whose team data differs from what was last drawn. Scrolling the picker or tapping an
 * enabled arrow emits OnSelectableItemSelected with the team id and a score id. An arrow tap never
 * moves the picker itself; the shown selection comes from selectedIndex on the next render.
 */
package com.meldalor.event.impl.ui.holder.eventquote.exactscore

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.TouchDelegateComposite
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.increaseHitRect
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.utils.FontUtils
import com.shawnlin.numberpicker.NumberPicker
import com.meldalor.event.commons.ui.vo.eventquote.exactscore.EventExactScoreVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Builds both rows in code instead of inflating them from a layout.
 */
@Suppress("CustomViewStyleable")
internal class EventExactScoreWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through viewObject before the first render, or reading this lateinit property
     * throws.
     */
    private lateinit var viewObject: EventExactScoreVO
    /**
     * Last team drawn in the first row. It is null until the first render, so that render always
     * fills both rows.
     */
    private var currentTeam1: EventExactScoreVO.TeamInfo? = null
    private var currentTeam2: EventExactScoreVO.TeamInfo? = null
    /**
     * Starts as a no-op, so events fired before a callback is set are dropped. The listeners read
     * this property when they fire, so a callback set after render still receives events.
     */
    private var uiEventCallback: ((EventIncomingUiEvent) -> Unit) = {}

    /**
     * Property initializers run in declaration order before the init block, so both rows exist
     * when init adds them.
     */
    private val team1Holder = getWidgets()
    private val team2Holder = getWidgets()

    init {
        orientation = VERTICAL
        addView(team1Holder.container)
        addView(team2Holder.container)
        setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))
    }

    fun viewObject(viewObject: EventExactScoreVO) {
        this.viewObject = viewObject
    }

    fun uiEventCallback(callback: ((EventIncomingUiEvent) -> Unit)) {
        this.uiEventCallback = callback
    }

    /**
     * Compares TeamInfo by equality. A team that has not changed is not redrawn, and its row keeps
     * its listeners and picker position.
     */
    fun render() {
        if (currentTeam1 != viewObject.team1) {
            renderItem(viewObject.team1, team1Holder)
        }
        if (currentTeam2 != viewObject.team2) {
            renderItem(viewObject.team2, team2Holder)
        }
        // Saved after drawing so the next render compares against what is now on screen.
        currentTeam1 = viewObject.team1
        currentTeam2 = viewObject.team2
    }

    private fun renderItem(teamInfo: EventExactScoreVO.TeamInfo, holder: ViewHolder) {
        teamInfo.logoTeam.into(holder.logo)
        holder.name.setText(teamInfo.teamName)
        holder.numberPicker.run {
            // Clearing the labels first lets min and max change to the new score count without
            // being checked against the previous label array. The labels set afterwards must match
            // 0..lastIndex; for example, four scores give range 0..3 and four labels.
            displayedValues = null
            minValue = 0
            maxValue = teamInfo.scores.lastIndex
            wrapSelectorWheel = false
            displayedValues = teamInfo.scores.map { it.name }.toTypedArray()
            // selectedIndex is a position in scores, not a score id.
            value = teamInfo.selectedIndex
            // newVal is a picker position, which is mapped back to that score's id before it is
            // emitted.
            setOnValueChangedListener { _, _, newVal ->
                uiEventCallback(
                        EventIncomingUiEvent.OnSelectableItemSelected(
                                teamInfo.id,
                                teamInfo.scores[newVal].id
                        )
                )
            }
        }
        // A disabled arrow gets the other tint, and its click listener is removed below.
        updateSwitchItem(holder.leftSwitch, teamInfo.leftSwitchEnabled)
        if (teamInfo.leftSwitchEnabled) {
            holder.leftSwitch.setOnClickListener {
                // Reads the picker's position at tap time, not the one set by render. At position
                // 0 this gives -1, so nothing is emitted.
                val newIndex = holder.numberPicker.value - 1
                if (newIndex >= 0) {
                    uiEventCallback(
                            EventIncomingUiEvent.OnSelectableItemSelected(
                                    teamInfo.id,
                                    teamInfo.scores[newIndex].id
                            )
                    )
                }
            }
        } else {
            holder.leftSwitch.setOnClickListener(null)
        }
        updateSwitchItem(holder.rightSwitch, teamInfo.rightSwitchEnabled)
        if (teamInfo.rightSwitchEnabled) {
            holder.rightSwitch.setOnClickListener {
                // At position lastIndex, for example 5 in scores 0..5, this gives 6, and the bound
                // check below skips the event.
                val newIndex = holder.numberPicker.value + 1
                if (newIndex <= teamInfo.scores.lastIndex) {
                    uiEventCallback(
                            EventIncomingUiEvent.OnSelectableItemSelected(
                                    teamInfo.id,
                                    teamInfo.scores[newIndex].id
                            )
                    )
                }
            }
        } else {
            holder.rightSwitch.setOnClickListener(null)
        }
    }

    /**
     * Changes only the tint. Whether a tap does anything is decided by the listeners set in
     * renderItem.
     */
    private fun updateSwitchItem(view: AppCompatImageView, isEnabled: Boolean) {
        if (isEnabled) {
            view.imageTintList =
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_100).get(context))
        } else {
            view.imageTintList =
                    ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
        }
    }


    /**
     * Called from the property initializers, before init runs. It builds one row and returns its
     * views, and each row gets its own TouchDelegateComposite on this widget.
     */
    private fun getWidgets(): ViewHolder {
        val touchDelegateComposite = TouchDelegateComposite(this)
        val container = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dip(56)
            )
            orientation = HORIZONTAL
            // Overrides only the horizontal padding; the vertical padding keeps the container's
            // current values.
            setPadding(dip(16), paddingTop, dip(16), paddingBottom)
            gravity = Gravity.CENTER_VERTICAL
        }

        val logo = CircleImageView(context).apply {
            isBorderOverlay = false
            borderColor = IColorVO.Attribute(R.attr.color_grey_900_5).get(context)
            borderWidth = dip(3)
            layoutParams = LinearLayout.LayoutParams(dip(32), dip(32)).apply {
                marginEnd = dip(9)
            }
        }

        val name = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_16)
            setTextColor(IColorVO.Attribute(R.attr.color_grey_700_100))
            // Zero width with weight 1 gives the name all the space left after the fixed-size
            // logo, arrows and picker.
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1f }
        }

        val leftSwitch = AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dip(12), dip(12)).apply {
                marginEnd = dip(4)
            }
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left))
            imageTintList = ColorStateList.valueOf(
                    IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
            )
        }

        val rightSwitch = AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(dip(12), dip(12)).apply {
                marginStart = dip(4)
            }
            // Uses the same drawable as the left arrow, turned to point right.
            rotation = 180f
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left))
            imageTintList = ColorStateList.valueOf(
                    IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
            )
        }

        val numberPicker = NumberPicker(context).apply {
            layoutParams = LinearLayout.LayoutParams(dip(68), dip(36))

            setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_grey_700_05).get(context))
            // Replaces the plain background colour set just above with a rounded, stroked shape
            // that has the same fill.
            background = GradientDrawable().apply {
                setColor(
                        ColorStateList.valueOf(
                                IColorVO.Attribute(R.attr.color_bg_grey_700_05).get(context)
                        )
                )
                cornerRadius = dip(4).toFloat()
                setStroke(dip(1), IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))
            }

            orientation = LinearLayout.HORIZONTAL
            typeface = FontUtils.getFont(context, FontUtils.Font.BOLD)
            setSelectedTypeface(FontUtils.getFont(context, FontUtils.Font.BOLD))

            // Converts 20sp to pixels for the current display. Selected and unselected text use
            // the same size.
            setSelectedTextSize(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            20f,
                            context.resources.displayMetrics
                    )
            )

            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    20f,
                    context.resources.displayMetrics
            )
            isFadingEdgeEnabled = false
            selectedTextColor = IColorVO.Attribute(R.attr.color_accent_key_100).get(context)
            setTextColor(IColorVO.Attribute(R.attr.color_grey_500_20).get(context))
            setItemSpacing(dip(2))
            setDividerThickness(0)
            // The range includes childCount itself. getChildAt returns null for that index, and
            // the safe call skips it.
            for (index in 0..childCount) {
                getChildAt(index)?.setPadding(0, 0, 0, dip(4))
            }
        }

        container.addView(logo)
        container.addView(name)
        container.addView(leftSwitch)
        container.addView(numberPicker)
        container.addView(rightSwitch)

        // Both 12dp arrows are registered through this row's composite, after they have been added
        // to the container.
        leftSwitch.increaseHitRect(16, touchDelegateComposite, container)
        rightSwitch.increaseHitRect(16, touchDelegateComposite, container)

        return ViewHolder(container, logo, name, leftSwitch, rightSwitch, numberPicker)
    }

    /**
     * Holds one row's views so that renderItem can fill either row the same way.
     */
    private class ViewHolder(
            val container: LinearLayout,
            val logo: ImageView,
            val name: MaterialTextView,
            val leftSwitch: AppCompatImageView,
            val rightSwitch: AppCompatImageView,
            val numberPicker: NumberPicker
    )

}
