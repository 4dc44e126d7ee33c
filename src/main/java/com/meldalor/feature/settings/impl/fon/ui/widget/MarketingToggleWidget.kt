/*
 * Shows a labelled switch for one marketing toggle and reports user flips to a callback along with
 * the toggle type. setViewObject sets the label and checked state without firing the listener,
 * then stores the bound object. The listener reads that object to know which type changed. The
 * callback is set separately through onToggleStateChanged and may be null, in which case flips are
 * ignored.
 */
package com.meldalor.feature.settings.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.solrerix.ui.core.common.ext.setCheckedWithoutTriggering
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.settings.impl.fon.R
import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle

class MarketingToggleWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val toggleWidget: SwitchCompat

  private var onToggleStateChanged: ((type: MarketingToggle, isChecked: Boolean) -> Unit)? = null
  private var viewObject: MarketingToggleStateVO? = null

  /**
   * Reads the last bound object, so a flip before the first bind reports nothing.
   */
  private val checkedChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
    viewObject?.also { onToggleStateChanged?.invoke(it.type, isChecked) }
  }

  init {
    inflate(context, R.layout.v_marketing_toggle, this)

    toggleWidget = findViewById(R.id.toggle)
  }

  fun setViewObject(viewObject: MarketingToggleStateVO)  = with(toggleWidget) {
    setText(viewObject.type.title)
    // True only on the first bind when the wanted state differs from the switch's, e.g. an
    // unchecked new switch bound with isChecked true.
    val isFirstBindChange = viewObject.isChecked != isChecked &&
      this@MarketingToggleWidget.viewObject == null
    setCheckedWithoutTriggering(viewObject.isChecked, checkedChangedListener)
    if (isFirstBindChange) {
      // Skips the check animation so the first bound state shows at once.
      jumpDrawablesToCurrentState()
    }

    this@MarketingToggleWidget.viewObject = viewObject
  }

  fun onToggleStateChanged(onToggleStateChanged: ((type: MarketingToggle, isChecked: Boolean) ->
  Unit)?) {
    this.onToggleStateChanged = onToggleStateChanged
  }
}
