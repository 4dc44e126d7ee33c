/*
 * A wrapping flex row of up to five amount inputs, followed by an add button, kept in step with a
 * list of favorite bets. init matches the number of inputs to the list by removing from the front
 * or appending, then pushes each bet into its view. It records the list so that an equal repeat
 * call exits early. newButton and removeButton add or drop one input and toggle the add button at
 * the limit. Each of these, and every input edit, calls combineAndPushState, which sends all
 * current amounts to onStateChanged in view order.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.children
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.showKeyboard
import com.meldalor.betting.api.ui.vo.BetSettingsInitPackVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.state.FavoriteBetsState
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.currency.api.domain.CurrencyUtils
import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.money.api.domain.FormatInfo
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import java.math.BigDecimal
import java.util.Locale

internal class FavoriteBetAbsoluteInputContainer : FlexboxLayout {

    /**
     * Cap on inputs; newButton and every add-button visibility check compare against it.
     */
    private val maxCount = 5

    private val addButton: AppCompatImageButton

    private var initPackVO: BetSettingsInitPackVO? = null

    /**
     * Last list applied by init, compared with == so a structurally equal call is skipped.
     */
    private var state: List<FavoriteBetsState.Bet>? = null

    /**
     * Only input views are counted; the add button child is excluded, so this equals the number of
     * amounts.
     */
    private val currentCount: Int
        get() = children.filterIsInstance(FavoriteBetAbsoluteEditText::class.java).count()

    var onStateChanged: ((List<BigDecimal>) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.v_bet_settings_favorite_bet_input_container, this, true)
        flexWrap = FlexWrap.WRAP

        addButton = findViewById(R.id.add_button)
    }

    fun init(
        values: List<FavoriteBetsState.Bet>,
        initPackVO: BetSettingsInitPackVO?,
        currencyFactory: ICurrencyFactory,
        appMetaInfo: IAppMetaInfo,
        inputType: FavoriteBetsState.FavoriteBetInputType,
        inputFilters: List<InputFilter>
    ) {
        // The listener is set again on every init, before the early return, so it uses the latest
        // factory and app info.
        addButton.setOnClickListener {
            newButton(
                isAddedByUser = true,
                currencyFactory = currencyFactory,
                appMetaInfo = appMetaInfo
            )
            combineAndPushState()
        }

        this.initPackVO = initPackVO

        // An equal list returns after initPackVO is updated, so this call's inputFilters are not
        // applied.
        if (state == values) {
            return
        }

        when {
            (inputType == FavoriteBetsState.FavoriteBetInputType.INVALID || values.size >= maxCount) && !addButton.isGone ->
                addButton.visibility = View.GONE
            (inputType != FavoriteBetsState.FavoriteBetInputType.INVALID && values.size < maxCount) && !addButton.isVisible ->
                addButton.visibility = View.VISIBLE
        }

        if (currentCount > values.size) {
            // Inputs sit before the add button, so this drops the first inputs; e.g. 4 inputs and
            // 2 values removes two, and the rest then take values[0] and values[1].
            removeViews(0, currentCount - values.size)
        } else {
            // newButton stops at maxCount, so 7 values with no views create 5 inputs, and the loop
            // below fills them from values[0..4].
            repeat(values.size - currentCount) {
                newButton(
                    isAddedByUser = false,
                    currencyFactory = currencyFactory,
                    appMetaInfo = appMetaInfo
                )
            }
        }

        children
            .filterIsInstance<FavoriteBetAbsoluteEditText>()
            .forEachIndexed { i, v ->
                v.setState(values[i], inputFilters)
                // Moves the caret to the end after the value is set.
                v.edit.setSelection(v.edit.text?.length ?: 0)
            }
        state = values
    }

    /**
     * Order follows child order, which is insertion order because inputs are added at index
     * currentCount.
     */
    fun collectValues() =
        children.mapNotNull { (it as? FavoriteBetAbsoluteEditText)?.value }.toList()

    private fun newButton(isAddedByUser: Boolean, currencyFactory: ICurrencyFactory, appMetaInfo: IAppMetaInfo) {
        if (currentCount >= maxCount) return
        // Read once so that the currency, fraction size and limits of this view come from the same
        // pack.
        val initPackVO = initPackVO

        // Without a pack, the default currency for the app variant is used.
        val c = initPackVO?.userCurrency ?: CurrencyUtils.defaultCurrency(currencyFactory, appMetaInfo.appVariant)

        val v = FavoriteBetAbsoluteEditText(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip(40)).apply {
                bottomMargin = dip(8)
                marginEnd = dip(8)
            }
            setFormatInfo(
                FormatInfo(
                    Locale.getDefault(),
                    c,
                    true,
                    initPackVO?.fracSize ?: CurrencyUtils.defaultFracSize(appMetaInfo.appVariant),
                    initPackVO?.favoriteBetLimits?.min,
                    initPackVO?.favoriteBetLimits?.max
                )
            )
            onRemoveCallback = ::removeButton
            onValueChangedCallback = { _, _ -> combineAndPushState() }
        }

        // Inputs are placed before the add button, which stays last
        addView(v, currentCount)

        // Only inputs added by a tap take focus and open the keyboard; those created by init do
        // not.
        if (isAddedByUser) {
            v.requestFocus()
            v.edit.showKeyboard()
        }
        // The count is read after insertion, so adding the fifth input hides the add button.
        if (currentCount == maxCount && !addButton.isGone) {
            addButton.visibility = View.GONE
        }
    }

    private fun combineAndPushState() {
        onStateChanged?.invoke(collectValues())
    }

    private fun removeButton(view: View) {
        // Captured before removal, so the focus handling below reflects the row that had the
        // caret.
        val focused = view.isFocused
        removeView(view)
        if (focused) {
            // With no inputs left the keyboard is hidden; otherwise focus moves forward to another
            // view.
            if (currentCount == 0) {
                hideKeyboard()
            } else {
                requestFocus(View.FOCUS_FORWARD)
            }
        }
        if (currentCount < maxCount && !addButton.isVisible) {
            addButton.visibility = View.VISIBLE
        }
        combineAndPushState()
    }

}
