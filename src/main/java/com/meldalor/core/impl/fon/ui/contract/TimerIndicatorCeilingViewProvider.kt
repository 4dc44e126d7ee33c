/*
 * Builds a full-size FrameLayout that stacks five progress indicators, hidden at first, and on
 * each setProgress call shows exactly one of them. The choice depends on the theme id. Three named
 * themes show the timer on most cycles and their own indicator on every third cycle. Any other
 * theme shows the flag indicator whenever flags were accepted, and moves to the next flag each
 * time progress falls back to zero. maxProgressCounter, flagIndex and prevProgress carry this
 * cycle state between calls. getCeilingView must run before setProgress, or before acceptFlags
 * with a non-empty list, because both use the views it creates.
 */
package com.meldalor.core.impl.fon.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.core.commons.ui.contract.CeilingViewProvider
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.meldalor.core.impl.fon.ui.widget.DrotsProgressIndicator
import com.meldalor.core.impl.fon.ui.widget.FlagProgressIndicator
import com.meldalor.core.impl.fon.ui.widget.StarProgressIndicator
import com.meldalor.core.impl.fon.ui.widget.TimerIndicator
import com.meldalor.core.impl.fon.ui.widget.TrainProgressIndicator

class TimerIndicatorCeilingViewProvider :
    CeilingViewProvider<FrameLayout> {

    /**
     * These lateinit views are assigned only in getCeilingView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timerIndicator: TimerIndicator
    private lateinit var trainProgressIndicator: TrainProgressIndicator
    private lateinit var starProgressIndicator: StarProgressIndicator
    private lateinit var flagProgressIndicator: FlagProgressIndicator
    private lateinit var drotsProgressIndicator: DrotsProgressIndicator

    /**
     * The color is stored so a later getCeilingView applies it; until a frame exists, the
     * null-checked call changes nothing.
     */
    fun setBackgroundColor(color: Int) {
        this.backgroundColor = IColorVO.Value(color)
        frame?.setBackgroundColor(color)
    }

    private var frame: View? = null
    private var backgroundColor: IColorVO = IColorVO.Attribute(R.attr.color_nav_bg)
    private var progressColor: IColorVO = IColorVO.Attribute(R.attr.color_nav_progress)
    /**
     * Counts resets of progress to zero, starting at -1. Kotlin keeps the sign in %, so -1 % 3 is
     * -1, and the counts -1, 0 and 1 all show the timer.
     */
    private var maxProgressCounter = -1
    private var flags: List<IImageVO> = emptyList()
    /**
     * -1 means no flags were accepted; otherwise it is the index of the flag that the next reset
     * to zero will display.
     */
    private var flagIndex = -1
    /**
     * Starts at -1 so that the very first setProgress(0F) already counts as a reset.
     */
    var prevProgress: Float = -1F

    /**
     * Each call creates new views and replaces the stored references, so later calls update only
     * the most recently returned frame.
     */
    override fun getCeilingView(context: Context): FrameLayout {
        timerIndicator = TimerIndicator(context)
        timerIndicator.setProgressColor(progressColor)
        trainProgressIndicator = TrainProgressIndicator(context)

        starProgressIndicator = StarProgressIndicator(context)

        flagProgressIndicator = FlagProgressIndicator(context)

        drotsProgressIndicator = DrotsProgressIndicator(context)
        val frame = FrameLayout(context)
        frame.setBackgroundColor(backgroundColor.get(context))
        frame.addView(timerIndicator, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        frame.addView(
            trainProgressIndicator,
            ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )
        frame.addView(starProgressIndicator, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        frame.addView(drotsProgressIndicator, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        frame.addView(flagProgressIndicator, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Every indicator starts gone. The first setProgress call decides which one becomes
        // visible.
        timerIndicator.isGone
            .let { if (!it) timerIndicator.visibility = View.GONE }
        trainProgressIndicator.isGone
            .let { if (!it) trainProgressIndicator.visibility = View.GONE }
        starProgressIndicator.isGone
            .let { if (!it) starProgressIndicator.visibility = View.GONE }
        flagProgressIndicator.isGone
            .let { if (!it) flagProgressIndicator.visibility = View.GONE }
        drotsProgressIndicator.isGone
            .let { if (!it) drotsProgressIndicator.visibility = View.GONE }
        this.frame = frame
        return frame
    }

    fun setProgressColor(colorVO: IColorVO) {
        this.progressColor = colorVO
        // May run before the views exist; getCeilingView applies the stored progressColor when it
        // creates them.
        if(::timerIndicator.isInitialized) {
            timerIndicator.setProgressColor(colorVO)
        }
    }

    /**
     * Shows the first flag at once when the list is not empty. An empty list sets flagIndex to -1,
     * so setProgress falls back to the timer for non-special themes.
     */
    fun acceptFlags(flags: List<IImageVO>) {
        this.flags = flags
        this.flagIndex = if (flags.isNotEmpty()) 0 else -1
        if (flagIndex == 0) {
            flagProgressIndicator.setViewObject(flags.first())
        }
    }

    /**
     * Wraps around the list. With flags [A, B, C], the index runs 0, 1, 2, 0. With a single flag
     * it stays at 0.
     */
    private fun incrementFlagIndex() {
        if (flagIndex < flags.lastIndex) {
            flagIndex++
        } else {
            flagIndex = 0
        }
    }

    /**
     * Each branch hides the indicators it does not use and then feeds progress to the one it
     * shows. Visibility is written only when it differs from the wanted state.
     */
    fun setProgress(themeId: String?, progress: Float) {
        if(themeId == AppTheme.FonLoko.id) {
            if (!drotsProgressIndicator.isGone) drotsProgressIndicator.visibility = View.GONE
            if (!starProgressIndicator.isGone) starProgressIndicator.visibility = View.GONE
            if (!flagProgressIndicator.isGone) flagProgressIndicator.visibility = View.GONE
            // The counter is updated at the end of this method, so a zero call is drawn with the
            // old count. Trace: resets move the counter from -1 to 0, 1 and 2. After the third
            // reset, the frames following that zero use the theme indicator, and the zero frame
            // itself still used the timer.
            if(maxProgressCounter % 3 == 2) {
                if (!timerIndicator.isGone) timerIndicator.visibility = View.GONE
                if(!trainProgressIndicator.isVisible) trainProgressIndicator.visibility = View.VISIBLE
                trainProgressIndicator.progress = progress
            } else {
                if(!trainProgressIndicator.isGone) trainProgressIndicator.visibility = View.GONE
                if(!timerIndicator.isVisible) timerIndicator.visibility = View.VISIBLE
                timerIndicator.setProgress(progress)
            }
        } else if(themeId == AppTheme.Fon2DROTS.id) {
            if (!starProgressIndicator.isGone) starProgressIndicator.visibility = View.GONE
            if (!flagProgressIndicator.isGone) flagProgressIndicator.visibility = View.GONE
            if (!trainProgressIndicator.isGone) trainProgressIndicator.visibility = View.GONE
            if(maxProgressCounter % 3 == 2) {
                if (!timerIndicator.isGone) timerIndicator.visibility = View.GONE
                if(!drotsProgressIndicator.isVisible) drotsProgressIndicator.visibility = View.VISIBLE
                drotsProgressIndicator.progress = progress
            } else {
                if(!drotsProgressIndicator.isGone) drotsProgressIndicator.visibility = View.GONE
                if(!timerIndicator.isVisible) timerIndicator.visibility = View.VISIBLE
                timerIndicator.setProgress(progress)
            }
        } else if(themeId == AppTheme.FonCska.id) {
            if (!trainProgressIndicator.isGone) trainProgressIndicator.visibility = View.GONE
            if (!flagProgressIndicator.isGone) flagProgressIndicator.visibility = View.GONE
            if (!drotsProgressIndicator.isGone) drotsProgressIndicator.visibility = View.GONE
            if(maxProgressCounter % 3 == 2) {
                if (!timerIndicator.isGone) timerIndicator.visibility = View.GONE
                if(!starProgressIndicator.isVisible) starProgressIndicator.visibility = View.VISIBLE
                starProgressIndicator.progress = progress
            } else {
                if(!starProgressIndicator.isGone) starProgressIndicator.visibility = View.GONE
                if(!timerIndicator.isVisible) timerIndicator.visibility = View.VISIBLE
                timerIndicator.setProgress(progress)
            }
        }
        else {
            if (!drotsProgressIndicator.isGone) drotsProgressIndicator.visibility = View.GONE
            if (!trainProgressIndicator.isGone) trainProgressIndicator.visibility = View.GONE
            if (!starProgressIndicator.isGone) starProgressIndicator.visibility = View.GONE
            // flagIndex is -1 only when the accepted list is empty.
            if (flagIndex >= 0) {
                if (!timerIndicator.isGone) timerIndicator.visibility = View.GONE
                if (!flagProgressIndicator.isVisible) flagProgressIndicator.visibility = View.VISIBLE
                flagProgressIndicator.progress = progress
                // Shows flags[flagIndex] and then advances. With [A, B, C], A is shown by
                // acceptFlags, the first reset shows A again, and the next resets show B, then C,
                // then A.
                if (progress == 0F && prevProgress != progress) {
                    val nextFlag = flags[flagIndex]
                    flagProgressIndicator.setViewObject(nextFlag)
                    incrementFlagIndex()
                }
            } else {
                if (!flagProgressIndicator.isGone) flagProgressIndicator.visibility = View.GONE
                if (!timerIndicator.isVisible) timerIndicator.visibility = View.VISIBLE
                timerIndicator.setProgress(progress)
            }
        }

        // A run of repeated zero values counts as one reset, because prevProgress already equals 0
        // after the first of them.
        if (progress == 0F && prevProgress != progress) {
            maxProgressCounter++
        }
        // Must stay after both reset checks above, which compare against the previous call's
        // value.
        prevProgress = progress
    }
}
