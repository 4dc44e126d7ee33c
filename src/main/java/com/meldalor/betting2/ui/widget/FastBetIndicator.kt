/*
 * A frame view that inflates its layout, fills its background with the theme's blue color
 * attribute and shows a stake text from acceptState. As a snackbar content callback, it lets a
 * transient bottom bar fade that text in or out.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.google.android.material.snackbar.ContentViewCallback

class FastBetIndicator
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

  init {
    inflate(context, R.layout.v_fast_bet_indicator, this)
    ColorVO.Attribute(R.attr.color_blue).get(context).also(::setBackgroundColor)
  }

  // Property initializers and init blocks run in declaration order. This lookup comes after the
  // init block that inflates the layout, so the child view already exists when it runs.
  private val fastBetTv = findViewById<TextView>(R.id.fast_bet_tv)

  fun acceptState(state: FastBetIndicatorStateVO) {
    fastBetTv.text = state.stake.get(context)
  }

  // Alpha is set to 0 first so each fade-in starts from invisible, even if an earlier animation
  // stopped partway.
  override fun animateContentIn(delay: Int, duration: Int) {
    fastBetTv.apply {
      alpha = 0f
      animate()
        .alpha(1f)
        .setDuration(duration.toLong())
        .setStartDelay(delay.toLong())
        .start()
    }
  }

  override fun animateContentOut(delay: Int, duration: Int) {
    fastBetTv.apply {
      alpha = 1f
      animate()
        .alpha(0f)
        .setDuration(duration.toLong())
        .setStartDelay(delay.toLong())
        .start()
    }
  }
}
