/*
 * A LinearLayout that shows penalty markers for two teams: a row of markers per team, a coloured
 * indicator for each team's latest entry, and a count text. Tapping the widget switches it between
 * Compressed, where the scroll window is held at 31dp and scrolled to its right end, and Expanded,
 * where the window widens to the measured rows up to a display-based cap. The width change is
 * animated. acceptState stores the team data, the sizes and the background, and must run before
 * any tap, because expandPenalties rebuilds the rows from those stored values. changeSize can
 * resize later, and every state change is reported to the single listener set by addListener.
 */
package com.meldalor.core.sportbook.commons.ui.view.penalty

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.pxToDip
import com.solrerix.ui.core.common.ext.setScrollEnabled
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.sportbook.api.penalty.domain.PenaltyScrollCallback
import com.meldalor.core.sportbook.api.penalty.state.PenaltyType
import com.meldalor.core.sportbook.commons.R
import com.meldalor.core.sportbook.commons.ui.vo.penalty.EventPenaltyVO
import com.meldalor.core.sportbook.commons.ui.vo.penalty.TeamPenaltyVO
import kotlin.math.max

class EventPenaltyWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Width in px given to the shadow container while Expanded; it is set to 0 while Compressed,
     * in both acceptState and getAnimation.
     */
    private var shadowImageContainerWidth = context.resources.getDimension(R.dimen.shadow_image_container_width).toInt()
    private val currentPenaltyColor = context.getColorAttr(R.attr.color_event_penalty_current)
    private val upcomingPenaltyColor = context.getColorAttr(R.attr.color_event_penalty_upcoming)
    private val scoredPenaltyColor = context.getColorAttr(R.attr.color_event_penalty_scored)
    private val notScoredPenaltyColor = context.getColorAttr(R.attr.color_event_penalty_not_scored)

    /**
     * While a finger is down or moving, the callback gets onChildScroll(false), so an outer
     * scroller can hold off; any other action reports true. The event is then passed to the view's
     * own onTouchEvent, so its click listener still fires, and returning true consumes it here.
     */
    private val onScrollPenalty = OnTouchListener { view, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> onPenaltyScrollCallback?.onChildScroll(false)
            else -> onPenaltyScrollCallback?.onChildScroll(true)
        }
        view?.onTouchEvent(event)
        true
    }

    private val teamsPenaltyContainer: LinearLayout
    private val shadowImageIv: ImageView
    private val shadowImageContainer: FrameLayout
    private val penaltyScrollView: HorizontalScrollView
    /**
     * Screen width in px, read once in init; later window resizes are not picked up.
     */
    private var displayWidth: Int = 0

    private val eventPenaltyLayout: LinearLayout
    private val expandButton: ImageView
    private val team1PenaltyWidget: EventTeamPenaltyWidget
    private val team2PenaltyWidget: EventTeamPenaltyWidget
    private val team1CurrentIndicator: ImageView
    private val team2CurrentIndicator: ImageView
    private val penaltyCountTv: TextView

    private var team1PenaltyState: TeamPenaltyVO? = null
    private var team2PenaltyState: TeamPenaltyVO? = null
    private var penaltyCount: IStringVO? = null

    /**
     * Changed only through setWidgetState. acceptState does not reset it, so an expanded widget
     * stays expanded when new data arrives.
     */
    private var widgetState: EventPenaltyWidgetState = EventPenaltyWidgetState.Compressed

    /**
     * The state is assigned before the listener is notified, so the listener sees the state it is
     * told about.
     */
    private fun setWidgetState(newWidgetState: EventPenaltyWidgetState) {
        widgetState = newWidgetState
        handlePenaltyWidgetState()
    }

    private sealed class EventPenaltyWidgetState {
        object Compressed: EventPenaltyWidgetState()
        object Expanded: EventPenaltyWidgetState()
    }

    private var eventPenaltyVO: EventPenaltyVO? = null

    /**
     * Called with true when Compressed and false when Expanded.
     */
    private var isPenaltyCompressed: ((isCompressed: Boolean) -> Unit)? = null

    /**
     * Only one listener is held, so this replaces any earlier one. It is invoked at once with the
     * current state so the caller starts in sync.
     */
    fun addListener(listener: ((isCompressed: Boolean) -> Unit)) {
        isPenaltyCompressed = listener
        handlePenaltyWidgetState()
    }

    fun removeListener() {
        isPenaltyCompressed = null
    }

    private var onPenaltyScrollCallback: PenaltyScrollCallback? = null

    /**
     * Given defaults in init and overwritten by acceptState or changeSize. expandPenalties reads
     * them to rebuild the rows at the last sizes requested.
     */
    private var currentLayoutHeight: Int
    private var currentPenaltySize: Int
    private var currentPenaltyMargin: Int
    private var currentTextSize: Float

    /**
     * Tints the radial shadow while Expanded; null leaves the shadow empty.
     */
    private var currentBackgroundColor: IColorVO? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.v_event_penalty, this, true)
        teamsPenaltyContainer = requireViewById(R.id.teams_penalties_container)
        shadowImageIv = requireViewById(R.id.shadow_image)
        shadowImageContainer = requireViewById(R.id.shadow_image_container)

        // The widget stays hidden until acceptState supplies data.
        if (!this.isGone) {
            visibility = View.GONE
        }

        teamsPenaltyContainer.setOnTouchListener(onScrollPenalty)

        penaltyScrollView = requireViewById(R.id.penalty_scroll)
        // Scrolling stays off while Compressed; expandPenalties turns it on only in Expanded.
        penaltyScrollView.setScrollEnabled(false)
        displayWidth = getDisplayWidth(context)

        this.setOnClickListener {
            expandPenalties()
        }
        teamsPenaltyContainer.setOnClickListener {
            expandPenalties()
        }

        shadowImageIv.setOnClickListener(null)

        eventPenaltyLayout = requireViewById(R.id.event_penalty_layout)
        expandButton = requireViewById(R.id.expand_button)

        team1PenaltyWidget = requireViewById(R.id.team_1_penalty_widget)
        team2PenaltyWidget = requireViewById(R.id.team_2_penalty_widget)
        team1CurrentIndicator = requireViewById(R.id.team_1_current_indicator)
        team2CurrentIndicator = requireViewById(R.id.team_2_current_indicator)
        penaltyCountTv = requireViewById(R.id.penalty_count_tv)

        // Default sizes: height and marker size in px via dip. The text size is applied later as
        // raw px.
        currentLayoutHeight = dip(58)
        currentPenaltySize = dip(11)
        currentPenaltyMargin = dip(5)
        currentTextSize = 10f
    }

    /**
     * Stores the data and sizes, then rebuilds the background, chevron, rows, indicators and count
     * for the current widgetState without animation. backgroundColor has a default value but sits
     * before required parameters, so callers that omit it must pass the rest by name.
     */
    fun acceptState(
        eventPenaltyVO: EventPenaltyVO,
        backgroundColor: IColorVO? = null,
        currentLayoutHeight: Int,
        currentPenaltySize: Int,
        currentPenaltyMargin: Int,
        currentTextSize: Float,
        onPenaltyScrollCallback: PenaltyScrollCallback?
    ) {
        this.eventPenaltyVO = eventPenaltyVO
        team1PenaltyState = eventPenaltyVO.team1PenaltyVO
        team2PenaltyState = eventPenaltyVO.team2PenaltyVO
        penaltyCount = eventPenaltyVO.penaltiesCount
        this.onPenaltyScrollCallback = onPenaltyScrollCallback
        this.currentBackgroundColor = backgroundColor
        this.currentLayoutHeight = currentLayoutHeight
        this.currentPenaltySize = currentPenaltySize
        this.currentPenaltyMargin = currentPenaltyMargin
        this.currentTextSize = currentTextSize

        // With no colour, a fixed rounded-frame drawable is used; otherwise the fill and stroke
        // are derived from the given colour.
        if (backgroundColor == null) {
            eventPenaltyLayout.background = context.getDrawableCompat(R.drawable.bg_frame_rounded_2_f_100_a40_s_100_a10)
        } else {
            eventPenaltyLayout.background = extractBackgroundDrawable(backgroundColor.get(context))
        }

        changeLayoutHeight(currentLayoutHeight)
        invalidateExpandButton(widgetState)
        adjustAndShowPenalties(eventPenaltyVO.team1PenaltyVO, eventPenaltyVO.team2PenaltyVO, currentPenaltySize, currentPenaltyMargin)
        invalidateTeamIndicators(eventPenaltyVO.team1PenaltyVO, eventPenaltyVO.team2PenaltyVO, currentPenaltySize)
        invalidatePenaltyCount(eventPenaltyVO.penaltiesCount, currentTextSize)

        // The state has not changed here, so the shadow container width is applied directly
        // instead of through getAnimation.
        if (widgetState is EventPenaltyWidgetState.Expanded) {
            val layoutParams = shadowImageContainer.layoutParams
            layoutParams.width = shadowImageContainerWidth
            shadowImageContainer.layoutParams = layoutParams
            shadowImageIv.background = extractBackgroundShadow(backgroundColor)
        } else {
            val layoutParams = shadowImageContainer.layoutParams
            layoutParams.width = 0
            shadowImageContainer.layoutParams = layoutParams
            shadowImageIv.background = null
        }

        if (!this.isVisible) {
            visibility = View.VISIBLE
        }
    }

    /**
     * Clears the team lists and the count and hides the widget. eventPenaltyVO and widgetState are
     * kept. With the team states null, changeSize skips rebuilding the rows.
     */
    fun acceptEmptyState() {
        team1PenaltyState = null
        team2PenaltyState = null
        penaltyCount = null
        if (!this.isGone) {
            visibility = View.GONE
        }
    }

    private fun handlePenaltyWidgetState() {
        when (widgetState) {
            is EventPenaltyWidgetState.Compressed -> isPenaltyCompressed?.invoke(true)
            is EventPenaltyWidgetState.Expanded -> isPenaltyCompressed?.invoke(false)
        }
    }

    /**
     * The chevron points left while Compressed and right while Expanded.
     */
    private fun invalidateExpandButton(widgetState: EventPenaltyWidgetState) {
        val icon = when (widgetState) {
            is EventPenaltyWidgetState.Compressed -> context.getDrawableCompat(R.drawable.ic_event_penalty_chevron_left)
            is EventPenaltyWidgetState.Expanded -> context.getDrawableCompat(R.drawable.ic_event_penalty_chevron_right)
        }
        expandButton.background = icon
    }

    /**
     * Clears both team rows, trims them, refills them, and then either applies the scroll window
     * width at once or animates it when withAnim is true. Each team list must be non-empty,
     * because takeLast(1)[0] and last() both index the final element.
     */
    private fun adjustAndShowPenalties(
        team1PenaltyVO: TeamPenaltyVO,
        team2PenaltyVO: TeamPenaltyVO,
        currentPenaltySize: Int,
        currentPenaltyMargin: Int,
        withAnim: Boolean = false
    ) {
        team1PenaltyWidget.acceptEmptyState()
        team2PenaltyWidget.acceptEmptyState()

        var transformedTeam1 = team1PenaltyVO
        var transformedTeam2 = team2PenaltyVO

        // A trailing upcoming penalty is dropped from both teams' lists
        if (team1PenaltyVO.teamPenaltyStateList.takeLast(1)[0] == PenaltyType.UPCOMING ||
            team2PenaltyVO.teamPenaltyStateList.takeLast(1)[0] == PenaltyType.UPCOMING) {
            // If either team ends in UPCOMING, both teams lose their final entry. In Compressed
            // the rest is also reversed: [SCORED, NOT_SCORED, UPCOMING] becomes [NOT_SCORED,
            // SCORED], while Expanded gives [SCORED, NOT_SCORED].
            transformedTeam1 = transformTeamPenaltyVo(team1PenaltyVO)
            transformedTeam2 = transformTeamPenaltyVo(team2PenaltyVO)
        }

        // Compressed uses a fixed 31dp window and scrolls to the right end once layout has run.
        // Expanded takes the wider of the two rows plus 2dp, capped by a limit computed from
        // displayWidth. For example, rows of 120px and 90px at density 2 give 124px unless the cap
        // is smaller.
        val totalMaxWidth = if (widgetState is EventPenaltyWidgetState.Compressed) {
            updatePenalties(transformedTeam1, transformedTeam2, currentPenaltySize, currentPenaltyMargin, true)
            penaltyScrollView.post { penaltyScrollView.fullScroll(View.FOCUS_RIGHT) }
            dip(31)
        } else {
            updatePenalties(transformedTeam1, transformedTeam2, currentPenaltySize, currentPenaltyMargin, false)
            // A measure spec of 0 is UNSPECIFIED, so each row reports its natural width regardless
            // of the current window.
            team1PenaltyWidget.measure(0, 0)
            team2PenaltyWidget.measure(0, 0)
            minOf(
                max(team1PenaltyWidget.measuredWidth, team2PenaltyWidget.measuredWidth) + dip(2),
                dip(pxToDip(displayWidth) - dip(33))
            )
        }

        if (withAnim) {
            // The animation receives only the distance beyond the 31dp compressed width.
            val animation = getAnimation(widgetState, totalMaxWidth - dip(31))
            penaltyScrollView.startAnimation(animation)
        } else {
            // LayoutParams here is LinearLayout's, with the height left as wrap_content.
            penaltyScrollView.layoutParams = LayoutParams(totalMaxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Toggles the state first, so transformTeamPenaltyVo, the width calculation and getAnimation
     * all read the new state. It then rebuilds the rows with animation, using the team data and
     * sizes stored by acceptState or changeSize.
     */
    private fun expandPenalties() {
        if (widgetState is EventPenaltyWidgetState.Compressed) {
            setWidgetState(EventPenaltyWidgetState.Expanded)
        } else {
            setWidgetState(EventPenaltyWidgetState.Compressed)
        }
        adjustAndShowPenalties(team1PenaltyState!!, team2PenaltyState!!, currentPenaltySize, currentPenaltyMargin, true)
        penaltyScrollView.post { penaltyScrollView.fullScroll(View.FOCUS_RIGHT) }

        invalidateExpandButton(widgetState)
        // A shadow is drawn only when Expanded and a background colour was supplied.
        shadowImageIv.background = if (widgetState is EventPenaltyWidgetState.Expanded) {
            extractBackgroundShadow(currentBackgroundColor)
        } else null
        penaltyScrollView.setScrollEnabled(widgetState !is EventPenaltyWidgetState.Compressed)
    }

    /**
     * Colours each indicator from the last entry of the untrimmed list, so a trailing UPCOMING
     * still shows here even though adjustAndShowPenalties removed it from the rows.
     */
    private fun invalidateTeamIndicators(
        team1PenaltyVO: TeamPenaltyVO,
        team2PenaltyVO: TeamPenaltyVO,
        newSize: Int = 11
    ) {
        val team1CurrentState = team1PenaltyVO.teamPenaltyStateList.last()
        val team2CurrentState = team2PenaltyVO.teamPenaltyStateList.last()

        val team1Color = defineBackgroundForSinglePenalty(team1CurrentState)
        val team2Color = defineBackgroundForSinglePenalty(team2CurrentState)

        val team1Shape = extractPenaltyDrawable(team1Color, dip(newSize))
        val team2Shape = extractPenaltyDrawable(team2Color, dip(newSize))

        team1CurrentIndicator.background = team1Shape
        team2CurrentIndicator.background = team2Shape
    }

    /**
     * The text size is applied in px, not sp.
     */
    private fun invalidatePenaltyCount(penaltyCountVO: IStringVO, textSize: Float = 10f) {
        val text = penaltyCountVO.get(context)
        penaltyCountTv.text = text
        penaltyCountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Stores the new sizes so later toggles reuse them, and resizes the rows, margins and
     * indicators. The rows are rebuilt without animation only when both team states exist. The
     * height is applied last.
     */
    fun changeSize(
        layoutHeight: Int,
        penaltySize: Int,
        penaltyMargin: Int,
        textSize: Float
    ) {
        currentLayoutHeight = layoutHeight
        currentPenaltySize = penaltySize
        currentPenaltyMargin = penaltyMargin
        currentTextSize = textSize

        team1PenaltyWidget.changeSinglePenaltySize(penaltySize)
        team2PenaltyWidget.changeSinglePenaltySize(penaltySize)
        changeMargins(penaltyMargin)
        changeTeamIndicatorSize(textSize, penaltySize)

        if (team1PenaltyState != null && team2PenaltyState != null) {
            adjustAndShowPenalties(
                team1PenaltyState!!,
                team2PenaltyState!!,
                penaltySize,
                penaltyMargin
            )
        }

        changeLayoutHeight(layoutHeight)
    }

    private fun changeMargins(newMargin: Int) {
        team1PenaltyWidget.changeMargins(newMargin)
        team2PenaltyWidget.changeMargins(newMargin)
        // The scroll is posted so it runs after the margin change has been laid out.
        penaltyScrollView.post { penaltyScrollView.fullScroll(View.FOCUS_RIGHT) }
    }

    /**
     * indicatorSize is used directly in px for both the width and the height of each indicator
     * view.
     */
    private fun changeTeamIndicatorSize(textSize: Float, indicatorSize: Int) {
        val team1Params = team1CurrentIndicator.layoutParams
        team1Params.width = indicatorSize
        team1Params.height = indicatorSize
        team1CurrentIndicator.layoutParams = team1Params

        val team2Params = team2CurrentIndicator.layoutParams
        team2Params.width = indicatorSize
        team2Params.height = indicatorSize
        team2CurrentIndicator.layoutParams = team2Params

        penaltyCountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    private fun changeLayoutHeight(newHeight: Int) {
        // Replaces the layout params with FrameLayout params: the width is wrap_content and the
        // height is the given px value.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, newHeight)
    }

    /**
     * Builds a 100x58dp oval radial gradient, radius 50dp, that fades from the opaque colour
     * through alpha 200 to fully transparent. It returns null when there is no colour.
     */
    private fun extractBackgroundShadow(backgroundColor: IColorVO?): GradientDrawable? {
        return backgroundColor?.get(context)?.let { color ->
            GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(
                color,
                ColorUtils.setAlphaComponent(color, 200),
                ColorUtils.setAlphaComponent(color, 0)
            )).apply {
                shape = GradientDrawable.OVAL
                setSize(dip(100), dip(58))
                gradientType = GradientDrawable.RADIAL_GRADIENT
                gradientRadius = dip(50).toFloat()
            }
        }
    }

    /**
     * Maps each PenaltyType to a colour read from the theme at construction.
     */
    private fun defineBackgroundForSinglePenalty(singlePenalty: PenaltyType): Int {
        return when (singlePenalty) {
            PenaltyType.UPCOMING -> upcomingPenaltyColor
            PenaltyType.CURRENT -> currentPenaltyColor
            PenaltyType.SCORED -> scoredPenaltyColor
            PenaltyType.NOT_SCORED -> notScoredPenaltyColor
        }
    }

    /**
     * size goes through dip again here, so the value passed in is treated as dp. The oval gets a
     * 1dp stroke in the color_white_40 attribute.
     */
    private fun extractPenaltyDrawable(
        color: Int,
        size: Int
    ): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setSize(dip(size), dip(size))
        shape.setColor(color)
        shape.setStroke(dip(1), context.getColorAttr(R.attr.color_white_40))
        return shape
    }

    /**
     * The fill is the given colour blended 10% toward the color_white_100 attribute, and the
     * stroke is blended 40% toward it, with 2dp corners.
     */
    private fun extractBackgroundDrawable(@ColorInt color: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = dip(2).toFloat()
        shape.setColor(ColorUtils.blendARGB(color, context.getColorAttr(R.attr.color_white_100), 0.1f))

        val strokeColor = ColorUtils.blendARGB(color, context.getColorAttr(R.attr.color_white_100), 0.4f)
        shape.setStroke(dip(1), strokeColor)
        return shape
    }

    /**
     * Drops the final entry, and reverses the order when Compressed, so that a full scroll to the
     * right end reaches the right entries in each layout.
     */
    private fun transformTeamPenaltyVo(teamPenaltyVO: TeamPenaltyVO): TeamPenaltyVO {
        return TeamPenaltyVO(
            if (widgetState is EventPenaltyWidgetState.Compressed) {
                teamPenaltyVO.teamPenaltyStateList.dropLast(1).reversed()
            } else {
                teamPenaltyVO.teamPenaltyStateList.dropLast(1)
            }
        )
    }

    /**
     * toCompressed tells each team widget which margin layout to apply.
     */
    private fun updatePenalties(
        team1PenaltyVO: TeamPenaltyVO,
        team2PenaltyVO: TeamPenaltyVO,
        size: Int,
        margin: Int,
        toCompressed: Boolean
    ) {
        team1PenaltyWidget.acceptState(team1PenaltyVO, size)
        team2PenaltyWidget.acceptState(team2PenaltyVO, size)
        team1PenaltyWidget.updateMargins(toCompressed, margin)
        team2PenaltyWidget.updateMargins(toCompressed, margin)
    }

    /**
     * Expanding sets the shadow width at once and grows the window linearly over 200ms. With
     * endX=100px and dip(31)=62px, halfway gives 50+62=112px, and the last frame lands exactly on
     * 162px. Collapsing over 1000ms first zeroes the shadow.
     */
    private fun getAnimation(widgetState: EventPenaltyWidgetState, endX: Int): Animation {
        return if (widgetState is EventPenaltyWidgetState.Expanded) {
            val layoutParams = shadowImageContainer.layoutParams
            layoutParams.width = shadowImageContainerWidth
            shadowImageContainer.layoutParams = layoutParams

            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    // The final frame is set to the exact width, so float truncation cannot leave
                    // the window a pixel short.
                    penaltyScrollView.layoutParams.width = if (interpolatedTime == 1f) {
                        endX + dip(31)
                    } else {
                        (endX * interpolatedTime + dip(31)).toInt()
                    }
                    penaltyScrollView.requestLayout()
                }

                /**
                 * Returning true tells the animation system that the view's bounds change, so
                 * layout happens during the animation.
                 */
                override fun willChangeBounds(): Boolean {
                    return true
                }
            }.apply {
                duration = 200
            }

        } else {
            val layoutParams = shadowImageContainer.layoutParams
            layoutParams.width = 0
            shadowImageContainer.layoutParams = layoutParams

            object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    if (interpolatedTime == 1f) {
                        penaltyScrollView.layoutParams.width = dip(31)
                        penaltyScrollView.requestLayout()
                        penaltyScrollView.post { penaltyScrollView.fullScroll(View.FOCUS_RIGHT) }
                        return
                    }

                    // Each frame subtracts width × time from the current width, so the shrink
                    // compounds: 300px at t=0.1 becomes 270px, then 270px at t=0.2 becomes 216px.
                    // Once the width falls to 38dp or less it snaps to 31dp.
                    if (penaltyScrollView.layoutParams.width > dip(38)) {
                        penaltyScrollView.layoutParams.width -=
                            (penaltyScrollView.layoutParams.width * interpolatedTime).toInt()
                    } else {
                        penaltyScrollView.layoutParams.width = dip(31)
                    }

                    penaltyScrollView.requestLayout()
                    penaltyScrollView.post { penaltyScrollView.fullScroll(View.FOCUS_RIGHT) }
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }.apply {
                duration = 1000
            }
        }
    }


    /**
     * Returns the width of the window bounds on API 30 and above, and the default display size on
     * older versions; both are in px.
     */
    private fun getDisplayWidth(context: Context): Int {
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = context.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            val size = Point()
            context.windowManager.defaultDisplay.getSize(size)
            size.x
        }
        return width
    }
}
