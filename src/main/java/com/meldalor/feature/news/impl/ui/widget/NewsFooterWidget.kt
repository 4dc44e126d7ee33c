/*
 * Inflates a vertical footer layout holding one button, shows the button caption from the given
 * state, and reports the button's URL to a listener on click.
 */
package com.meldalor.feature.news.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.feature.news.commons.ui.vo.NewsFooterVO
import com.meldalor.feature.news.impl.R
import com.google.android.material.button.MaterialButton

class NewsFooterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  init {
    LinearLayout.inflate(context, R.layout.v_news_footer_widget, this)
    orientation = VERTICAL
  }

  /**
   * Kept so the click handler reads the latest state's URL at click time; it stays null until
   * acceptState runs, and clicks before then do nothing.
   */
  private var state: NewsFooterVO? = null

  private val actionBtn: MaterialButton = findViewById(R.id.action_btn)

  fun acceptState(state: NewsFooterVO) {
    actionBtn.text = state.button.caption.get(context)
    this.state = state
  }

  fun setOnButtonClickListener(listener: (url: String) -> Unit) {
    actionBtn.setOnClickListener {
      state?.button?.url?.let { listener(it) }
    }
  }
}
