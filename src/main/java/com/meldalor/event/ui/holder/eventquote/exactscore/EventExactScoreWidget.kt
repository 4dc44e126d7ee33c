/*
 * Builds a vertical widget with two identical rows, one per team, where each row shows a logo, a
 * name, left and right arrows and a horizontal number picker for choosing an exact score. Callers
 * set the data with viewObject() and must do so before render(), which redraws only the rows whose
 * team data changed since the last render. Picker scrolls and arrow taps do not update any state
 * here; each is reported through the callback as an OnSelectableItemSelected event carrying the
 * team id and the chosen score's id.
 */
package com.meldalor.event.ui.holder.eventquote.exactscore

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
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.TouchDelegateComposite
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextColor
import com.meldalor.core.widget.NumberPicker
import com.meldalor.data.util.FontUtils
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView
import de.hdodenhof.circleimageview.CircleImageView

class EventExactScoreWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Being lateinit, calling render() before viewObject() throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: EventExactScoreVO
    /**
     * Starts as a no-op, so events raised before a callback is set are dropped. The listeners read
     * this property when they fire, so a new callback takes effect without a re-render.
     */
    private var uiEventCallback: (EventIncomingUiEvent) -> Unit = {}
    /**
     * Both rows are created while the properties initialise, before the init block adds their
     * containers to this layout.
     */
    private val team1Holder = getWidgets()
    private val team2Holder = getWidgets()

    /**
     * Last rendered team data. Starting as null makes the first render() draw both rows.
     */
    private var currentTeam1: EventExactScoreVO.TeamInfo? = null
    private var currentTeam2: EventExactScoreVO.TeamInfo? = null

    init {
        orientation = VERTICAL
        addView(team1Holder.container)
        addView(team2Holder.container)
        setBackgroundColor(ColorVO.Attribute(R.attr.color_100).get(context))
    }

    fun viewObject(viewObject: EventExactScoreVO) {
        this.viewObject = viewObject
    }

    fun uiEventCallback(callback: (EventIncomingUiEvent) -> Unit) {
        uiEventCallback = callback
    }

    fun render() {
        // The comparison uses equals. An unchanged team keeps its earlier picker state and
        // listeners.
        if (currentTeam1 != viewObject.team1) {
            renderItem(viewObject.team1, team1Holder)
        }

        if (currentTeam2 != viewObject.team2) {
            renderItem(viewObject.team2, team2Holder)
        }

        // Stored only after both rows are drawn, so the next render() compares against what is on
        // screen.
        currentTeam1 = viewObject.team1
        currentTeam2 = viewObject.team2
    }

    /**
     * Fills one row from the team data and rebinds all of its listeners, so each team's id and
     * score list are captured for the later events.
     */
    private fun renderItem(teamInfo: EventExactScoreVO.TeamInfo, holder: ViewHolder) {
        teamInfo.logoTeam.into(holder.logo)

        holder.name.setText(teamInfo.teamName)

        holder.numberPicker.apply {
            minValue = 0
            // The picker range is 0..lastIndex, so the picker value is also the index into scores.
            // For example, five scores give the range 0..4.
            maxValue = teamInfo.scores.lastIndex
            wrapSelectorWheel = false
            displayedValues = teamInfo.scores.map { it.name }.toTypedArray()
            // selectedIndex is expected to lie within 0..lastIndex of scores.
            value = teamInfo.selectedIndex
            // The listener is replaced on every render and looks up the score id at the new index.
            setOnValueChangedListener { _, _, newVal ->
                uiEventCallback.invoke(
                    EventIncomingUiEvent.OnSelectableItemSelected(
                        teamInfo.id, teamInfo.scores[newVal].id
                    )
                )
            }
        }

        // The tint only shows the enabled state. Whether a click does anything depends on the
        // listener set below.
        updateSwitchItem(holder.leftSwitch, teamInfo.leftSwitchEnabled)
        if (teamInfo.leftSwitchEnabled) {
            holder.leftSwitch.setOnClickListener {
                // Steps one score back from the picker's current value. At value 0 the index is
                // -1, so nothing is sent.
                val index = holder.numberPicker.value - 1
                if (index >= 0) {
                    uiEventCallback.invoke(
                        EventIncomingUiEvent.OnSelectableItemSelected(
                            teamInfo.id, teamInfo.scores[index].id
                        )
                    )
                }
            }
        } else {
            // Clearing the listener stops a listener from an earlier render from firing after this
            // arrow was disabled.
            holder.leftSwitch.setOnClickListener(null)
        }

        updateSwitchItem(holder.rightSwitch, teamInfo.rightSwitchEnabled)
        if (teamInfo.rightSwitchEnabled) {
            holder.rightSwitch.setOnClickListener {
                // Steps one score forward. With five scores, value 4 gives index 5, which is above
                // lastIndex 4, so nothing is sent.
                val index = holder.numberPicker.value + 1
                if (index <= teamInfo.scores.lastIndex) {
                    uiEventCallback.invoke(
                        EventIncomingUiEvent.OnSelectableItemSelected(
                            teamInfo.id, teamInfo.scores[index].id
                        )
                    )
                }
            }
        } else {
            holder.rightSwitch.setOnClickListener(null)
        }
    }

    /**
     * Enabled arrows use color_500, while disabled ones use its color_500_a20 variant.
     */
    private fun updateSwitchItem(view: AppCompatImageView, isEnabled: Boolean) {
        if (isEnabled) {
            view.imageTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_500).get(context))
        } else {
            view.imageTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_500_a20).get(context))
        }
    }

    /**
     * Builds one team row, laid out as logo, name, left arrow, picker and right arrow, and returns
     * its views in a ViewHolder.
     */
    private fun getWidgets(): ViewHolder {
        // Each row gets its own composite delegate, which both arrows of that row share.
        val compositeTouchDelegate = TouchDelegateComposite(this)

        val rowContainer = LinearLayout(context).apply {
            // A fixed 56dp row height with 16dp side padding. The existing top and bottom padding
            // are kept.
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(56))
            orientation = HORIZONTAL
            setPadding(dip(16), paddingTop, dip(16), paddingBottom)
            gravity = Gravity.CENTER_VERTICAL
        }

        val iconTeam1 = CircleImageView(context).apply {
            isBorderOverlay = false
            borderColor = ColorVO.Attribute(R.attr.color_900_a05).get(context)
            borderWidth = dip(3)
            layoutParams = LayoutParams(dip(32), dip(32)).apply {
                marginEnd = dip(9)
            }
        }
        rowContainer.addView(iconTeam1)

        val nameTeam1 = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
            setTextColor(ColorVO.Attribute(R.attr.color_700))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Zero width with weight 1 makes the name fill the leftover space, which pushes the
            // arrows and the picker to the row's end.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }
        }
        rowContainer.addView(nameTeam1)

        val previousTeam1 = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(dip(12), dip(12)).apply {
                marginEnd = dip(4)
            }
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left))
            imageTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_500).get(context))
        }
        rowContainer.addView(previousTeam1)

        val scoreTeam1 = NumberPicker(context).apply {
            layoutParams = LayoutParams(dip(68), dip(36))
            setBackgroundColor(ColorVO.Attribute(R.attr.color_700_a05).get(context))
            // A rounded background with a 4dp corner radius and a 1dp stroke.
            background = GradientDrawable().apply {
                setColor(ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_700_a05).get(context)))
                cornerRadius = dip(4).toFloat()
                setStroke(
                    dip(1),
                    ColorVO.Attribute(R.attr.color_500_a20).get(context)
                )
            }
            orientation = HORIZONTAL
            typeface = FontUtils.getFont(context, FontUtils.Font.BOLD)
            selectedTypeface = FontUtils.getFont(context, FontUtils.Font.BOLD)
            // Selected and unselected items share one 20sp size, so the highlight comes only from
            // selectedTextColor.
            selectedTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                20f,
                context.resources.displayMetrics
            )
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                20f,
                context.resources.displayMetrics
            )
            isFadingEdgeEnabled = false
            selectedTextColor = ColorVO.Attribute(R.attr.color_blue).get(context)
            textColor = ColorVO.Attribute(R.attr.color_500_a20).get(context)
            itemSpacing = this@EventExactScoreWidget.dip(2)
            dividerThickness = 0
            // Adds the picker inside apply, which keeps it between the two arrows in the row
            // order.
            rowContainer.addView(this)
        }

        val nextTeam1 = AppCompatImageView(context).apply {
            layoutParams = LayoutParams(dip(12), dip(12)).apply {
                marginStart = dip(4)
            }
            // Reuses the left-arrow drawable rotated by 180 degrees to point right.
            rotation = 180f
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left))
            imageTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_500).get(context))
        }
        rowContainer.addView(nextTeam1)

        // Enlarge the touch area of the small arrow switches
        previousTeam1.increaseHitRect(
            padding = 16,
            compositeTouchDelegate = compositeTouchDelegate,
            touchDelegateView = rowContainer
        )

        // Registers the enlarged touch area with the same composite and the same row, so both
        // arrows' areas live on one delegate.
        nextTeam1.increaseHitRect(
            padding = 16,
            compositeTouchDelegate = compositeTouchDelegate,
            touchDelegateView = rowContainer
        )

        return ViewHolder(
            container = rowContainer,
            logo = iconTeam1,
            name = nameTeam1,
            leftSwitch = previousTeam1,
            rightSwitch = nextTeam1,
            numberPicker = scoreTeam1
        )
    }

    /**
     * Holds one row's views so renderItem can bind a team to them without looking views up.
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
