/*
 * Shows a settings header name in a text view inflated from its own layout into this frame.
 * setViewObject copies the name from a SettingsHeaderVO into that view.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.settings.impl.fon.R

class SettingsHeaderWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val nameTv: TextView

  init {
    inflate(context, R.layout.v_settings_header, this)

    nameTv = findViewById(R.id.name_tv)
  }

  /**
   * The id of the object is not shown; only the name reaches the text view.
   */
  fun setViewObject(viewObject: SettingsHeaderVO) = with(nameTv) {
    setText(viewObject.name)
  }
}
