/*
 * Draws one clickable letter tile for a dictionary header. Callers pass in a state object and a
 * click callback, then call render, which reads the state to pick the fill and text colors and
 * wires up the click. Both acceptState and setOnLetterClickListener must run before render or any
 * click, because their lateinit fields throw if they are read before being set.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO

internal class HelpCenterDictionaryHeaderLetterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val letterTv: TextView

    private lateinit var state: HelpCenterDictionaryHeaderLetterVO

    private lateinit var goToPositionListener: (position: Int) -> Unit

    init {
        inflate(context, R.layout.v_help_center_dictionary_header_letter, this)
        letterTv = findViewById(R.id.letter_tv)
    }

    fun acceptState(state: HelpCenterDictionaryHeaderLetterVO) {
        this.state = state
    }

    fun setOnLetterClickListener(listener: (position: Int) -> Unit) {
        this.goToPositionListener = listener
    }

    fun render() {

        val targetPosition = state.targetPosition
        val isHighlighted = state.isHighlighted

        // The click reads state when it fires, so an acceptState call made without a later render
        // still changes where the click goes; a null target makes the click do nothing.
        setOnClickListener {
            state.targetPosition?.let {
                goToPositionListener.invoke(it)
            }
        }

        letterTv.text = state.letter

        letterTv.background = GradientDrawable().apply {
            // A null target takes priority over isHighlighted, so a highlighted letter with no
            // target still gets the color_150 fill.
            val color = when {
                targetPosition == null -> ColorVO.Attribute(R.attr.color_150).get(context)
                isHighlighted -> ColorVO.Attribute(R.attr.color_700_a10).get(context)
                else -> ColorVO.Attribute(R.attr.color_100).get(context)
            }
            setColor(color)
            setStroke(
                dip(1),
                ColorVO.Attribute(R.attr.color_500_a40).get(context)
            )
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dip(4).toFloat()
        }

        // The text color depends only on whether a target exists, not on highlighting.
        letterTv.setTextColor(
            if (targetPosition == null) {
                ColorVO.Attribute(R.attr.color_500).get(context)
            } else {
                ColorVO.Attribute(R.attr.color_900).get(context)
            }
        )
    }
}
