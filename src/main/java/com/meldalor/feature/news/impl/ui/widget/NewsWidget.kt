/*
 * Renders a compact news row in a frame layout: acceptState fills the caption, date, region and
 * amount like the header widget but without a picture, and keeps the state so a click on the row
 * can hand it back to the caller.
 */
package com.meldalor.feature.news.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.feature.news.commons.ui.vo.NewsVO
import com.meldalor.feature.news.impl.R

class NewsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  init {
    FrameLayout.inflate(context, R.layout.v_news_widget, this)
  }

  private val captionTv: TextView = findViewById(R.id.caption)
  private val datetimeTv: TextView = findViewById(R.id.datetime)
  private val regionTv: TextView = findViewById(R.id.region)
  private val sumContainer = findViewById<View>(R.id.sum_container)
  private val winSumTv: TextView = findViewById(R.id.win_sum)

  private var state: NewsVO? = null

  fun acceptState(state: NewsVO) {
    captionTv.text = state.news.caption?.get(context) ?: ""
    datetimeTv.text = state.news.datetimePublic?.get(context) ?: ""
    regionTv.text = state.news.region?.get(context) ?: ""
    // The amount block collapses entirely when no amount is present, and winSumTv then gets null
    // text.
    if (state.news.amount != null) {
      sumContainer.isVisible = true
    } else {
      sumContainer.isGone = true
    }
    winSumTv.text = state.news.amount?.get(context)
    this.state = state
  }

  /**
   * Replaces any earlier click listener on the whole view; clicks before the first acceptState are
   * ignored.
   */
  fun setOnItemClickListener(listener: (news: NewsVO) -> Unit) {
    setOnClickListener {
      state?.let { listener(it) }
    }
  }
}
