/*
 * Shows one line of title text for a marketing settings section, inflated from its own layout into
 * this frame. A caller binds it by passing a MarketingSettingsTitle to setViewObject.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.settings.impl.fon.R

class MarketingSettingsTitleWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val titleTv: TextView

  init {
    // The layout is attached to this frame, so title_tv can be found as a child right after.
    inflate(context, R.layout.v_marketing_settings_title, this)

    titleTv = findViewById(R.id.title_tv)
  }

  /**
   * Only the title is applied; the id is not read here.
   */
  fun setViewObject(viewObject: MarketingSettingsTitle) = with(titleTv) {
    setText(viewObject.title)
  }
}
