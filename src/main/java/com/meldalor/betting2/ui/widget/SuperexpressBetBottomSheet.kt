/*
 * Bottom sheet for a superexpress bet that hosts four child widgets: bet info, a carousel, bet
 * input and a sign-in prompt. The sheet-level state only decides which children are visible, and
 * the overloaded acceptState methods and listener setters pass content and callbacks straight to
 * the matching child. After each size change it publishes the sheet height plus 16dp through
 * LiveData, so an underlying view can offset itself to stay uncovered.
 */
package com.meldalor.betting2.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meldalor.betting.ui.widget.bottomsheet.AbstractBetBottomSheetWidget
import com.meldalor.betting.ui.widget.bottomsheet.IBetBottomSheetWidget
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import java.math.BigDecimal

class SuperexpressBetBottomSheet @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AbstractBetBottomSheetWidget(context, attrs, defStyleAttr), IBetBottomSheetWidget {

  /**
   * Exposed only as read-only LiveData, so only this view writes it.
   */
  private val _suggestedOffsetForUnderlyingView = MutableLiveData<Int>()
  val suggestedOffsetForUnderlyingView: LiveData<Int>
    get() = _suggestedOffsetForUnderlyingView

  //region Views
  private val superexpressBetInfoWidget: SuperexpressBetInfoWidget
  private val carouselWidget: SuperexpressBetCarouselWidget
  private val betInputWidget: BetInputWidget
  private val userUnauthorizedWidget: UserUnauthorizedWidget
  //endregion

  //region Inits
  init {
    inflate(context, R.layout.v_superexpress_bet_bottom_sheet, this)

    orientation = VERTICAL
    // A clickable root consumes touches, so taps on empty parts of the sheet do not reach the
    // views beneath it.
    isClickable = true

    superexpressBetInfoWidget = findViewById(R.id.superexpress_bet_info_widget)
    carouselWidget = findViewById(R.id.bet_carousel_widget)
    betInputWidget = findViewById(R.id.bet_input_widget)
    userUnauthorizedWidget = findViewById(R.id.user_unauthorized_widget)
  }
  //endregion

  fun resetState() {
    carouselWidget.resetState()
    betInputWidget.resetState()
  }

  /**
   * Example: an authorized user after betting with outcomes selected sees only bet input, while an
   * unauthorized user sees the sign-in prompt plus the bet info when not in post-bet state.
   */
  fun acceptState(state: SuperexpressBetBottomSheetStateVO) {
    updateWidgetsVisibility(
      isSuperexpressBetInfoWidgetVisible = !state.isPostBetState,
      isCarouseWidgetVisible = !state.isPostBetState && state.isUserAuthorized,
      isBetInputWidgetVisible = state.areOutcomesSelected && state.isUserAuthorized,
      isUserUnauthorizedWidgetVisible = !state.isUserAuthorized
    )
  }

  //region BottomSheet extensions
  override fun recalculatePeekHeight(): Int = 0
  /**
   * Peek height and scrolling are not used by this sheet, so these overrides do nothing.
   */
  override fun onPeekHeightChanged(peekHeight: Int) {}
  override fun scrollTo(y: Int) {}
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // postValue delivers on the main thread and keeps only the latest value if several arrive
    // before delivery. Example: h = 300px at density 2 gives 332.
    _suggestedOffsetForUnderlyingView.postValue(h + dip(16)) // h + 16dp
  }
  //endregion

  private fun updateWidgetsVisibility(
    isSuperexpressBetInfoWidgetVisible: Boolean,
    isCarouseWidgetVisible: Boolean,
    isBetInputWidgetVisible: Boolean,
    isUserUnauthorizedWidgetVisible: Boolean
  ) {
    superexpressBetInfoWidget.apply { if (isSuperexpressBetInfoWidgetVisible) isVisible = true else isGone = true }
    carouselWidget.apply { if (isCarouseWidgetVisible) isVisible = true else isGone = true }
    betInputWidget.apply { if (isBetInputWidgetVisible) isVisible = true else isGone = true }
    userUnauthorizedWidget.apply { if (isUserUnauthorizedWidgetVisible) isVisible = true else isGone = true }
  }

  /**
   * Forwards content only; visibility stays as the sheet-level acceptState set it.
   */
  fun acceptState(state: SuperexpressBetInfoStateVO) {
    superexpressBetInfoWidget.acceptState(state)
  }

  fun acceptState(state: SuperexpressBetCarouselStateVO) {
    carouselWidget.acceptState(state)
  }

  fun acceptState(state: BetInputStateVO) {
    betInputWidget.acceptState(state)
  }

  /**
   * Overrides the carousel visibility chosen by acceptState until the next sheet-level state
   * arrives.
   */
  fun setCarouselVisible(isVisible: Boolean) {
    carouselWidget.apply { if (isVisible) this.isVisible = true else isGone = true }
  }

  fun setOnCarouselItemClickListener(listener: (SuperexpressCarouselItemPayload) -> Unit) {
    carouselWidget.setOnItemClickListener(listener)
  }

  fun setOnMakeDepositClickListener(listener: () -> Unit) {
    carouselWidget.setOnMakeDepositClickListener(listener)
  }

  fun setOnValueChangedListener(listener: (BigDecimal?, Boolean) -> Unit) {
    betInputWidget.setOnValueChangedListener(listener)
  }

  fun setOnHideBetListener(listener: () -> Unit) {
    betInputWidget.setOnHideBetListener(listener)
  }

  fun setOnPlaceBetListener(listener: () -> Unit) {
    betInputWidget.setOnPlaceBetListener(listener)
  }

  fun setOnBetResultAcknowledgedListener(listener: (Boolean) -> Unit) {
    betInputWidget.setOnBetResultAcknowledgedListener(listener)
  }

  fun setOnSignUpListener(listener: () -> Unit) {
    userUnauthorizedWidget.setOnSignUpListener(listener)
  }

  fun setOnSignInListener(listener: () -> Unit) {
    userUnauthorizedWidget.setOnSignInListener(listener)
  }
}
