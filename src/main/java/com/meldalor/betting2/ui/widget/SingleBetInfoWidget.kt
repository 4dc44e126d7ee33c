/*
 * Renders one coupon item as a vertical stack of event name, quote name, quote value, a status
 * message and an optional debug line. A caller pushes a SingleBetInfoStateVO into acceptState,
 * which runs one show step per child view; each step reads the same CouponItemVO and only sets the
 * text or visibility of its own view. The theme colors and the debug flag are read once at
 * construction and reused on every update.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.DebugConfig
import com.meldalor.R
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.betting2.ui.widget.internal.QuoteChangeWidget
import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper2
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.utils.getDrawableCompat

class SingleBetInfoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Read once, so changing the debug flag later does not affect a widget that already exists.
   */
  private val isDebuggable = DebugConfig.showBetDebugInfo
  /**
   * Theme attributes are resolved against this context at construction, so a theme change needs a
   * new widget.
   */
  private val neutralColor = ColorVO.Attribute(R.attr.color_900).get(context)
  private val inactiveColor = ColorVO.Attribute(R.attr.color_900_a40).get(context)
  private val changingColor = ColorVO.Attribute(R.attr.color_blue).get(context)

  private val eventNameTv: TextView
  private val quoteTv: QuoteChangeWidget
  private val quoteNameTv: TextView
  private val importantInfoTv: TextView
  private val debugInfoTv: TextView

  init {
    inflate(context, R.layout.v_single_bet_info_2, this)

    orientation = VERTICAL
    showDividers = SHOW_DIVIDER_MIDDLE
    dividerDrawable = context.getDrawableCompat(R.drawable.space_h_4)

    eventNameTv = findViewById(R.id.event_name_tv)
    quoteTv = findViewById(R.id.quote_tv)
    quoteNameTv = findViewById(R.id.quote_name_tv)
    importantInfoTv = findViewById(R.id.important_info)
    debugInfoTv = findViewById(R.id.debug_info_tv)
    // With the flag off the view stays gone and showDebugInfo never writes its text.
    debugInfoTv.apply { if (isDebuggable) isVisible = true else isGone = true }
  }

  /**
   * Each step depends only on the item, so the order only affects which view is updated first.
   */
  fun acceptState(state: SingleBetInfoStateVO) {
    showEventName(state.couponItem)
    showQuoteName(state.couponItem)
    showQuoteValue(state.couponItem)
    showImportantInfo(state.couponItem)
    showDebugInfo(state.couponItem)
  }

  private fun showEventName(couponItem: CouponItemVO) {
    // changingColor is passed for both of the last two color slots.
    eventNameTv.text = CouponItemVoUiHelper2.createEventNameString(couponItem,neutralColor, inactiveColor, changingColor,
      changingColor)
  }

  private fun showQuoteName(couponItem: CouponItemVO) {
    quoteNameTv.text = CouponItemVoUiHelper2.createQuoteNameString(couponItem, neutralColor, inactiveColor, changingColor,
      changingColor)
  }

  private fun showQuoteValue(couponItem: CouponItemVO) {
    // A removed quote or a finished event leaves no price to show, so the whole quote view is
    // hidden.
    if (couponItem.isQuoteRemoved || couponItem.isEventFinished) {
      quoteTv.isGone = true
    } else {
      quoteTv.showQuote(couponItem.quote, couponItem.isBlocked, couponItem.isQuoteRemoved)
      quoteTv.isVisible = true
    }
  }

  private fun showImportantInfo(couponItem: CouponItemVO) {
    // The checks run in priority order, so only one message shows: removed or finished wins over
    // blocked, and blocked wins over pending manual changes; otherwise the view is hidden.
    if (couponItem.isEventFinished || couponItem.isQuoteRemoved) {
      importantInfoTv.setText(R.string.coupon_item_removed)
      importantInfoTv.isVisible = true
    } else if (couponItem.isBlocked) {
      importantInfoTv.setText(R.string.coupon_item_blocked)
      importantInfoTv.isVisible = true
    } else if (couponItem.hasChangesToBeAcceptedManually) {
      with (importantInfoTv) {
        // Example: a pending quote value with no pending param value shows
        // coefficient_has_changed, and pending values on both show the combined unaccepted-change
        // text; with neither present the combined text is the fallback.
        val message = when {
          couponItem.quote.unacceptedValue != null && couponItem.param.unacceptedValue != null -> R.string.coupon_action_bet_failure_unaccepted_change
          couponItem.quote.unacceptedValue != null -> R.string.coefficient_has_changed
          couponItem.param.unacceptedValue != null -> R.string.param_has_changed
          else -> R.string.coupon_action_bet_failure_unaccepted_change
        }
        setText(message)
        isVisible = true
      }
    } else {
      importantInfoTv.isGone = true
    }
  }

  /**
   * Example: eventId 5, quoteId 7 and no quoteParam gives "ID=5/7"; if quoteParam is set, ", p=…,
   * flexParam=…" is appended.
   */
  private fun showDebugInfo(item: CouponItemVO) {
    if (isDebuggable) {
      debugInfoTv.text = StringBuilder().apply {
        append("ID=${item.compositeQuoteID.eventId}/${item.compositeQuoteID.quoteId}")
        // flexParam is printed only when quoteParam is non-null.
        item.compositeQuoteID.quoteParam?.let { quoteParam ->
          append(", ")
          val quoteParamString = "p=$quoteParam"
          val flexParamString = ", flexParam=${item.compositeQuoteID.flexParam}"
          append(quoteParamString)
          append(flexParamString)
        }
      }.toString()
    }
  }
}
