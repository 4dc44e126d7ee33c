/*
 * Draws one letter chip of a dictionary index and, on tap, passes the letter's target position to
 * a listener. acceptState and setOnLetterClickListener only store values; render then sets text,
 * colours and click handling from them, so it must run after both. The tap handler reads state and
 * listener when tapped, so a later acceptState changes the reported position even without another
 * render.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderLetterVO
import com.meldalor.feature.helpcenter.impl.R

internal class HelpCenterDictionaryHeaderLetterWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var state: HelpCenterDictionaryHeaderLetterVO
    private lateinit var goToPositionListener: (position: Int) -> Unit

    init {
        View.inflate(context, R.layout.v_help_center_dictionary_header_letter, this)
    }

    private val letterTv: TextView = findViewById(R.id.letter_tv)

    fun acceptState(state: HelpCenterDictionaryHeaderLetterVO) {
        this.state = state
    }

    fun setOnLetterClickListener(listener: (position: Int) -> Unit) {
        this.goToPositionListener = listener
    }

    fun render() {
        val targetPosition = this.state.targetPosition
        val isHighlighted = this.state.isHighlighted

        setOnClickListener {
            // A null target makes the tap do nothing; with a target but no listener set, the tap
            // throws.
            this.state.targetPosition?.let(this.goToPositionListener)
        }
        this.letterTv.text = state.letter
        // Each render builds a new drawable rather than altering the previous one.
        this.letterTv.background = GradientDrawable().apply {
            // A null target wins over highlighting: targetPosition null with isHighlighted true
            // gives the content fill, yet the stroke below still takes the highlighted colour and
            // the text turns grey 500.
            setColor(
                    when {
                        targetPosition == null -> IColorVO.Attribute(R.attr.color_bg_content_100)
                        isHighlighted -> IColorVO.Attribute(R.attr.color_grey_500_40)
                        else -> IColorVO.Attribute(R.attr.color_bg_content_100)
                    }.get(context)
            )
            setStroke(
                    dip(1),
                    when {
                        isHighlighted -> IColorVO.Attribute(R.attr.color_grey_700_10)
                        else -> IColorVO.Attribute(R.attr.color_bg_grey_500_40)
                    }.get(context)
            )
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dip(4).toFloat()
        }
        this.letterTv.setTextColor(
                when {
                    targetPosition == null -> IColorVO.Attribute(R.attr.color_grey_500_100)
                    else -> IColorVO.Attribute(R.attr.color_grey_900_100)
                }.get(context)
        )
    }

}
