/*
 * Renders a news header: it inflates a vertical layout, then acceptState fills the caption, date,
 * region and amount texts and loads the large picture by URL. Nothing is stored, so each call
 * fully redraws from the given state.
 */
package com.meldalor.feature.news.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.feature.news.commons.ui.vo.NewsHeaderVO
import com.meldalor.feature.news.impl.R

class NewsHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  init {
    LinearLayout.inflate(context, R.layout.v_news_header_widget, this)
    orientation = VERTICAL
  }

  private val captionTv: TextView = findViewById(R.id.caption)
  private val datetimeTv: TextView = findViewById(R.id.datetime)
  private val pictureIv: ImageView = findViewById(R.id.picture_iv)
  private val regionTv: TextView = findViewById(R.id.region)
  private val sumContainer = findViewById<View>(R.id.sum_container)
  private val winSumTv: TextView = findViewById(R.id.win_sum)

  fun acceptState(state: NewsHeaderVO) {
    // Missing texts become empty strings, so a repeated call clears earlier text rather than
    // keeping it.
    captionTv.text = state.news.caption?.get(context) ?: ""
    datetimeTv.text = state.news.datetimePublic?.get(context) ?: ""
    regionTv.text = state.news.region?.get(context) ?: ""
    // The amount block shows only when an amount exists; isGone removes it from layout instead of
    // leaving blank space.
    if (state.news.amount != null) {
      sumContainer.isVisible = true
    } else {
      sumContainer.isGone = true
    }
    winSumTv.text = state.news.amount?.get(context)
    // Without a URL the picture is hidden instead of loaded; otherwise the URL is wrapped as an
    // image value for ImageManager.
    state.news.pictureLargeUrl?.let {
      ImageManager.into(pictureIv, IImageVO.Url(it))
      pictureIv.isVisible = true
    } ?: run {
      pictureIv.isGone = true
    }
  }
}
