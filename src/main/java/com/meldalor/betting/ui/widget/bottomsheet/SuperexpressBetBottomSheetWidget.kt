/*
 * A bottom-sheet view that wraps a superexpress bet widget in a nested scroll view with
 * over-scroll turned off. Construction inflates the superexpress layout, calls onPostCreate and
 * finds the child views, then a second init block configures the scroll view once it exists.
 * Unlike the other sheets, the peek height starts from the inner widget's shrunk height and is 0
 * while that height is null. Most calls go to the inner widget, while keyboard events and
 * visibility changes are accepted but ignored.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.widget.NestedScrollView

import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.SuperexpressBetInputStateVO
import com.meldalor.betting.ui.widget.core.betplace.SuperexpressBetWidget
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import com.meldalor.core.ui.widget.moneyinput.event.MoneyInputKeyboardUiEvent

import io.reactivex.Observable

class SuperexpressBetBottomSheetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractBetBottomSheetWidget(context, attrs, defStyleAttr),
    ISuperexpressBetBottomSheetWidget {

    // The layout has to be inflated before the child views below are looked up.
    init {
        // Inflating with attach set to true makes the children findable by the field initializers
        // that follow.
        LayoutInflater.from(context)
            .inflate(R.layout.v_bet_bottom_sheet_superexpress, this, true)
        // onPostCreate runs before the fields below are assigned.
        onPostCreate()
    }

    private val nestedScrollView: NestedScrollView = findViewById(R.id.nested_scroll_view)
    private val bottomSheetIndicator: View = findViewById(R.id.iv_bottom_sheet_indicator)
    private val superexpressBetWidget: SuperexpressBetWidget =
        findViewById(R.id.superexpress_bet_widget)

    /**
     * This block has to follow the fields: Kotlin runs initializers in source order, and above
     * them nestedScrollView would still be unassigned.
     */
    init {
        nestedScrollView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * If shrunkHeightIfUsedInBottomSheet is null, this returns 0 at once, without adding the
     * indicator or the extra. Otherwise, for example, a height of 200 + an indicator of 24 + a
     * context.dip(8) of 24 gives 248.
     */
    override fun recalculatePeekHeight(): Int {
        var peekHeight =
            superexpressBetWidget.shrunkHeightIfUsedInBottomSheet ?: return 0
        peekHeight += getFullWidgetHeight(bottomSheetIndicator)
        return peekHeight + context.dip(8)
    }

    override fun onPeekHeightChanged(peekHeight: Int) {
        // do nothing
    }

    override fun scrollTo(y: Int) {
        // x stays 0, so this scrolls vertically only.
        nestedScrollView.scrollTo(0, y)
    }

    /**
     * The getter reads the inner widget's stream on every access.
     */
    override val superexpressUiEvent: Observable<InternalBetPlaceUIEvent>
        get() = superexpressBetWidget.superexpressUiEvent

    override fun acceptIsSignedIn(isSignedIn: Boolean) {
        superexpressBetWidget.acceptIsSignedIn(isSignedIn)
    }

    override fun acceptStake(stake: MoneyInputVO) {
        superexpressBetWidget.acceptStake(stake)
    }

    override fun acceptInputState(state: SuperexpressBetInputStateVO) {
        superexpressBetWidget.acceptInputState(state)
    }

    override fun acceptInputSource(source: BetInputSource) {
        superexpressBetWidget.acceptInputSource(source)
    }

    override fun acceptCarouselItems(items: List<BetCarouselItemVO>) {
        superexpressBetWidget.acceptCarouselItems(items)
    }

    override fun acceptIsVisibleToUser(isVisible: Boolean) {
        superexpressBetWidget.acceptIsVisibleToUser(isVisible)
    }

    override fun acceptOutcomesCount(outcomesCount: Int) {
        superexpressBetWidget.acceptOutcomesCount(outcomesCount)
    }

    /**
     * The event is dropped here and never reaches the inner widget.
     */
    override fun acceptKeyboardUiEvent(uiEvent: MoneyInputKeyboardUiEvent) {
        // SKIP
    }

    /**
     * The value is ignored, and this call leaves the sheet's visibility as it is.
     */
    override fun acceptVisibility(visibility: Int) {
        // SKIP
    }
}
